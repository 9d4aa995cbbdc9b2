// Forward declaration for P05 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class IGPDeviceService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun getInstance(): IGPDeviceService? = null
    }
}
