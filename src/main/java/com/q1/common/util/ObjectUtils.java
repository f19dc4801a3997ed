/*
 * Closes a resource without letting an IOException escape.
 */
package com.q1.common.util;

import java.io.Closeable;
import java.io.IOException;

public class ObjectUtils {
    /**
     * Closes without throwing; null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a runtime exception from close still propagates.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
