package com.taptap.sdk.core

/**
 * The language the third-party platform's screens use.
 */
enum class TapTapLanguage
