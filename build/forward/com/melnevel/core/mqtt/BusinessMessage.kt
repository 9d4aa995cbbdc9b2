// Forward declaration for P14 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.core.mqtt

sealed class BusinessMessage(val id: String) {
    class ShareSportRecordMessage(id: String, val topic: String, val content: String) : BusinessMessage(id)
}
