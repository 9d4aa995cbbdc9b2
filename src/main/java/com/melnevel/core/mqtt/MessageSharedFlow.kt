package com.melnevel.core.mqtt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The MQTT messages received, as (topic, message) pairs, for the screens that collect them while
 * shown. Messages arriving while nobody collects are not kept.
 */
object MessageSharedFlow {
    private val flow = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 64)

    val messageFlow: SharedFlow<Pair<String, String>> = flow.asSharedFlow()

    fun emit(topic: String, message: String) {
        flow.tryEmit(topic to message)
    }
}
