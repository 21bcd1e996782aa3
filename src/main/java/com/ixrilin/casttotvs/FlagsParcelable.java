/*
 * Carries three boolean options across a Parcel. writeToParcel stores each option as a numbered
 * field inside a block that ParcelWriter opens and closes, and CREATOR rebuilds the object from
 * that Parcel.
 */
package com.ixrilin.casttotvs;

import android.os.Parcel;
import android.os.Parcelable;
import com.ixrilin.casttotvs.internal.ParcelTypes.*;

public final class FlagsParcelable extends ParcelableBase {

    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new FlagsParcelableCreator();
    public final boolean optionOne;
    public final boolean optionTwo;
    public final boolean optionThree;

    public FlagsParcelable(FlagsOptions options) {
        this(options.optionOne, options.optionTwo, options.optionThree);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be passed to finishHeader, so that the three
        // writes fall inside the block it closes.
        int start = ParcelWriter.beginHeader(parcel, 20293);

        // Field numbers 2 to 4 identify the options, so the reader in CREATOR must use the same
        // numbers.
        ParcelWriter.writeBoolean(parcel, 2, optionOne);
        ParcelWriter.writeBoolean(parcel, 3, optionTwo);
        ParcelWriter.writeBoolean(parcel, 4, optionThree);

        ParcelWriter.finishHeader(parcel, start);
    }

    public FlagsParcelable(boolean optionOne, boolean optionTwo, boolean optionThree) {
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }
}
