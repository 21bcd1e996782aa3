/*
 * Supplies a shared FlagReader. The singleton wraps an InstanceSupplier over a DefaultFlagReader
 * with RxUtils.memoize, and get casts what that delegate returns. execute fetches the reader from
 * INSTANCE and calls read on it.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

public final class ProviderHolder implements ValueSupplier {
    public final ValueSupplier delegate;
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public ProviderHolder() {
        DefaultFlagReader flagReader = new DefaultFlagReader();
        InstanceSupplier supplier = new InstanceSupplier(flagReader);
        this.delegate = RxUtils.memoize(supplier);
    }

    public static void execute() {
        INSTANCE.get().read();
    }

    @Override
    public final FlagReader get() {
        return (FlagReader) this.delegate.get();
    }
}
