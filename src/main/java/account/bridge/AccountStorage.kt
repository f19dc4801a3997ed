/*
 * Keeps the signed-in account in memory and in shared preferences, and passes its token to the
 * injected AccountStore. loadAccount restores that state from the serialized account under
 * ACCOUNT_KEY. When that key is absent, it rebuilds the account from separately stored token and
 * profile strings. saveAccount and clear both end by updating currentUser and the store's token.
 */
package account.bridge

import account.model.AccountInfo
import account.store.AccountStore
import common.json.TapJson
import common.log.TapLogger
import common.prefs.PreferenceHelper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import login.LoginParser
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object AccountStorage : KoinComponent {
    const val PREFERENCES_NAME = "taptap_sharepreference"
    const val ACCOUNT_KEY = "taptap_account"
    const val TOKEN_DATA_KEY = "token_data"
    const val PROFILE_KEY = "profile"

    private val store: AccountStore by inject()

    var currentUser: AccountInfo? = null
        private set


    fun clear() {
        PreferenceHelper.remove(key = ACCOUNT_KEY, sharedPreName = PREFERENCES_NAME)
        PreferenceHelper.remove(key = TOKEN_DATA_KEY, sharedPreName = PREFERENCES_NAME)
        PreferenceHelper.remove(key = PROFILE_KEY, sharedPreName = PREFERENCES_NAME)
        // Passing null only resets currentUser and the store token and writes nothing, so the
        // removals above are what empty the preferences.
        saveAccount(null)
    }

    fun loadAccount() {
        PreferenceHelper.getString(key = ACCOUNT_KEY, sharedPreName = PREFERENCES_NAME)?.let { value ->
            val account = if (value.isNotEmpty()) {
                try {
                    TapJson.json.decodeFromString<AccountInfo>(value)
                } catch (e: Exception) {
                    TapLogger.logError(tag = "TapJson", throwable = e)
                    null
                }
            } else {
                null
            }
            // An entry that is present but empty or unreadable still ends here with null, which
            // clears the user. The token/profile fallback runs only when the key is absent.
            saveAccount(account)
        } ?: run {
            // No stored account: fall back to the separately stored token and profile
            val tokenString = PreferenceHelper.getString(key = TOKEN_DATA_KEY, sharedPreName = PREFERENCES_NAME)
            val profileString = PreferenceHelper.getString(key = PROFILE_KEY, sharedPreName = PREFERENCES_NAME)
            if (tokenString != null && profileString != null) {
                // A parsed account goes through saveAccount, which also writes it under
                // ACCOUNT_KEY, so later loads take the first branch. If either string is missing
                // or parsing yields null, currentUser and the store are left unchanged.
                LoginParser.parseLoginResult(tokenString, profileString)?.let { account ->
                    saveAccount(account)
                }
            }
        }
    }

    fun saveAccount(account: AccountInfo?) {
        currentUser = account
        // A null account skips the write, so an existing ACCOUNT_KEY entry stays in place.
        account?.let {
            val jsonString = try {
                TapJson.json.encodeToString(value = it)
            } catch (e: Exception) {
                TapLogger.logError(tag = "TapJson", throwable = e)
                null
            }
            PreferenceHelper.putString(key = ACCOUNT_KEY, value = jsonString, sharedPreName = PREFERENCES_NAME)
        }
        store.setToken(account?.token)
    }
}
