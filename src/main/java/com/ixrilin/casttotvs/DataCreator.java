/*
 * Rebuilds a ParcelRecord from a parcel written as a header with an end position, followed by
 * tagged fields. ParcelReader reads the header, each field and the final end check.
 */
package com.ixrilin.casttotvs;

import android.os.Parcel;
import android.os.Parcelable;
import com.ixrilin.casttotvs.internal.ParcelTypes.*;

public final class DataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel empty) {
        int end = ParcelReader.readHeader(empty);
        String firstText = null;
        String secondText = null;
        boolean flag = false;
        int number = 0;
        // The low 16 bits of each field header, taken by the char cast, pick the field; for
        // example, 0x00040003 selects 3. Unknown ids are skipped so that extra fields do not stop
        // reading, and fields that never appear keep null, false or 0.
        while (empty.dataPosition() < end) {
            int header = empty.readInt();
            switch ((char) header) {
                case 1:
                    firstText = ParcelReader.readString(empty, header);
                    break;
                case 2:
                    flag = ParcelReader.readBoolean(empty, header);
                    break;
                case 3:
                    number = ParcelReader.readInt(empty, header);
                    break;
                case 4:
                    secondText = ParcelReader.readString(empty, header);
                    break;
                default:
                    ParcelReader.skipField(empty, header);
            }
        }
        // Checks that reading stopped at the end position given in the header.
        ParcelReader.checkEnd(empty, end);
        return new ParcelRecord(number, firstText, secondText, flag);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelRecord[size];
    }
}
