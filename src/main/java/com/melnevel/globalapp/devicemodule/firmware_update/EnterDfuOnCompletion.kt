/*
 * Completion handler for the enter-DFU byte flow; its body takes no action.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Byte>.enterDfuOnCompletion(throwable: Throwable?) {
}
