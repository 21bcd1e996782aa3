package com.ixrilin.casttotvs;

import java.util.List;
import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

public final class ConfigSupplier implements ValueSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        // Reads the current value on every call; nothing is cached here.
        List list = FlagLists.ALL;
        return ((FlagValues) FlagSource.INSTANCE.supplier.get()).value();
    }
}
