/*
 * Writes a bitmap into the shared MediaStore image collection as a PNG and reports whether the
 * write succeeded.
 */
package com.q1.sdk.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveUtil {
    /**
     * Adds the picture to the gallery as a PNG; whether it was stored.
     */
    public static boolean saveImageToGallery(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return false;
        }
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        // The name carries the current time in milliseconds, as q1_<millis>.png, so repeated saves
        // get distinct names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "q1_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The row is created first to get a URI to write into; a null URI means the provider
        // refused the insert.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream os = resolver.openOutputStream(uri)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            if (os != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                return true;
            }
        } catch (IOException | RuntimeException ignored) {
        }
        // Reached on any write failure; deleting the row keeps an empty or partial entry out of
        // the gallery.
        resolver.delete(uri, null, null);
        return false;
    }
}
