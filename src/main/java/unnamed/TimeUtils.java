/*
 * Wall-clock helpers: the current time in milliseconds, and the milliseconds that have passed
 * since an earlier timestamp.
 */
package unnamed;

public class TimeUtils {

    public static long now(){
        return System.currentTimeMillis();
    }

    public static long elapsedSince(long lastTimeMs){
        return System.currentTimeMillis() - lastTimeMs;
    }
}
