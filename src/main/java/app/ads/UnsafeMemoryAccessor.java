/*
 * Implements MemoryAccessor on raw addresses and object fields: address reads go through libcore
 * Memory, byte and boolean field access is chosen by MemoryHelper.BIG_ENDIAN, and float and double
 * values are stored through Unsafe as their int or long bit patterns.
 */
package app.ads;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public byte getByte(long address) {
        // Memory.peekByte takes an int address, so only the low 32 bits are used.
        return Memory.peekByte((int) address);
    }

    @Override
    public boolean getBoolean(Object target, long offset) {
        return MemoryHelper.BIG_ENDIAN ? MemoryHelper.getBooleanBigEndian(target, offset) : MemoryHelper.getBooleanLittleEndian(target, offset);
    }

    @Override
    public void putByte(Object target, long offset, byte value) {
        if (MemoryHelper.BIG_ENDIAN) {
            MemoryHelper.putByteBigEndian(target, offset, value);
        } else {
            MemoryHelper.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public void putBoolean(Object target, long offset, boolean value) {
        if (MemoryHelper.BIG_ENDIAN) {
            // true is stored as byte 1 and false as 0, through the same path as putByte.
            MemoryHelper.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            MemoryHelper.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public void getByteArray(long address, byte[] bytes, long offset, long count) {
        // Address, offset and count are each narrowed to int for peekByteArray.
        Memory.peekByteArray((int) address, bytes, (int) offset, (int) count);
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
        // floatToIntBits maps every NaN to one canonical pattern, so NaN payloads are not kept.
        int intBits = Float.floatToIntBits(value);
        ((Unsafe) this.unsafe).putInt(target, offset, intBits);
    }

    @Override
    public void putDouble(Object target, long offset, double value) {
        long longBits = Double.doubleToLongBits(value);
        ((Unsafe) this.unsafe).putLong(target, offset, longBits);
    }

    @Override
    public float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(((Unsafe) this.unsafe).getInt(target, offset));
    }

    @Override
    public double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(((Unsafe) this.unsafe).getLong(target, offset));
    }
}
