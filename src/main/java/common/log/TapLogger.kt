/*
 * Wraps Android Log; the @JvmStatic methods can be called from Java without going through
 * INSTANCE.
 */
package common.log

import android.util.Log

/**
 * The kit's log. Static for the kit's Java files.
 */
object TapLogger {
    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun logError(tag: String, msg: String? = null, throwable: Throwable? = null) {
        // The message falls back to the throwable's text, then to "". For example, logError(tag,
        // throwable = e) logs e.toString() together with its stack trace.
        Log.e(tag, msg ?: throwable?.toString() ?: "", throwable)
    }
}
