/*
 * Holds an account's MAC token and carries it in two ways. kotlinx.serialization maps the
 * snake_case JSON keys, and Parcelable writes the fields in a fixed order that CREATOR reads back
 * in the same order.
 */
package com.taptap.sdk.login

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The OAuth MAC access token of a signed-in account.
 */
@Serializable
data class AccessToken(
    val kid: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("mac_key")
    val macKey: String,
    @SerialName("mac_algorithm")
    val macAlgorithm: String,
    val scopes: Set<String> = emptySet(),
) : Parcelable {
    override fun describeContents(): Int = 0

    // The order is shared with CREATOR below.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kid)
        dest.writeString(tokenType)
        dest.writeString(macKey)
        dest.writeString(macAlgorithm)
        // Parcel has no set writer, so the scopes travel as a list and CREATOR turns them back
        // into a set.
        dest.writeStringList(scopes.toList())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessToken> = object : Parcelable.Creator<AccessToken> {
            // The !! reads rely on the parcel coming from writeToParcel, which writes all five
            // fields from non-null properties. A parcel with a null string there throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): AccessToken = AccessToken(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!.toSet()
            )

            override fun newArray(size: Int): Array<AccessToken?> = arrayOfNulls(size)
        }
    }
}
