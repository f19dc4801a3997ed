/*
 * Serializable command naming a service and method, with its arguments carried as one string.
 */
package com.taptap.sdk.kit.internal.enginebridge.command

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Command(
    val service: String = "",
    val method: String = "",
    val args: String = "",
)
