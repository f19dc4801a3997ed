/*
 * Each call reopens the named private SharedPreferences file through TapTapKit.context, so nothing
 * is cached here and the files can be named per caller.
 */
package common.prefs

import android.content.Context
import android.content.SharedPreferences
import com.taptap.sdk.kit.internal.TapTapKit

/**
 * Named SharedPreferences files of the kit's context; a null value removes the key.
 */
object PreferenceHelper {
    private fun prefs(sharedPreName: String): SharedPreferences =
        TapTapKit.context.getSharedPreferences(sharedPreName, Context.MODE_PRIVATE)

    /**
     * Null when the key is absent.
     */
    fun getString(key: String, sharedPreName: String): String? = prefs(sharedPreName).getString(key, null)

    fun putString(key: String, value: String?, sharedPreName: String) {
        // apply updates memory at once and writes to disk in the background, so a getString right
        // after already sees the new value.
        prefs(sharedPreName).edit().putString(key, value).apply()
    }

    fun remove(key: String, sharedPreName: String) {
        prefs(sharedPreName).edit().remove(key).apply()
    }
}
