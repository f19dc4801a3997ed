/*
 * Serializable signed-in account: the access token plus open id, union id and optional profile
 * fields.
 */
package account.model

import com.taptap.sdk.login.AccessToken
import kotlinx.serialization.Serializable

/**
 * The signed-in account: its access token and profile.
 */
@Serializable
data class AccountInfo(
    val data: AccessToken,
    val openId: String,
    val unionId: String,
    val name: String? = null,
    val avatar: String? = null,
    val email: String? = null,
) {
    /**
     * The same object as data, under another name.
     */
    val token: AccessToken
        get() = data
}
