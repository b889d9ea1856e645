package app.ads;

/**
 * Signals that a buffer is smaller than the size that is required.
 *
 */
public final class BufferTooSmallException extends IllegalStateException {

  public BufferTooSmallException(final int allocated, final int required) {
    super("Buffer too small (" + allocated + " < " + required + ")");
  }

}
