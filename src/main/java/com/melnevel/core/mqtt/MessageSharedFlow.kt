package com.melnevel.core.mqtt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Every MQTT message received, as (topic, payload), for whoever collects at that moment.
 */
object MessageSharedFlow {

    private val _messageFlow = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 64)
    val messageFlow: SharedFlow<Pair<String, String>> = _messageFlow.asSharedFlow()

    internal fun post(topic: String, message: String) {
        _messageFlow.tryEmit(topic to message)
    }
}
