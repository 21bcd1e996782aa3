package com.google.android.gms.measurement.internal;

import com.ixrilin.casttotvs.internal.EventListenerWrapperTypes.MeasurementRuntime;

/**
 * Stand-in for Play measurement's service class that EventListenerWrapper names (no job reaches
 * it). Only the member that file reads.
 */
public class AppMeasurementDynamiteService {
    public MeasurementRuntime a;
}
