/*
 * Supplies a Koin module that binds GidService to a single GidCallbackRegistry, so every injection
 * of GidService shares that one instance.
 */
package com.taptap.sdk.gid.di

import app.gid.GidCallbackRegistry
import di.ModuleFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import app.gid.GidService

class GidModuleFactory : ModuleFactory {
    override fun module(): Module = module {
        single<GidService> { GidCallbackRegistry() }
    }
}
