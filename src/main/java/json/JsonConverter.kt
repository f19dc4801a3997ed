/*
 * Encodes a value as JSON through TapJson, logging any failure and returning fixed error text
 * instead of throwing.
 */
package json

import common.json.TapJson
import kotlinx.serialization.encodeToString
import common.log.TapLogger

internal inline fun <reified T> toJson(o: T): String {
    return try {
        TapJson.json.encodeToString(o)
    } catch (e: Exception) {
        TapLogger.logError("TapJson", throwable = e)
        // Null here makes the elvis operator below return the error text.
        null
    } ?: "json convert error"
}
