/*
 * A "moov" box whose parse records where its content lies and skips past it without reading it,
 * keeping the source and decoder for later.
 */
package app.ads;

import java.nio.ByteBuffer;

public final class MovieBox extends AbstractBox implements Box
{
    public final String boxType;

    public MovieBox() {
        this.boxType = "moov";
    }

    @Override
    public final String getBoxType() {
        return this.boxType;
    }

    @Override
    public final void parse(final DataSource source, final ByteBuffer byteBuffer, final long size, final BoxDecoder decoder) {
        source.position();
        byteBuffer.remaining();
        byteBuffer.remaining();
        this.source = source;
        this.position = source.position();
        // Seeking past size leaves source at the end of the box, and that position becomes limit.
        // For example, a start of 100 and a size of 40 give a limit of 140.
        source.seek(source.position() + size);
        this.limit = source.position();
        this.decoder = decoder;
    }
}
