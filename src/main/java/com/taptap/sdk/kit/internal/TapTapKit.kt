/*
 * Holds process-wide SDK state: credentials and region set by initializeClient, the application
 * context, and a shared IO coroutine scope. startInitialize stores the context and calls
 * KitInitializer once.
 */
package com.taptap.sdk.kit.internal

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import common.log.TapLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import startup.KitInitializer

@Keep
@SuppressLint("StaticFieldLeak")
object TapTapKit {

    private val TAG = "TapTapKit"

    /**
     * Assigned in startInitialize; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    private val startInitialized = AtomicBoolean(false)

    internal var clientId = ""

    internal var clientToken = ""

    internal var regionType = 0

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    val tapApplicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var isRND = false

    fun initializeClient(clientId: String, clientToken: String, regionType: Int) {
        TapLogger.logInfo(TAG, "initializeClient")
        this.clientId = clientId
        this.clientToken = clientToken
        this.regionType = regionType
    }

    // Only the first call does any work.
    @Synchronized
    fun startInitialize(context: Context) {
        // The flag is set before any work, so an initializer that throws is not retried.
        if (!startInitialized.compareAndSet(false, true)) {
            return
        }
        TapLogger.logInfo(TAG, "startInitialize")
        this.context = context.applicationContext
        KitInitializer.instance.initialize(context)
    }

}
