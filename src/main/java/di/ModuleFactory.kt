/*
 * Each feature implements module to return its Koin definitions, as GidModuleFactory and
 * LoginModuleFactory do.
 */
package di

import org.koin.core.module.Module

/**
 * A feature's dependency module. SdkModule finds each factory by class name, so every factory
 * has a public no-argument constructor.
 */
interface ModuleFactory {
    fun module(): Module
}
