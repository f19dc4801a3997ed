/*
 * Contract for running a Command, either reporting through an EngineBridgeCallback or returning a
 * nullable value from executeAsync.
 */
package com.taptap.sdk.kit.internal.enginebridge.command

import androidx.annotation.Keep
import com.taptap.sdk.kit.internal.enginebridge.EngineBridgeCallback

@Keep
interface ICommandExecutor {
    fun execute(command: Command, callback: EngineBridgeCallback)
    fun executeAsync(command: Command): Any?
}
