/*
 * Singleton supplier that returns the storage value read from the StorageFlags given by
 * StorageFlagsHolder's supplier, fetched anew on every get.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

public final class StorageProvider implements ValueSupplier {

  public final static StorageProvider INSTANCE = new StorageProvider();

  @Override
  public final Object get() {
    return ((StorageFlags) StorageFlagsHolder.INSTANCE.supplier.get()).readStorageValue();
  }
}
