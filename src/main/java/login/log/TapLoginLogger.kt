/*
 * Writes each business event as one JSON object through TapLogger, using the platform name as the
 * log tag.
 */
package login.log

import common.json.TapJson
import common.log.TapLogger
import kotlinx.serialization.encodeToString

/**
 * Business log of one platform and version: each event goes to the kit's log as one JSON line
 * under the platform's tag.
 */
class TapLoginLogger(private val platform: String, private val version: String) {
    fun log(action: String, params: Map<String, String>) {
        // Map plus puts params after the fixed keys, so a param named "platform", "version" or
        // "action" overrides them. For example, log("login", mapOf("result" to "ok")) encodes four
        // keys.
        val event = mapOf("platform" to platform, "version" to version, "action" to action) + params
        TapLogger.logInfo(platform, TapJson.json.encodeToString(event))
    }
}
