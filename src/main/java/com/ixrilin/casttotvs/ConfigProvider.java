/*
 * Singleton supplier that reads the config value from the ConfigFlags given by ConfigFlagsHolder's
 * supplier, fetched again on each get.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

public final class ConfigProvider implements ValueSupplier {
  public static final ConfigProvider INSTANCE = new ConfigProvider();

  @Override
  public final Object get() {
    return ((ConfigFlags) ConfigFlagsHolder.INSTANCE.supplier.get()).readConfigValue();
  }
}
