package com.ixrilin.casttotvs;

import java.util.Locale;

/**
 * Sizes for people: bytes under 1 KB as "n B", else one decimal in KB, MB, GB or TB.
 */
public class FormatUtils {
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
