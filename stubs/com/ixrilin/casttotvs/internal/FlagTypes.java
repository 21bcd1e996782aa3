package com.ixrilin.casttotvs.internal;

import android.net.Uri;

import com.ixrilin.casttotvs.internal.SharedTypes.ValueSupplier;

/**
 * Stand-in declarations for the flag-library internals that ProviderHolder, SingletonSupplier,
 * ConfigProvider, ConfigSupplier, StorageProvider, MeasurementFlags and MeasurementSessionFlags
 * name (copies of library code that no job reaches). Only what those files use, so that they
 * compile.
 */
public final class FlagTypes {
    public static class FlagReader { public void read() { } }
    public static class DefaultFlagReader extends FlagReader { }
    public static class InstanceSupplier implements ValueSupplier { public final Object value; public InstanceSupplier(Object value) { this.value = value; } public Object get() { return value; } }
    public static class FlagDefaults { }
    public static class Flags { }
    public static class SupplierAdapter extends InstanceSupplier { public SupplierAdapter(Object value) { super(value); } }
    /**
     * Hands back the same supplier, so every get reaches it again, whereas a memoizing supplier
     * such as Guava's Suppliers.memoize calls it once and caches the result.
     */
    public static class Suppliers { public static ValueSupplier memoize(ValueSupplier supplier) { return supplier; } }
    public static class SupplierHolder { public ValueSupplier supplier; }
    public static class ConfigFlags { public Object readConfigValue() { return null; } }
    public static class ConfigFlagsHolder { public static final SupplierHolder INSTANCE = new SupplierHolder(); }
    public static class FlagValues { public Object value() { return null; } }
    public static class FlagSource { public static final SupplierHolder INSTANCE = new SupplierHolder(); }
    public static class StorageFlags { public Object readStorageValue() { return null; } }
    public static class StorageFlagsHolder { public static final SupplierHolder INSTANCE = new SupplierHolder(); }
    public static class FlagUris { public static Uri getContentUri() { return null; } }
    public static class FlagUriProvider { public static Uri getUri() { return null; } }
    public static class FlagValue { public Object get() { return null; } public Object getValue() { return null; } }
    public static class FlagFactory {
        public FlagFactory(Uri uri, boolean a, boolean b) { }
        public FlagValue createBoolean(String name, boolean fallback) { return new FlagValue(); }
    }
    public interface LogTargetFlags { boolean isClientLogTargetEnabled(); boolean isServiceLogTargetEnabled(); void reset(); }
    public interface SessionFlagsSupplier { void onReset(); boolean isEnabled(); }
}
