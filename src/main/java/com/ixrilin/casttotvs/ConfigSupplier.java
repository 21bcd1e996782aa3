/*
 * Single shared supplier that returns value() of the FlagValues that FlagSource's supplier
 * currently produces.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

public final class ConfigSupplier implements ValueSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return ((FlagValues) FlagSource.INSTANCE.supplier.get()).value();
    }
}
