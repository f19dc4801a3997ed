/*
 * Contract for reading the global id and for registering, removing and notifying its GidCallback
 * listeners.
 */
package app.gid

/**
 * The device's global id and the callbacks waiting for it (bound in GidModuleFactory).
 */
interface GidService {
    fun getGid(): String?
    fun dispatchResult(status: Int, gid: String)
    fun removeCallback(callback: GidCallback)
    fun addCallback(callback: GidCallback)
}
