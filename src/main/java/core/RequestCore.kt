/*
 * Describes a request without sending it. HttpExt's builders wrap it in an HttpRequest, and
 * createRequest passes responseType on so the steps know which envelope key holds the payload.
 */
package core

/**
 * One call to a server: its URL, method and parameters (the query of a GET, a form body
 * otherwise); R is the type of the parameter values. The answer of a typed call is an envelope
 * {"success":...,"<dataKey>":...}, or the payload itself when dataKey is null.
 */
class RequestCore<R>(
    val url: String,
    val method: String = "GET",
    val params: Map<String, R> = emptyMap(),
    private val dataKey: String? = "data",
) {
    fun responseType(): String? = dataKey
}
