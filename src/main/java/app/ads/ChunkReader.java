/*
 * Iterates chunks decoded from a DataSource, reading from position up to limit with a one-chunk
 * lookahead held in pending. hasNext fills pending by calling next, and next returns a buffered
 * chunk before decoding a new one. The END sentinel records that reading has stopped, and read or
 * decode errors end iteration with NoSuchElementException. getRecords returns items directly once
 * reading has stopped, and otherwise returns a LazyChunkList over items and this reader.
 */
package app.ads;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ChunkReader implements Iterator, Closeable, ChunkContainer {
    // Marks that no further chunk can be read.
    public static final Chunk END = new EndChunk();
    public ChunkDecoder decoder;
    public DataSource source;
    /**
     * null means nothing is buffered, END means iteration has stopped, and any other chunk is one
     * that hasNext already decoded.
     */
    public Chunk pending = null;
    /**
     * Next read offset; it advances to the source's position after each decode.
     */
    public long position = 0;
    public long limit = 0;
    public final List items = new ArrayList();

    static {
        LogFactory.forClass(ChunkReader.class);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Chunk next() {
        Chunk current = this.pending;
        if (current != null && current != END) {
            this.pending = null;
            return current;
        }
        DataSource source = this.source;
        // A missing source, or a position at or past limit (for example 100 of 100), stops
        // iteration for good by storing END.
        if (source == null || this.position >= this.limit) {
            this.pending = END;
            throw new NoSuchElementException();
        }
        try {
            // Seek, decode and reading back the position run under the source's lock, so other
            // code synchronizing on the same source cannot move it between these steps.
            synchronized (source) {
                this.source.seek(this.position);
                Chunk chunk = ((DefaultChunkDecoder) this.decoder).decode(this.source, this);
                this.position = this.source.position();
                return chunk;
            }
        } catch (EOFException e) {
            throw new NoSuchElementException();
        } catch (IOException e2) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void close() {
    }

    public final List getRecords() {
        // While more chunks may still be read, the result is a LazyChunkList over items and this
        // reader.
        if (this.source != null && this.pending != END) {
            return new LazyChunkList(this.items, this);
        }
        return this.items;
    }

    @Override
    public final boolean hasNext() {
        Chunk current = this.pending;
        if (current == END) {
            return false;
        }
        if (current != null) {
            return true;
        }
        try {
            // Any NoSuchElementException from next, including those converted from IOException,
            // becomes END and false.
            this.pending = next();
            return true;
        } catch (NoSuchElementException e) {
            this.pending = END;
            return false;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("[");
        // Joins items with ";" inside the simple class name, so two chunks give Name[a;b].
        for (int i = 0; i < this.items.size(); i++) {
            if (i > 0) {
                sb.append(";");
            }
            Chunk chunk = (Chunk) this.items.get(i);
            sb.append(chunk.toString());
        }
        sb.append("]");
        return sb.toString();
    }
}
