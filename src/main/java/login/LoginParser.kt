/*
 * Turns login response strings into account data: a whitespace-separated scope string becomes a
 * set, and a token JSON plus a profile JSON are decoded with TapJson, the token fields building an
 * AccessToken that is embedded in an AccountInfo. Each parse step catches its failures, so callers
 * get an empty set or null instead of an exception.
 */
package login

import android.text.TextUtils
import com.taptap.sdk.login.AccessToken
import common.json.TapJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import common.log.TapLogger
import account.model.AccountInfo

internal object LoginParser {
    fun parseScopes(scopes: String?): Set<String> {
        return if (TextUtils.isEmpty(scopes)) {
            HashSet()
        } else {
            try {
                // Splitting on runs of whitespace and dropping trailing blanks turns "read write "
                // into {read, write}, but a leading space still leaves an empty entry in the set.
                val scopeList = scopes?.split("\\s+".toRegex())?.dropLastWhile { it.isEmpty() } ?: emptyList()
                HashSet(scopeList)
            } catch (exception: Exception) {
                HashSet()
            }
        }
    }

    @Suppress("unused")
    fun parseLoginResult(accessToken: String, profile: String): AccountInfo? {
        // Empty or malformed JSON yields null; parse failures are logged under "TapJson"
        val tokenJson: JsonObject? = if (accessToken.isEmpty()) {
            null
        } else {
            try {
                val format = TapJson.json
                format.decodeFromString(format.serializersModule.serializer<JsonObject>(), accessToken)
            } catch (exception: Exception) {
                TapLogger.logError("TapJson", throwable = exception)
                null
            }
        }

        // getValue throws on a missing key and runCatching turns that into null, so a token
        // lacking any of its five fields makes the method return null before the profile is read.
        val formToken = tokenJson?.let { json ->
            runCatching {
                AccessToken(
                    kid = json.getValue("kid").jsonPrimitive.content,
                    tokenType = json.getValue("token_type").jsonPrimitive.content,
                    macKey = json.getValue("mac_key").jsonPrimitive.content,
                    macAlgorithm = json.getValue("mac_algorithm").jsonPrimitive.content,
                    scopes = parseScopes(json.getValue("scope").jsonPrimitive.content)
                )
            }.getOrNull()
        } ?: return null

        val profileJson: JsonObject? = if (profile.isEmpty()) {
            null
        } else {
            try {
                val format = TapJson.json
                format.decodeFromString(format.serializersModule.serializer<JsonObject>(), profile)
            } catch (exception: Exception) {
                TapLogger.logError("TapJson", throwable = exception)
                null
            }
        }

        // openid and unionid must be present or the result is null, while name, avatar and email
        // may be absent and stay null.
        return profileJson?.let { p ->
            runCatching {
                AccountInfo(
                    data = formToken,
                    openId = p.getValue("openid").jsonPrimitive.content,
                    unionId = p.getValue("unionid").jsonPrimitive.content,
                    name = p["name"]?.jsonPrimitive?.content,
                    avatar = p["avatar"]?.jsonPrimitive?.content,
                    email = p["email"]?.jsonPrimitive?.content
                )
            }.getOrNull()
        }
    }
}
