/*
 * Rebuilds a ClientInfo from a parcel by reading header-tagged fields until the end position given
 * by validateHeader. Field id 2 is read as the string and field 3 as the int; every other field is
 * skipped. A field that is absent keeps its default of null or 0.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ClientInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String stringValue = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which the code uses as the field
            // id.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    intValue = ParcelReader.readInt(parcel, header);
                }
            } else {
                stringValue = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ClientInfo(stringValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientInfo[size];
    }
}
