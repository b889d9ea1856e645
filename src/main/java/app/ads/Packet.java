/*
 * Pairs a header with raw bytes and a mutable read position that starts at 0.
 */
package app.ads;

public final class Packet {
    public final PacketHeader header;
    public final byte[] data;
    public int readOffset;

    public Packet(PacketHeader header, byte[] data) {
        this.header = header;
        this.data = data;
    }
}
