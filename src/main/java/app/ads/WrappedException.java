/*
 * CodedException subclass whose constructors pass a cause, an int code and optionally a message.
 */
package app.ads;

public final class WrappedException extends CodedException {
    public WrappedException(String message, Throwable cause, int code) {
        super(message, cause, code);
    }

    public WrappedException(Throwable cause, int code) {
        super(cause, code);
    }
}
