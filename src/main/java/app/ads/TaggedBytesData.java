/*
 * Parcelable record of a tag, a byte payload and two ints, with value equality over all four
 * fields. The Parcel constructor reads fields in the order writeToParcel writes them, and toString
 * renders the payload according to dataType.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TaggedBytesData implements EntryData {
    public static final Parcelable.Creator<TaggedBytesData> CREATOR = new TaggedBytesCreator();
    public final byte[] payload;
    public final int reserved;
    public final int dataType;
    public final String tag;

    /**
     * Reads tag, payload, reserved and dataType, matching the write order in writeToParcel;
     * changing one side alone misreads every later field.
     */
    public TaggedBytesData(Parcel parcel) {
        String readString = parcel.readString();
        int version = PlatformInfo.version;
        this.tag = readString;
        this.payload = parcel.createByteArray();
        this.reserved = parcel.readInt();
        this.dataType = parcel.readInt();
    }

    public TaggedBytesData(String tag, byte[] payload, int reserved, int dataType) {
        this.tag = tag;
        this.payload = payload;
        this.reserved = reserved;
        this.dataType = dataType;
    }

    @Override
    public final void populate(DetailsBuilder builder) {
    }

    public final String toString() {
        String text;
        int type = this.dataType;
        // Type 1 is decoded as text with TextCharsets.standard.
        if (type == 1) {
            byte[] bytes = this.payload;
            int version = PlatformInfo.version;
            text = new String(bytes, TextCharsets.standard);
        } else if (type == 23) {
            // Type 23 turns the payload into an int with x_2.q and reads its bits as a float.
            text = String.valueOf(Float.intBitsToFloat(androidx.activity.x_2.q(this.payload)));
        } else if (type != 67) {
            byte[] bytes = this.payload;
            // Hex dump for all other types.
            StringBuilder sb = new StringBuilder(bytes.length + bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                sb.append(Character.forDigit((bytes[i] >> 4) & 15, 16));
                sb.append(Character.forDigit(bytes[i] & 15, 16));
            }
            text = sb.toString();
        } else {
            text = String.valueOf(androidx.activity.x_2.q(this.payload));
        }
        return androidx.activity.result.d_2.e("", this.tag, ", value=", text);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TaggedBytesData.class == obj.getClass()) {
            TaggedBytesData other = (TaggedBytesData) obj;
            // tag must be non-null here and in hashCode; payloads are compared by content, not by
            // identity.
            if (this.tag.equals(other.tag) && Arrays.equals(this.payload, other.payload) && this.reserved == other.reserved && this.dataType == other.dataType) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Uses the same four fields as equals, with Arrays.hashCode over the payload's content, so
        // equal objects have equal hashes.
        return ((((((this.tag.hashCode() + 527) * 31) + Arrays.hashCode(this.payload)) * 31) + this.reserved) * 31) + this.dataType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.tag);
        parcel.writeByteArray(this.payload);
        parcel.writeInt(this.reserved);
        parcel.writeInt(this.dataType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
