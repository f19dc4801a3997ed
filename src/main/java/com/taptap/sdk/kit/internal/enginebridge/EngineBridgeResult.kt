/*
 * Serializable result wrapper holding an integer code, an optional message and optional typed
 * content.
 */
package com.taptap.sdk.kit.internal.enginebridge

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EngineBridgeResult<T>(
    val code: Int = 0,
    val message: String? = "",
    val content: T? = null
)
