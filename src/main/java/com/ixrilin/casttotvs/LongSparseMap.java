/*
 * Maps long keys to objects in two parallel arrays sorted by key, so lookups are binary searches
 * and inserts shift later entries right. Slots holding the TOMBSTONE marker count as absent for
 * get and may be reused by put; when gcPending is set, compact squeezes them out, and size,
 * valueAt and toString compact first so indexes refer to live entries. Array lengths come from
 * rounding a byte size up to the next (2^n - 12) value and dividing by 8.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.LongSparseMapTypes.*;

public final class LongSparseMap<E> implements Cloneable {
    public static final Object TOMBSTONE = new Object();
    public boolean gcPending;
    public long[] keys;
    public int size;
    public Object[] values;

    public LongSparseMap() {
        this(10);
    }

    /**
     * Example: capacity 10 gives 80 bytes; 4, 20 and 52 are too small and 116 fits, so both arrays
     * get 14 slots, which is also the default. If no candidate fits, the requested count is kept.
     */
    public LongSparseMap(int capacity) {
        int length;
        this.gcPending = false;
        if (capacity == 0) {
            this.keys = SparseArrays.EMPTY_LONGS;
            this.values = SparseArrays.EMPTY_OBJECTS;
            return;
        }
        int bytes = capacity * 8;
        int shift = 4;
        while (true) {
            if (shift >= 32) {
                break;
            }
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
                bytes = candidate;
                break;
            }
            shift++;
        }
        length = bytes / 8;
        this.keys = new long[length];
        this.values = new Object[length];
    }

    public final void append(long key, Long value) {
        int count = this.size;
        // A key greater than the last one goes straight to the end without a search; any other
        // key, including a duplicate, falls back to put.
        if (count == 0 || key > this.keys[count - 1]) {
            if (this.gcPending && this.size >= this.keys.length) {
                compact();
            }
            int index = this.size;
            if (index >= this.keys.length) {
                // Growth uses the same rounding: 14 full slots need 120 bytes, which is past 116,
                // so the next size of 244 bytes gives 30 slots.
                int bytes = (index + 1) * 8;
                int shift = 4;
                while (true) {
                    if (shift >= 32) {
                        break;
                    }
                    int candidate = (1 << shift) - 12;
                    if (bytes <= candidate) {
                        bytes = candidate;
                        break;
                    }
                    shift++;
                }
                int length = bytes / 8;
                long[] newKeys = new long[length];
                Object[] newValues = new Object[length];
                long[] oldKeys = this.keys;
                System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                Object[] oldValues = this.values;
                System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            this.keys[index] = key;
            this.values[index] = value;
            this.size = index + 1;
            return;
        }
        put(key, (E) value);
    }

    public final void clear() {
        int count = this.size;
        Object[] currentValues = this.values;
        // Only value slots are nulled, so their objects can be collected; the keys stay but lie
        // beyond size and are ignored.
        for (int i = 0; i < count; i++) {
            currentValues[i] = null;
        }
        this.size = 0;
        this.gcPending = false;
    }

    @Override
    public final LongSparseMap<E> clone() {
        try {
            LongSparseMap<E> longSparseMap = (LongSparseMap) super.clone();
            // The arrays are copied so inserts into the clone don't touch this map, but the stored
            // values themselves are shared.
            longSparseMap.keys = this.keys.clone();
            longSparseMap.values = this.values.clone();
            return longSparseMap;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final void compact() {
        int count = this.size;
        long[] currentKeys = this.keys;
        Object[] currentValues = this.values;
        int target = 0;
        // Stable pass: live entries slide down to target in their original order, which keeps keys
        // sorted, and vacated value slots are nulled.
        for (int i = 0; i < count; i++) {
            Object value = currentValues[i];
            if (value != TOMBSTONE) {
                if (i != target) {
                    currentKeys[target] = currentKeys[i];
                    currentValues[target] = value;
                    currentValues[i] = null;
                }
                target++;
            }
        }
        this.gcPending = false;
        this.size = target;
    }

    public final Object get(long key, Long defaultValue) {
        // A negative search result, or a TOMBSTONE in the found slot, yields defaultValue.
        int found = SparseArrays.binarySearch(this.keys, this.size, key);
        if (found >= 0) {
            Object[] currentValues = this.values;
            Object value = currentValues[found];
            if (value != TOMBSTONE) {
                return value;
            }
        }
        return defaultValue;
    }

    public final void put(long key, E value) {
        int found = SparseArrays.binarySearch(this.keys, this.size, key);
        if (found >= 0) {
            this.values[found] = value;
            return;
        }
        // A negative result is the complement of the insertion point. If that slot holds a
        // TOMBSTONE it is reused in place, and keys stay sorted because the new key lies between
        // the neighbours of that slot.
        int index = ~found;
        int count = this.size;
        if (index < count) {
            Object[] currentValues = this.values;
            if (currentValues[index] == TOMBSTONE) {
                this.keys[index] = key;
                currentValues[index] = value;
                return;
            }
        }
        // Compaction can move the insertion point, so the search is repeated.
        if (this.gcPending && count >= this.keys.length) {
            compact();
            index = ~SparseArrays.binarySearch(this.keys, this.size, key);
        }
        int currentSize = this.size;
        if (currentSize >= this.keys.length) {
            int bytes = (currentSize + 1) * 8;
            int shift = 4;
            while (true) {
                if (shift >= 32) {
                    break;
                }
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
                shift++;
            }
            int length = bytes / 8;
            long[] newKeys = new long[length];
            Object[] newValues = new Object[length];
            long[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        // Entries from index onward shift one place right to open the slot; when index equals size
        // nothing moves.
        if (this.size - index != 0) {
            long[] movedKeys = this.keys;
            System.arraycopy(movedKeys, index, movedKeys, index + 1, this.size - index);
            Object[] movedValues = this.values;
            System.arraycopy(movedValues, index, movedValues, index + 1, this.size - index);
        }
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
    }

    public final int size() {
        if (this.gcPending) {
            compact();
        }
        return this.size;
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // 28 characters per entry is only the builder's starting capacity.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            if (this.gcPending) {
                compact();
            }
            sb.append(this.keys[i]);
            sb.append('=');
            E valueAt = valueAt(i);
            // A map stored as its own value prints as "(this Map)" instead of recursing.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public final E valueAt(int i) {
        if (this.gcPending) {
            compact();
        }
        return (E) this.values[i];
    }
}
