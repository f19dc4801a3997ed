/*
 * Static helper that copies an input stream into a file in 8 KB chunks and reports success as a
 * boolean instead of throwing.
 */
package com.q1.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIOUtils {
    /**
     * Writes the whole stream into the file, creating its folders; the stream stays open for the
     * caller to close. Returns whether it was written.
     */
    public static boolean writeIS(File file, InputStream is) {
        if (file == null || is == null) {
            return false;
        }
        File parent = file.getParentFile();
        // Fails here only if a parent folder that does not exist cannot be created; a file with no
        // parent path skips this check.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every path, including when the FileOutputStream could not be opened and os
            // is still null.
            ObjectUtils.closeQuietly(os);
        }
    }
}
