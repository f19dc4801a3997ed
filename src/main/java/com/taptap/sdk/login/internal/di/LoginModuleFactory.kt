/*
 * Supplies a Koin module with one shared AccountStore for the login feature.
 */
package com.taptap.sdk.login.internal.di

import account.store.AccountStore
import di.ModuleFactory
import org.koin.core.module.Module
import org.koin.dsl.module

class LoginModuleFactory : ModuleFactory {
    override fun module(): Module = module {
        single { AccountStore() }
    }
}
