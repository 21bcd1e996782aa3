/*
 * Static helpers over arrays, lists and maps that share no state. Most of them null-check their
 * receiver with Kotlin's Intrinsics, then hand the work to java.util.Arrays, System.arraycopy or a
 * java.util collection. The map builders size their maps with mapCapacity and take ValuePair.first
 * as the key and ValuePair.second as the value.
 */
package com.ixrilin.casttotvs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import com.ixrilin.casttotvs.internal.ArrayHelpersTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

import kotlin.jvm.internal.Intrinsics;

public class ArrayHelpers extends RxUtils {


    /**
     * Arrays.asList returns a fixed-size list backed by the array, so writes through the list
     * change the array and add or remove throw.
     */
    public static final List asList(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        List asList = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(asList, "asList(this)");
        return asList;
    }

    /**
     * Linear scan that stops at the first match. A null obj matches only null slots; otherwise
     * Intrinsics.areEqual compares with equals. When nothing matches, including for an empty
     * array, the index ends at -1 and the result is false.
     */
    public static final boolean contains(Object obj, Object[] array) {
        boolean found;
        Intrinsics.checkNotNullParameter(array, "<this>");
        int length = array.length;
        int i = 0;
        if (obj == null) {
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (array[i] == null) {
                    break;
                } else {
                    i++;
                }
            }
        } else {
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual(obj, array[i])) {
                    break;
                } else {
                    i++;
                }
            }
        }
        if (i >= 0) {
            found = true;
        } else {
            found = false;
        }
        return found;
    }

    /**
     * The defaults bitmask puts default values in place of arguments: bit 2 sets destinationOffset
     * to 0, bit 4 sets startIndex to 0, and bit 8 sets endIndex to array.length. For example,
     * defaults 12 copies the whole array to the given offset. Bounds are checked only by
     * System.arraycopy, which throws on a bad range.
     */
    public static void copyInto(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaults) {
        if ((defaults & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaults & 4) != 0) {
            startIndex = 0;
        }
        if ((defaults & 8) != 0) {
            endIndex = array.length;
        }
        Intrinsics.checkNotNullParameter(array, "<this>");
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Only the upper bound is checked here, with a readable message; Arrays.copyOfRange rejects a
     * bad fromIndex. For example, toIndex 10 on an 8-byte array throws "toIndex (10) is greater
     * than size (8).".
     */
    public static final byte[] copyOfRangeBytes(byte[] bytes, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        int length = bytes.length;
        if (toIndex <= length) {
            byte[] copyOfRange = Arrays.copyOfRange(bytes, fromIndex, toIndex);
            Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(this, fromIndex, toIndex)");
            return copyOfRange;
        }
        throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + length + ").");
    }

    /**
     * Every slot from 0 to length receives the same value reference.
     */
    public static void fill(Object[] array, FillMarker value) {
        int length = array.length;
        Intrinsics.checkNotNullParameter(array, "<this>");
        Arrays.fill(array, 0, length, value);
    }

    /**
     * Returns a new list that keeps element order and skips null slots; an empty or all-null array
     * gives an empty list.
     */
    public static final ArrayList filterNotNull(Object[] array) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : array) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * If two pairs share a key, the later pair's value overwrites the earlier one.
     */
    public static final HashMap toHashMap(ValuePair... pairs) {
        HashMap hashMap = new HashMap(mapCapacity(pairs.length));
        for (ValuePair pair : pairs) {
            hashMap.put(pair.first, pair.second);
        }
        return hashMap;
    }

    /**
     * The size picks the kind of map: 0 returns the shared empty map, 1 an immutable singleton
     * map, and more an insertion-ordered LinkedHashMap in which a repeated key keeps its last
     * value.
     */
    public static final Map toMap(ArrayList arrayList) {
        Map emptyMap = EmptyValueMap.INSTANCE;
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(arrayList.size()));
                putAllPairs(arrayList, linkedHashMap);
                return linkedHashMap;
            }
            ValuePair pair = (ValuePair) arrayList.get(0);
            Intrinsics.checkNotNullParameter(pair, "pair");
            Map singletonMap = Collections.singletonMap(pair.first, pair.second);
            Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
            return singletonMap;
        }
        return emptyMap;
    }

    public static final void putAllPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ValuePair pair = (ValuePair) it.next();
            linkedHashMap.put(pair.first, pair.second);
        }
    }

    /**
     * Returns 10 as a guess when the size can't be known without iterating.
     */
    public static final int collectionSizeOrDefault(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return 10;
    }

    /**
     * Takes the offsets before the arrays, unlike copyInto, and copies endIndex - startIndex
     * bytes. For example, 0, 2, 5 copies bytes 2 to 4 into destination[0..2].
     */
    public static final void copyBytes(int destinationOffset, int startIndex, int endIndex, byte[] bytes, byte[] destination) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(bytes, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Returns the only char; it throws NoSuchElementException for an empty array and
     * IllegalArgumentException for two or more chars.
     */
    public static final char single(char[] chars) {
        Intrinsics.checkNotNullParameter(chars, "<this>");
        int length = chars.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else if (length != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        } else {
            return chars[0];
        }
    }
}
