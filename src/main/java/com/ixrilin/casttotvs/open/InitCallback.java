/*
 * Listener queued on the mobile ads settings manager at startup; its completion handler does
 * nothing.
 */
package com.ixrilin.casttotvs.open;

import com.ixrilin.casttotvs.InitListener;

public final class InitCallback implements InitListener {
    public InitCallback() {
    }

    @Override
    public final void onInitComplete() {
    }
}
