/*
 * Callback that receives two byte arrays, first and second, in one call.
 */
package app.ads;

public interface ByteArrayConsumer {
    void accept(byte[] first, byte[] second);
}
