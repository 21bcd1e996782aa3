package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the barcode-encoder internals that EncodingState names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class EncodingStateTypes {
    public static class BitToken { public static final BitToken EMPTY = new BitToken(); }
    public static class ValueToken extends BitToken { public ValueToken(BitToken previous, int value, int bits) { } }
    public static class ShiftToken extends BitToken { public ShiftToken(BitToken previous, int start, int count) { } }
    public static class EncoderTables {
        public static final int[][] LATCH_TABLE = new int[5][5];
        public static final int[][] SHIFT_TABLE = new int[6][6];
        public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};
    }
}
