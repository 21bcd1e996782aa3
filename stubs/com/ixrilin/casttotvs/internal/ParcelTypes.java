package com.ixrilin.casttotvs.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in declarations for the parcel-format internals that FlagsParcelable and DataCreator name
 * (copies of library code that no job reaches). Only what those files use, so that they compile.
 */
public final class ParcelTypes {
    public abstract static class ParcelableBase implements Parcelable {
        public int describeContents() { return 0; }
    }
    public static class FlagsOptions { public boolean optionOne, optionTwo, optionThree; }
    /**
     * Both methods give null, whereas Android's Parcelable.Creator builds an object from the
     * parcel and an array of the asked size.
     */
    public static class FlagsParcelableCreator<T> implements Parcelable.Creator<T> {
        public T createFromParcel(Parcel parcel) { return null; }
        public T[] newArray(int size) { return null; }
    }
    public static class ParcelWriter {
        public static int beginHeader(Parcel parcel, int id) { return 0; }
        public static void writeBoolean(Parcel parcel, int id, boolean value) { }
        public static void finishHeader(Parcel parcel, int start) { }
    }
    public static class ParcelReader {
        public static int readHeader(Parcel parcel) { return 0; }
        public static String readString(Parcel parcel, int header) { return null; }
        public static boolean readBoolean(Parcel parcel, int header) { return false; }
        public static int readInt(Parcel parcel, int header) { return 0; }
        public static void skipField(Parcel parcel, int header) { }
        public static void checkEnd(Parcel parcel, int end) { }
    }
    public static class ParcelRecord { public ParcelRecord(int number, String first, String second, boolean flag) { } }
}
