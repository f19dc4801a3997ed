/*
 * Holds one nullable id that kotlinx.serialization can encode and decode.
 */
package com.taptap.sdk.gid.internal.bean

import kotlinx.serialization.Serializable

@Serializable
internal data class TapGid(val id: String?)
