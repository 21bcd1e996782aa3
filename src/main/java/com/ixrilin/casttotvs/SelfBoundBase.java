/*
 * Abstract base whose type parameter is its own subclass; it only forwards settings and options to
 * SettingsBase.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.SelfBoundBaseTypes.*;

public abstract class SelfBoundBase<S extends SelfBoundBase<S>> extends SettingsBase<S> {
    public SelfBoundBase(BaseSettings settings, BaseOptions options) {
        super(settings, options);
    }
}
