package com.ixrilin.casttotvs.internal;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in declarations for the runtime-library internals that ArrayHelpers names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class ArrayHelpersTypes {
    public static class FillMarker { }
    public static class ValuePair { public Object first, second; }
    public static class EmptyValueMap { public static final Map INSTANCE = Collections.emptyMap(); }
}
