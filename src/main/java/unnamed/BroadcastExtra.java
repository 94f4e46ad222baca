package unnamed;

/**
 * A named value sent along with the broadcasts.
 */
public class BroadcastExtra {
    public String name;
    public String value;
}
