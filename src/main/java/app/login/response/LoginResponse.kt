/*
 * Holds the outcome of a login as a serializable data class and rebuilds it from an Android
 * Bundle. The companion's fromBundle reads each field under its own key and decodes the token from
 * JSON or a parcelable.
 */
package app.login.response

import android.os.Bundle
import com.taptap.sdk.login.AccessToken
import common.json.TapJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import common.log.TapLogger

/**
 * In JSON, the id property is stored under the "state" name, and the error and server fields use
 * snake_case names.
 */
@Serializable
data class LoginResponse(
    @SerialName("state")
    val id: String = "",
    val token: AccessToken? = null,
    val code: String? = null,
    @SerialName("error_message")
    val errorMessage: String? = null,
    val cancel: Boolean = false,
    @SerialName("server_uri")
    val serverUri: String? = null
) {
    companion object {
        const val STATE_KEY = "com.taptap.sdk.response.state"
        const val TOKEN_KEY = "com.taptap.sdk.response.token"
        const val TOKEN_PARCEL_KEY = "com.taptap.sdk.response.token.parcel"
        const val CODE_KEY = "com.taptap.sdk.response.code"
        const val ERROR_KEY = "com.taptap.sdk.response.error"
        const val CANCEL_KEY = "com.taptap.sdk.response.cancel"
        const val SERVER_URI_KEY = "com.taptap.sdk.response.server_uri"

        // The token is read from its JSON form first and falls back to the parcelable form.
        fun fromBundle(data: Bundle): LoginResponse? {
            // A Bundle without the state string yields null rather than a partial response.
            val state = data.getString(STATE_KEY) ?: return null
            val tokenJson = data.getString(TOKEN_KEY)
            // An empty string counts as absent, and a failed decode is logged and treated the same
            // way, so the parcelable entry can still supply the token.
            val tokenFromJson: AccessToken? = if (tokenJson.isNullOrEmpty()) null else try {
                TapJson.json.decodeFromString<AccessToken>(tokenJson)
            } catch (e: Exception) {
                TapLogger.logError("TapJson", throwable = e)
                null
            }
            val token =
                tokenFromJson ?: data.getParcelable(TOKEN_PARCEL_KEY)
            return LoginResponse(
                id = state,
                token = token,
                code = data.getString(CODE_KEY),
                errorMessage = data.getString(ERROR_KEY),
                cancel = data.getBoolean(CANCEL_KEY, false),
                serverUri = data.getString(SERVER_URI_KEY)
            )
        }
    }
}
