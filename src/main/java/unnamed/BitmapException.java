package unnamed;

/**
 * Thrown by BitmapUtils when a picture cannot be read or decoded.
 */
public class BitmapException extends Exception {

    public BitmapException(String message) {
        super(message);
    }

    public BitmapException(String message, Throwable cause) {
        super(message, cause);
    }
}
