/*
 * Shared ValueSupplier whose get casts the delegate's result to Flags; the delegate is
 * Suppliers.memoize applied to an adapter over a new FlagDefaults, built once for INSTANCE.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

public final class SingletonSupplier implements ValueSupplier {
   public static final SingletonSupplier INSTANCE = new SingletonSupplier();
   public final ValueSupplier delegate;

   public SingletonSupplier() {
      FlagDefaults defaults = new FlagDefaults();
      SupplierAdapter adapter = new SupplierAdapter(defaults);
      delegate = Suppliers.memoize(adapter);
   }

   @Override
   public final Object get() {
      return (Flags)delegate.get();
   }
}
