/*
 * Tells whether a text, once trimmed, is exactly one bracketed id pair; null gives false.
 */
package com.q1.sdk.utils;

import java.util.regex.Pattern;

public class MatcherUtils {
    /**
     * An ad id pair as copied from an ad page: "(radid:rsid)", in ASCII or full-width brackets.
     */
    private static final Pattern RADID_RSID = Pattern.compile("^[(（][0-9A-Za-z_-]+:[0-9A-Za-z_-]+[)）]$");

    public static boolean matchRadidAndRsid(String text) {
        // The text is trimmed first, so " (a1:b2) " matches. The opening and closing brackets are
        // checked separately, so "(a1:b2）" also matches.
        return text != null && RADID_RSID.matcher(text.trim()).matches();
    }
}
