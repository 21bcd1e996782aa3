/*
 * Formats numbers for display: durations as plain millisecond strings and byte counts in B, KB, MB
 * or GB.
 */
package com.ixrilin.casttotvs;

import java.util.Locale;

/**
 * Small text helpers for media values.
 */
public final class Utils {
    /** The duration in ms as a plain integer string, as ControlClickListener parses it. */
    public static String durationString(long durationMs) {
        return String.valueOf(durationMs);
    }

    /** A byte count as text, e.g. 1536 gives "1.50 KB". */
    public static String formatSize(long size) {
        // Below 1024 the count is printed as a whole number, for example 512 gives "512 B".
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Stops at GB, so 2 TB prints as "2048.00 GB". 3 GB takes two divisions and gives "3.00
        // GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
