package com.taptap.sdk.kit.internal.enginebridge

import androidx.annotation.Keep

/**
 * Carries a command's answer back to the game engine; the engine side gives its members.
 */
@Keep
interface EngineBridgeCallback
