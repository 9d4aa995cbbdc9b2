package com.melnevel.core.mqtt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Collections

/**
 * Business messages, kept for screens that start collecting later; a screen marks what it handled
 * as read.
 */
object BusinessMessageBus {

    private val _messageFlow = MutableSharedFlow<BusinessMessage>(replay = 16, extraBufferCapacity = 16)
    val messageFlow: SharedFlow<BusinessMessage> = _messageFlow.asSharedFlow()

    private val readIds = Collections.synchronizedSet(HashSet<String>())

    fun post(message: BusinessMessage) {
        _messageFlow.tryEmit(message)
    }

    fun isMessageRead(id: String): Boolean = readIds.contains(id)

    fun markMessageAsRead(id: String) {
        readIds.add(id)
    }
}
