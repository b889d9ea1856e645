/*
 * Immutable composite key that pairs any key object with an index, subIndex, timestamp and slot,
 * where -1 marks an absent index, subIndex or slot. The shorter constructors fill the omitted
 * numbers with -1. withKey returns the same instance when the key is already equal. Equality and
 * hashing cover all five fields, so instances work as hash map keys.
 */
package app.ads;

public final class AdSlotKey {
    public final Object key;
    public final int index;
    public final int subIndex;
    public final long timestamp;
    public final int slot;

    public AdSlotKey(Object key, int index, int subIndex, long timestamp, int slot) {
        this.key = key;
        this.index = index;
        this.subIndex = subIndex;
        this.timestamp = timestamp;
        this.slot = slot;
    }

    public AdSlotKey(Object key, long timestamp) {
        this(key, -1, -1, timestamp, -1);
    }

    public AdSlotKey(Object key, long timestamp, int slot) {
        this(key, -1, -1, timestamp, slot);
    }

    public AdSlotKey(Object key, int index, int subIndex, long timestamp) {
        this(key, index, subIndex, timestamp, -1);
    }

    public final AdSlotKey withKey(Object key) {
        return this.key.equals(key) ? this
                : new AdSlotKey(key, this.index, this.subIndex, this.timestamp, this.slot);
    }

    public final boolean hasIndex() {
        return this.index != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdSlotKey)) {
            return false;
        }
        AdSlotKey rhs = (AdSlotKey) other;
        return key.equals(rhs.key)
                && index == rhs.index
                && subIndex == rhs.subIndex
                && timestamp == rhs.timestamp
                && slot == rhs.slot;
    }

    @Override
    public final int hashCode() {
        int hash = key.hashCode();
        // Fields are folded in declaration order, starting from 527, which is 17 times 31. Only
        // the low 32 bits of timestamp enter the hash, so timestamps that differ only in their
        // high bits collide but still compare unequal.
        int result = 31 * (527 + hash) + index;
        result = 31 * result + subIndex;
        result = 31 * result + (int) timestamp;
        return 31 * result + slot;
    }
}
