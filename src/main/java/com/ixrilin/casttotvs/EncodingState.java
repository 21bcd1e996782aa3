/*
 * Immutable state of an incremental bit-cost encoder: each step returns a new instance whose sink
 * chains one more token onto the previous ones, so earlier states stay valid and can be extended
 * or compared independently. state indexes the mode tables, bits is the running bit total, and
 * bytes counts pending appended units that padTo turns into one ShiftToken. fitsWithin compares
 * the costs of two states.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.EncodingStateTypes.*;

public final class EncodingState {
    public static final EncodingState EMPTY;
    public final int bits;
    public final int bytes;
    public final BitToken sink;
    public final int state;

    static {
        BitToken emptyToken = BitToken.EMPTY;
        EMPTY = new EncodingState(emptyToken, 0, 0, 0);
    }

    public EncodingState(BitToken sink, int state, int bytes, int bits) {
        this.sink = sink;
        this.state = state;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final EncodingState append(int i) {
        BitToken token = this.sink;
        int mode = this.state;
        int bitCount = this.bits;
        if (mode == 4 || mode == 2) {
            int[] latches = EncoderTables.LATCH_TABLE[mode];
            mode = 0;
            int latch = latches[0];
            // Latch entries pack a code in the low 16 bits and its bit width in the high bits;
            // both go into the token, and the width is added to the total.
            token = new ValueToken(token, latch & 65535, latch >> 16);
            bitCount += latch >> 16;
        }
        int count = this.bytes;
        int extra = 18;
        // The unit cost is 18 bits at counts 0 and 31, 9 at 62, and 8 otherwise; from count 0 and
        // 10 bits, append gives count 1 and 28 bits.
        if (count != 0 && count != 31) {
            extra = count == 62 ? 9 : 8;
        }
        EncodingState encodingState = new EncodingState(token, mode, count + 1, bitCount + extra);
        return encodingState.bytes == 2078 ? encodingState.padTo(i + 1) : encodingState;
    }

    public final EncodingState emit(int i, int i2) {
        int bitCount = this.bits;
        BitToken token = this.sink;
        int mode = this.state;
        if (i != mode) {
            int latch = EncoderTables.LATCH_TABLE[mode][i];
            token = new ValueToken(token, 65535 & latch, latch >> 16);
            bitCount += latch >> 16;
        }
        int width = i == 2 ? 4 : 5;
        return new EncodingState(new ValueToken(token, i2, width), i, 0, bitCount + width);
    }

    public final EncodingState emitPair(int i, int i2) {
        int mode = this.state;
        int bitCount = this.bits;
        int width = mode == 2 ? 4 : 5;
        int shift = EncoderTables.SHIFT_TABLE[mode][i];
        return new EncodingState(new ValueToken(new ValueToken(this.sink, shift, width), i2, 5), mode, 0, bitCount + width + 5);
    }

    public final boolean fitsWithin(EncodingState encodingState) {
        // Example: 40 bits plus a 5-bit latch is 45; if the other state has 3 pending units and
        // this one has none, 10 more makes 55, which fits within 60.
        int latchBits = EncoderTables.LATCH_TABLE[this.state][encodingState.state] >> 16;
        int total = this.bits + latchBits;
        int otherBytes = encodingState.bytes;
        if (otherBytes > 0) {
            int count = this.bytes;
            if (count == 0 || count > otherBytes) {
                total += 10;
            }
        }
        return total <= encodingState.bits;
    }

    public final EncodingState padTo(int i) {
        int count = this.bytes;
        if (count == 0) {
            return this;
        }
        // The token records i - count and count, so i 10 and count 3 give 7; bits stay the same
        // because append already charged each unit.
        return new EncodingState(new ShiftToken(this.sink, i - count, count), this.state, 0, this.bits);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", EncoderTables.MODE_NAMES[this.state], Integer.valueOf(this.bits), Integer.valueOf(this.bytes));
    }
}
