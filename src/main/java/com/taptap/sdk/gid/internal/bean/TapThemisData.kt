/*
 * Serializable holder for optional data with a code and a length.
 */
package com.taptap.sdk.gid.internal.bean

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults: null data, -1 code and length.
 */
@Serializable
internal data class TapThemisData(val data: String? = null, val code: Int = -1, val length: Long = -1)
