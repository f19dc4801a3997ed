/*
 * Turns a RequestCore into a runnable HttpRequest and runs it. createRequest decodes JSON into the
 * caller's type, while the two boolean builders use fixed decoders with simple steps.
 * enqueueResult and consumeResult run a request through RequestExecutor and hand a successful
 * value to a callback.
 */
package http

import core.RequestCore
import common.json.TapJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import common.log.TapLogger
import request.HttpRequest
import request.RequestExecutor.consume
import request.RequestExecutor.enqueue
import response.ResponseDecoder
import response.ResponseSteps

/**
 * Suspends until enqueue completes. The callback runs before the result is returned, so its side
 * effects are done by the time the caller resumes.
 */
internal suspend inline fun <T> HttpRequest<T>.enqueueResult(crossinline onSuccess: (T) -> Unit): Result<T> {
    val r = enqueue()
    // onSuccess runs only on success; a failed result is returned unchanged without calling it.
    if (r.isSuccess) {
        // getOrThrow cannot throw here, because isSuccess was checked first.
        onSuccess(r.getOrThrow())
    }
    return r
}

/**
 * The non-suspending counterpart of enqueueResult, using consume, with the same rule that
 * onSuccess runs only on success.
 */
internal inline fun <T> HttpRequest<T>.consumeResult(crossinline onSuccess: (T) -> Unit): Result<T> {
    val r = consume()
    if (r.isSuccess) {
        onSuccess(r.getOrThrow())
    }
    return r
}

/**
 * DataBean is reified so the decoder can target the caller's type.
 */
internal inline fun <reified DataBean> RequestCore<*>.createRequest(): HttpRequest<DataBean> {
    // Typed steps receive responseType, so the envelope key ("data" by default, or none when it is
    // null) decides which part of the answer reaches this decoder.
    return HttpRequest(
        core = this,
        decoder = ResponseDecoder.JsonBody { element: JsonElement? ->
            try {
                // A null JSON element yields null without invoking the decoder.
                element?.let {
                    // Decoding into DataBean? lets a JSON null inside the element decode to null
                    // as well.
                    TapJson.json.decodeFromJsonElement<DataBean?>(it)
                }
            } catch (e: Exception) {
                // Decode exceptions are logged and turn into null rather than propagating.
                TapLogger.logError("TapJson", throwable = e)
                null
            }
        },
        steps = ResponseSteps.Typed(responseType())
    )
}

/**
 * Unlike createRequest, this builder passes no data key to its steps and uses a fixed boolean
 * decoder, so RequestCore.responseType plays no part.
 */
internal fun RequestCore<*>.createBooleanRequest(): HttpRequest<Boolean> {
    return HttpRequest(
        core = this,
        decoder = ResponseDecoder.BooleanBody(),
        steps = ResponseSteps.Simple()
    )
}

/**
 * Typed Boolean? so the decoder can yield null where createBooleanRequest yields a plain Boolean.
 */
internal fun RequestCore<*>.createNullableBooleanRequest(): HttpRequest<Boolean?> {
    return HttpRequest(
        core = this,
        decoder = ResponseDecoder.NullableBooleanBody(),
        steps = ResponseSteps.Simple()
    )
}
