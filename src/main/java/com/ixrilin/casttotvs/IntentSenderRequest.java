/*
 * Carries an IntentSender, with its optional fill-in Intent and a flag mask and values, across a
 * Parcel. writeToParcel and the Parcel constructor must handle the four fields in the same order.
 * CREATOR is what Android uses to call that constructor when it unparcels the object.
 */
package com.ixrilin.casttotvs;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {

    public final IntentSender intentSender;

    public final Intent fillInIntent;

    public final int flagsMask;

    public final int flagsValues;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in IntentSenderRequest(Parcel): sender, fill-in
        // intent, mask, then values.
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }

    public IntentSenderRequest(IntentSender intentSender,
                               Intent fillInIntent,
                               int flagsMask,
                               int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    public static final Creator<IntentSenderRequest> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new IntentSenderRequest(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new IntentSenderRequest[size];
        }
    };

    public IntentSenderRequest(Parcel parcel) {
        this(parcel.readParcelable(IntentSender.class.getClassLoader()),
                parcel.readParcelable(Intent.class.getClassLoader()),
                parcel.readInt(),
                parcel.readInt());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


}
