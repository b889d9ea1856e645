/*
 * Parcelable creator that rebuilds TaggedBytesData from a Parcel and allocates typed arrays of the
 * requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedBytesDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TaggedBytesData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TaggedBytesData[size];
    }
}
