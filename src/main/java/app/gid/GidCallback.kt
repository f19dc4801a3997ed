/*
 * Single-method listener for a global-id result, usable as a lambda.
 */
package app.gid

/**
 * Told each global-id result; gid is null while none is known.
 */
fun interface GidCallback {
    fun onResult(status: Int, gid: String?)
}
