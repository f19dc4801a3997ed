/*
 * Builds a readable call-stack dump for logging without throwing an exception.
 */
package com.q1.sdk.common.utils;

public class StackUtils {
    /**
     * The message followed by the stack of the calling thread, one frame a line.
     */
    public static String getStackTrace(String msg) {
        // msg must be non-null, because the StringBuilder constructor does not accept null.
        StringBuilder builder = new StringBuilder(msg);
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // Starting at index 1 skips this method's own frame, so the first line shows the caller.
        for (int i = 1; i < stack.length; i++) {
            builder.append("\n\tat ").append(stack[i]);
        }
        return builder.toString();
    }
}
