/*
 * Builds boolean session flags once, in the static block, through a FlagFactory created from the
 * URI that FlagUriProvider returns. Only the first flag is kept in a field, and isEnabled reports
 * its current value.
 */
package com.ixrilin.casttotvs;

import android.net.Uri;
import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

// Boolean flags controlling measurement sessions
public final class MeasurementSessionFlags implements SessionFlagsSupplier {

    public static final FlagValue CHECK_ON_RESET_AND_ENABLE;

    static {
        Uri uri = FlagUriProvider.getUri();
        FlagFactory flagFactory = new FlagFactory(uri, false, true);
        CHECK_ON_RESET_AND_ENABLE = flagFactory.createBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
        // These two flags are created but not kept in any field here.
        flagFactory.createBoolean("measurement.client.sessions.check_on_startup", true);
        flagFactory.createBoolean("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final boolean isEnabled() {
        // The cast matches the createBoolean call that built this flag; any non-Boolean value
        // would throw ClassCastException.
        return ((Boolean) CHECK_ON_RESET_AND_ENABLE.getValue()).booleanValue();
    }
}
