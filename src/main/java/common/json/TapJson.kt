/*
 * One shared Json instance, so every decode in the kit, including createRequest's, uses the same
 * settings.
 */
package common.json

import kotlinx.serialization.json.Json

/**
 * The kit's one JSON format. Server bodies carry more keys than the beans read, so unknown keys
 * are skipped.
 */
object TapJson {
    val json: Json = Json { ignoreUnknownKeys = true }
}
