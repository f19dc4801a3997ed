/*
 * Keeps the current access token in a volatile field, so a token set on one thread is seen on
 * others, and builds a new logger on each createLogger call.
 */
package account.store

import com.taptap.sdk.login.AccessToken
import login.log.TapLoginLogger

/**
 * The login module's service (bound in LoginModuleFactory): it holds the signed-in account's
 * token and makes the business loggers.
 */
class AccountStore {
    @Volatile
    private var token: AccessToken? = null

    fun setToken(token: AccessToken?) {
        this.token = token
    }

    fun createLogger(platform: String, version: String): TapLoginLogger? = TapLoginLogger(platform, version)
}
