// Forward declaration for P14 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.core.mqtt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object BusinessMessageBus {
    val messageFlow: SharedFlow<BusinessMessage> = MutableSharedFlow()

    fun isMessageRead(id: String): Boolean = false

    fun markMessageAsRead(id: String) {
    }
}
