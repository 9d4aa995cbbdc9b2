/*
 * Forwards an owner's pause, resume and destroy events to the inherited map interface once this is
 * registered as a lifecycle observer; destroy also cancels the inherited coroutine scope.
 */
package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import kotlinx.coroutines.cancel

class LifecycleMapHelper(context: Context, mapLayerType: String? = null, callback: MapEventsCallback? = null) : MapHelper(context, callback, mapLayerType), DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        mapInterface.onDestroy()
        // 取消协程
        scope.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapInterface.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        mapInterface.onResume()
    }

    /**
     * Takes a Bundle rather than a LifecycleOwner, so lifecycle dispatch never calls it; the host
     * must call it itself, as with onSaveInstanceState.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        mapInterface.onCreate(savedInstanceState)
    }

    fun onSaveInstanceState(outState: Bundle) {
        mapInterface.onSaveInstanceState(outState)
    }
}
