/*
 * Adapts a RemoteEventListener to the MeasurementEventListener interface. onEvent passes each
 * event's time, bundle, origin and name straight on. A RemoteException from that call does not
 * propagate: it is logged as a warning through the service's runtime, or dropped if that runtime
 * is null.
 */
package com.ixrilin.casttotvs;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.ixrilin.casttotvs.internal.EventListenerWrapperTypes.*;

public final class EventListenerWrapper implements MeasurementEventListener {
    public final RemoteEventListener listener;
    public final AppMeasurementDynamiteService service;

    public EventListenerWrapper(AppMeasurementDynamiteService appMeasurementDynamiteService, RemoteEventListener remoteListener) {
        this.service = appMeasurementDynamiteService;
        this.listener = remoteListener;
    }

    @Override
    public final void onEvent(long time, Bundle bundle, String origin, String name) {
        try {
            // Only RemoteException is caught here; any other exception from the listener reaches
            // the caller.
            this.listener.onEvent(time, bundle, origin, name);
        } catch (RemoteException e) {
            MeasurementRuntime runtime = this.service.a;
            if (runtime != null) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.warn.log(e, "Event listener threw exception");
            }
        }
    }
}
