/*
 * Rebuilds a ParcelableResult from a framed parcel object made of tagged fields, where field 1 is
 * the integer code and field 2 the byte array. Any field that is absent leaves 0 or null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int code = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id. Other ids are skipped, so extra
            // fields do not break reading.
            int fieldId = (char) header;
            if (fieldId == 1) {
                code = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = ParcelReader.readByteArray(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(code, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
