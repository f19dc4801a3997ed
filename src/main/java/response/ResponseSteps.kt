/*
 * Picks the payload out of a parsed answer before the decoder reads it. Typed unwraps a success
 * envelope and turns success false into an IOException; Simple passes the body through.
 * RequestExecutor also uses errorMessage for non-2xx bodies.
 */
package response

import common.json.TapJson
import http.error.TapHttpResponseError
import java.io.IOException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * How the payload is taken out of an answer; a throw fails the call.
 */
sealed class ResponseSteps {
    abstract fun payload(body: JsonElement): JsonElement?

    /**
     * The answer wraps its payload under dataKey, {"success":true,"data":...}; with success false
     * the payload is the server's error. A null dataKey takes the whole answer.
     */
    class Typed(private val dataKey: String?) : ResponseSteps() {
        override fun payload(body: JsonElement): JsonElement? {
            if (dataKey == null) return body
            // A body that is not an object makes jsonObject throw, which fails the call.
            val envelope = body.jsonObject
            // Only an explicit false fails; a missing or non-boolean success goes on to the
            // payload, and the error text comes from errorMessage over the element under dataKey.
            if (envelope["success"]?.jsonPrimitive?.booleanOrNull == false) {
                throw IOException(errorMessage(envelope[dataKey]))
            }
            // A missing dataKey gives null, which JsonBody rejects and NullableBooleanBody reads
            // as null.
            return envelope[dataKey]
        }
    }

    /** The answer is the payload itself. */
    class Simple : ResponseSteps() {
        override fun payload(body: JsonElement): JsonElement = body
    }

    companion object {
        /** The text of a server error body ({code, msg, error, error_description}). */
        fun errorMessage(body: JsonElement?): String {
            val error = (body as? JsonObject)?.let {
                // A body that does not decode as the error type gives null here, so the raw text
                // is used instead.
                runCatching { TapJson.json.decodeFromJsonElement(TapHttpResponseError.Companion.serializer(), it) }.getOrNull()
            }
            // The first present field wins: description, then msg, then error. With none of them,
            // the element's own text is used, which is "null" for a null body.
            return error?.description ?: error?.msg ?: error?.error ?: body.toString()
        }
    }
}
