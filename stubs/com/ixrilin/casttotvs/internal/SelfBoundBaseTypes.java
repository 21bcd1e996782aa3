package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that SelfBoundBase names (a copy of library code
 * that no job reaches). Only what that file uses, so that it compiles.
 */
public final class SelfBoundBaseTypes {
    public static class BaseSettings { }
    public static class BaseOptions { }
    public abstract static class SettingsBase<S> { public SettingsBase(BaseSettings settings, BaseOptions options) { } }
}
