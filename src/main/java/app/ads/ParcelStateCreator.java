/*
 * Parcelable creator that builds a ParcelState through its Parcel constructor and allocates
 * ParcelState arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelState[size];
    }
}
