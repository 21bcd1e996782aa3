/*
 * A deferred action that starts an activity for a result from the host activity. launch sends the
 * stored intent with request code 2, so the result returns to the host tagged with that code. It
 * does nothing when the intent is null.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Intent;
import com.ixrilin.casttotvs.internal.StartActivityResultActionTypes.*;

public final class StartActivityResultAction extends DeferredAction {
    public final Activity hostActivity;
    public final Intent intent;
    public final int requestCode;

    public StartActivityResultAction(Activity activity, Intent intent) {
        this.intent = intent;
        this.hostActivity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            this.hostActivity.startActivityForResult(intent, this.requestCode);
        }
    }
}
