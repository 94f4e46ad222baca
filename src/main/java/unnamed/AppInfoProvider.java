package unnamed;

/**
 * The app's description handed to the ServiceRegistry. Nothing reads any value of it yet.
 */
public class AppInfoProvider {
}
