/*
 * Reports two boolean flags, one for client and one for service log target API version. They are
 * read through FlagValue objects that one FlagFactory builds at class load from the flag content
 * URI, both given true. The getters cast and unbox each flag's current value, and reset does
 * nothing.
 */
package com.ixrilin.casttotvs;

import android.net.Uri;
import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

public final class MeasurementFlags implements LogTargetFlags {
    public static final FlagValue clientLogTargetFlag;
    public static final FlagValue serviceLogTargetFlag;

    static {
        Uri uri = FlagUris.getContentUri();
        FlagFactory flagFactory = new FlagFactory(uri, true, true);
        clientLogTargetFlag = flagFactory.createBoolean("measurement.collection.client.log_target_api_version", true);
        serviceLogTargetFlag = flagFactory.createBoolean("measurement.collection.service.log_target_api_version", true);
    }

    @Override
    public final boolean isClientLogTargetEnabled() {
        return ((Boolean) clientLogTargetFlag.get()).booleanValue();
    }

    @Override
    public final boolean isServiceLogTargetEnabled() {
        return ((Boolean) serviceLogTargetFlag.get()).booleanValue();
    }

    @Override
    public final void reset() {
    }
}
