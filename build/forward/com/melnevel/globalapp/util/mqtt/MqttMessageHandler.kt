// Forward declaration for P03's MqttMessageHandler, which waits for P13/P14 (build/forward/README.md): only the
// signature that earlier parts call.
package com.melnevel.globalapp.util.mqtt

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope

class MqttMessageHandler {
    companion object {
        fun handleMqttMessage(activity: Activity, lifecycleScope: LifecycleCoroutineScope, topic: String, message: String) {}
    }
}
