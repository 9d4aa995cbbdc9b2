/*
 * Sends each event as its name, its module's name and its properties as JSON on a shared
 * background scope, and reports success to an optional callback.
 */
package com.melnevel.globalapp.analytics

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UploadEventRequestBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reports analytics events to the backend (Collection/AddEventRecord).
 */
object EventTracker {
    /**
     * The SupervisorJob keeps one failed upload from cancelling the scope for later events.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Sends [eventName] with its [properties] in the background; [onComplete] gets whether the
     * server accepted it.
     */
    fun trackEvent(
        eventName: Event,
        properties: EventProperties? = null,
        onComplete: ((Boolean) -> Unit)? = null,
    ) {
        scope.launch {
            val success = runCatching {
                NewApiService.getInstance().uploadEvent(
                    UploadEventRequestBean(eventName.name, eventName.module.name, properties?.toJson())
                ).code == 0
            }.onFailure {
                LogUtils.e("trackEvent ${eventName.name} failed: ${it.message}")
            }.getOrDefault(false)
            // The callback runs on an IO dispatcher thread, not the main thread.
            onComplete?.invoke(success)
        }
    }
}
