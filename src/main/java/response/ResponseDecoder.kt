/*
 * Three readers of the payload that ResponseSteps picks out: a caller-supplied mapping that must
 * give a non-null value, a strict boolean and a lenient boolean. RequestExecutor calls decode once
 * per successful answer.
 */
package response

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * Reads an answer's payload; a throw fails the call.
 */
sealed class ResponseDecoder<T> {
    abstract fun decode(element: JsonElement?): T

    /** A bean; a missing or undecodable payload fails the call. */
    class JsonBody<T>(private val block: (JsonElement?) -> T?) : ResponseDecoder<T>() {
        override fun decode(element: JsonElement?): T =
            block(element) ?: throw SerializationException("No payload in the answer: $element")
    }

    /** true or false; anything else fails the call. */
    class BooleanBody : ResponseDecoder<Boolean>() {
        override fun decode(element: JsonElement?): Boolean =
            (element as? JsonPrimitive)?.booleanOrNull ?: throw SerializationException("Not a boolean: $element")
    }

    /** true, false, or null for anything else. */
    class NullableBooleanBody : ResponseDecoder<Boolean?>() {
        /**
         * A missing payload or JsonNull gives null instead of failing.
         */
        override fun decode(element: JsonElement?): Boolean? = (element as? JsonPrimitive)?.booleanOrNull
    }
}
