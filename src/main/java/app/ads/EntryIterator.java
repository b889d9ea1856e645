/*
 * Iterates an EntryMap by walking its entryList by index and then, once the index passes the end
 * of the list, its overflowEntries map through a lazily created entry-set iterator. index starts
 * at -1 and is advanced before each read. hasCurrent limits remove to one call after each next.
 */
package app.ads;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {

    public boolean hasCurrent;

    public Iterator mapIterator;

    public final EntryMap owner;

    public int index;

    /**
     * The map iterator is created on first use and kept, so hasNext, next and remove all advance
     * the same one.
     */
    public final Iterator getMapIterator() {
        if (this.mapIterator == null) {
            this.mapIterator = this.owner.overflowEntries.entrySet().iterator();
        }
        return this.mapIterator;
    }

    @Override
    public final boolean hasNext() {
        boolean hasNext = true;
        // When the next index would pass the list, the answer comes from the overflow map: false
        // if it is empty, otherwise whether its iterator has more.
        if (this.index + 1 >= this.owner.entryList.size()) {
            if (!this.owner.overflowEntries.isEmpty()) {
                if (!this.getMapIterator().hasNext()) {
                    return false;
                }
            } else {
                hasNext = false;
            }
        }
        return hasNext;
    }

    @Override
    public final Object next() {
        this.hasCurrent = true;
        // index is pre-incremented. With a list of 2, the first two calls read positions 0 and 1;
        // the third sets index to 2 and reads from the map iterator.
        return (Map.Entry) (++this.index < this.owner.entryList.size() ? this.owner.entryList.get(this.index) : this.getMapIterator().next());
    }

    @Override
    public final void remove() {
        if (!this.hasCurrent) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.hasCurrent = false;
        final EntryMap map = this.owner;
        int arrayLimit = EntryMap.ARRAY_LIMIT;
        // The map is checked for mutability before either removal path runs.
        map.checkMutable();
        if (this.index < this.owner.entryList.size()) {
            final EntryMap owner = this.owner;
            final int index = this.index;
            // index steps back by one before the array removal, so the following next reads the
            // same position again.
            this.index = index - 1;
            owner.removeArrayEntryAt(index);
            return;
        }
        this.getMapIterator().remove();
    }

    public EntryIterator(final EntryMap owner) {
        this.owner = owner;
        this.index = -1;
    }
}
