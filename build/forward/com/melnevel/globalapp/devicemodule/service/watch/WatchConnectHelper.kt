// Forward declaration for P05 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.service.watch

class WatchConnectHelper {
    fun checkLogFile() {
    }

    companion object {
        fun getInstance() = WatchConnectHelper()
    }
}
