/*
 * Sends a request's params as a URL-encoded form, in the query for GET and in the body otherwise,
 * and turns the answer into a Result. A non-2xx status fails with the server's message; otherwise
 * the body is parsed, its payload is picked out by the request's steps and read by its decoder.
 * enqueue runs the blocking consume on the IO dispatcher.
 */
package request

import common.json.TapJson
import core.RequestCore
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import response.ResponseSteps

/**
 * Runs calls over HttpURLConnection. An HTTP error, a failed envelope or an unreadable payload
 * gives a failed Result.
 */
object RequestExecutor {
    private const val TIMEOUT_MS = 15_000

    suspend fun <T> HttpRequest<T>.enqueue(): Result<T> = withContext(Dispatchers.IO) { consume() }

    /**
     * runCatching turns any throw from the network, the parser, the steps or the decoder into a
     * failed Result.
     */
    fun <T> HttpRequest<T>.consume(): Result<T> = runCatching {
        val (status, text) = call(core)
        if (status !in 200..299) {
            // An error body need not be JSON; then its text is the message.
            val message = runCatching { ResponseSteps.errorMessage(TapJson.json.parseToJsonElement(text)) }.getOrDefault(text)
            throw IOException("HTTP $status: $message")
        }
        // A blank body becomes JsonNull, so an empty answer reaches the steps and decoder instead
        // of failing the parse.
        val body = if (text.isBlank()) JsonNull else TapJson.json.parseToJsonElement(text)
        decoder.decode(steps.payload(body))
    }

    private fun call(core: RequestCore<*>): Pair<Int, String> {
        // Values go through toString, so a null value is sent as the text null.
        val form = core.params.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
        }
        val isGet = core.method.equals("GET", ignoreCase = true)
        // For GET, url /x?a=1 with params b=2 becomes /x?a=1&b=2, and /x becomes /x?b=2; an empty
        // form leaves the url as it is.
        val url = if (isGet && form.isNotEmpty()) core.url + (if ('?' in core.url) "&" else "?") + form else core.url
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = core.method.uppercase()
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            if (!isGet) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            val status = connection.responseCode
            // From 400 up the body is on errorStream, which may be null; the text is then empty.
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            return status to (stream?.bufferedReader()?.use { it.readText() } ?: "")
        } finally {
            // disconnect runs even when writing or reading throws.
            connection.disconnect()
        }
    }
}
