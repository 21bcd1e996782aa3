package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that ShapeHelper names (a copy of library code
 * that no job reaches). Only what that file uses, so that it compiles.
 */
public final class ShapeHelperTypes {
    public static class EdgePathBuilder { public void addPoint(float x, float y) { } }
}
