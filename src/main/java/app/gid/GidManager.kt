/*
 * Process-wide volatile holder, so a write on one thread is visible to others.
 */
package app.gid

/**
 * Holds the device's global id once it is known.
 */
class GidManager {
    companion object {
        @Volatile
        var gid: String? = null
    }
}
