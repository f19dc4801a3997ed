/*
 * Builds a Koin module for each SdkModule, drops any whose creation throws a RuntimeException, and
 * starts Koin with the rest. The single instance is created lazily, and the private constructor
 * allows no other.
 */
package startup

import android.content.Context
import common.log.TapLogger
import modules.SdkModule
import org.koin.core.context.startKoin

/**
 * Starts the kit: Koin with the module of every feature whose factory is in the build.
 */
class KitInitializer private constructor() {

    fun initialize(context: Context) {
        val modules = SdkModule.allModules().mapNotNull { sdkModule ->
            try {
                sdkModule.createModule().module()
            } catch (e: RuntimeException) {
                // A feature left out of the build has no factory; the kit runs without it.
                TapLogger.logInfo(TAG, "${sdkModule.name} skipped: ${e.message}")
                null
            }
        }
        TapLogger.logInfo(TAG, "initialize ${context.packageName}: ${modules.size} modules")
        // Only the modules that were built are passed, so a skipped feature leaves no definitions
        // in Koin.
        startKoin { modules(modules) }
    }

    companion object {
        private const val TAG = "KitInitializer"

        val instance: KitInitializer by lazy { KitInitializer() }
    }
}
