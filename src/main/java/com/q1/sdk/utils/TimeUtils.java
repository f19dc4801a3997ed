/*
 * Formats and parses times with SimpleDateFormat in the US locale, so digits and month names do
 * not follow the device language. currentTime and getNowTimeStamp both read the system clock.
 */
package com.q1.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times in the device's time zone.
 */
public class TimeUtils {

    public static String convertTime(long millis, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date convertDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", the form of time values in reports.
     */
    public static String currentTime() {
        return convertTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Now in epoch seconds, the timestamp of signed requests.
     */
    public static long getNowTimeStamp() {
        // Integer division drops the milliseconds: 1700000000999 ms gives 1700000000.
        return System.currentTimeMillis() / 1000;
    }
}
