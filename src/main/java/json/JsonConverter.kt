package json

import jsoncore.Alpha
import kotlinx.serialization.encodeToString
import log.TLogger

/**
 * Any encoding exception is logged, and the fixed error text is returned instead of JSON.
 */
internal inline fun <reified T> toJson(o: T): String {
    return try {
        Alpha.json.encodeToString(o)
    } catch (e: Exception) {
        TLogger.e("TapJson", e = e)
        null
    } ?: "json convert error"
}
