/*
 * Each parser trims the text and falls back to the caller's default instead of throwing, so raw
 * meta-data strings can be passed straight in, as Q1MetaUtils does.
 */
package com.q1.sdk.utils;

/**
 * Text to number or boolean; null or text that does not parse gives the default.
 */
public class ParseUtils {

    public static boolean stringToBool(String value, boolean def) {
        if (value == null) {
            return def;
        }
        String text = value.trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        // Only "true" or "false", in any case, count; "1" or "yes" give def.
        return "false".equalsIgnoreCase(text) ? false : def;
    }

    public static int stringToInt(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static long stringToLong(String value, long def) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static double stringToDouble(String value, double def) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
