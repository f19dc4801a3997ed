/*
 * Holds the parameters of a PKCE authorization-code login request and delivers them in two forms:
 * a Bundle keyed by the companion's constants, and a Parcel. A code verifier is generated per
 * instance unless one is passed in. toBundle sends only the challenge derived from that verifier,
 * while the Parcel form carries the verifier itself. writeToParcel and CREATOR must agree on field
 * order, because the reader rebuilds the object from positional constructor arguments.
 */
package com.taptap.sdk.login.internal.bean

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import common.json.TapJson
import kotlinx.serialization.serializer
import common.log.TapLogger
import pkce.CodeChallenge
import pkce.CodeVerifier

/**
 * When codeVerifier is omitted, CodeVerifier.generate(128) runs on every construction, so two
 * requests built alike get different verifiers. copy() keeps the existing verifier.
 */
internal data class LoginRequest(
    val state: String,
    val clientId: String,
    val scopes: Array<String>,
    val versionCode: String,
    val info: String = "",
    var trackInfo: String = "",
    val regionType: Int,
    val preApproved: Boolean = false,
    val phoneVerifyToken: String? = null,
    val preferredLoginType: String? = null,
    val loginVersion: String = "1",
    val responseType: String = "code",
    val redirectUri: String = "tapoauth://authorize",
    val codeVerifier: String = CodeVerifier.generate(128),
    val codeChallengeMethod: String = "S256",
    val isAuth: Boolean = false,
) : Parcelable {
    /**
     * regionType, phoneVerifyToken, preferredLoginType and isAuth are not placed in the Bundle.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString(KEY_CLIENT_ID, clientId)
            putString(KEY_STATE, state)
            putStringArray(KEY_PERMISSIONS, scopes)
            putString(KEY_SDK_VERSION, versionCode)
            putString(KEY_INFO, info)
            putString(KEY_TRACK_INFO, trackInfo)
            // The flag becomes a one-entry map, for example preApproved = true gives preapproved
            // mapped to 1, which is then encoded as a JSON object string.
            val extra = mapOf("preapproved" to if (preApproved) 1 else 0)
            // Serialization failures are logged and leave the extra empty
            val extraJson = try {
                val json = TapJson.json
                json.encodeToString(json.serializersModule.serializer<Map<String, Int>>(), extra)
            } catch (e: Exception) {
                TapLogger.logError("TapJson", throwable = e)
                null
            }
            // If encoding threw, null is stored under KEY_EXTRA, so readers of the Bundle must
            // allow for a missing value.
            putString(KEY_EXTRA, extraJson)
            putString(KEY_LOGIN_VERSION, loginVersion)
            putString(KEY_RESPONSE_TYPE, responseType)
            putString(KEY_REDIRECT_URI, redirectUri)
            // The challenge is recomputed from codeVerifier on each call, so repeated calls on one
            // instance yield the same challenge, and the verifier never enters the Bundle.
            putString(KEY_CODE_CHALLENGE, CodeChallenge.create(codeVerifier))
            putString(KEY_CODE_CHALLENGE_METHOD, codeChallengeMethod)
        }
    }

    /**
     * Equality uses only state, scope contents, versionCode and info. Two requests that differ
     * only in clientId or codeVerifier compare equal. contentEquals is needed because arrays
     * otherwise compare by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LoginRequest
        if (state != other.state) return false
        if (!scopes.contentEquals(other.scopes)) return false
        if (versionCode != other.versionCode) return false
        if (info != other.info) return false
        return true
    }

    /**
     * Hashes the same four fields that equals compares, with scopes hashed by content, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + (scopes.contentHashCode())
        result = 31 * result + versionCode.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as ints, 1 or 0. The write order here is the exact order in which
     * createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(state)
            writeString(clientId)
            writeStringArray(scopes)
            writeString(versionCode)
            writeString(info)
            writeString(trackInfo)
            writeInt(regionType)
            writeInt(if (preApproved) 1 else 0)
            writeString(phoneVerifyToken)
            writeString(preferredLoginType)
            writeString(loginVersion)
            writeString(responseType)
            writeString(redirectUri)
            writeString(codeVerifier)
            writeString(codeChallengeMethod)
            writeInt(if (isAuth) 1 else 0)
        }
    }

    companion object {
        const val KEY_REDIRECT_URI = "com.taptap.sdk.request.redirect_uri"
        const val KEY_CODE_CHALLENGE = "com.taptap.sdk.request.code_challenge"
        const val KEY_CODE_CHALLENGE_METHOD = "com.taptap.sdk.request.code_challenge_method"

        const val KEY_CLIENT_ID = "com.taptap.sdk.request.client_id"
        const val KEY_STATE = "com.taptap.sdk.request.state"
        const val KEY_PERMISSIONS = "com.taptap.sdk.request.permissions"
        const val KEY_SDK_VERSION = "com.taptap.sdk.request.sdk_version"
        const val KEY_INFO = "com.taptap.sdk.request.info"
        const val KEY_TRACK_INFO = "com.taptap.sdk.request.track_info"
        const val KEY_EXTRA = "com.taptap.sdk.request.extra"
        const val KEY_LOGIN_VERSION = "com.taptap.sdk.request.login_version"
        const val KEY_RESPONSE_TYPE = "com.taptap.sdk.request.response_type"


        @JvmField
        val CREATOR: Parcelable.Creator<LoginRequest> = object : Parcelable.Creator<LoginRequest> {
            // Each !! read throws if the parcel holds null at that position. Only phoneVerifyToken
            // and preferredLoginType are read as nullable.
            override fun createFromParcel(parcel: Parcel): LoginRequest {
                return LoginRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArray()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LoginRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
