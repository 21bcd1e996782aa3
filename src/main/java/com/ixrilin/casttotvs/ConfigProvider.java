package com.ixrilin.casttotvs;

import java.util.List;
import com.ixrilin.casttotvs.internal.FlagTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

public final class ConfigProvider implements ValueSupplier {
  public static final ConfigProvider INSTANCE = new ConfigProvider();

  @Override
  public final Object get() {
    List flags = FlagRegistry.flags;
    // The holder's supplier result must be a ConfigFlags, or this cast throws ClassCastException.
    return ((ConfigFlags) ConfigFlagsHolder.INSTANCE.supplier.get()).readConfigValue();
  }
}
