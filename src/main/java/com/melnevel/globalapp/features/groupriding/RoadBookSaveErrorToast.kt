/*
 * Toasts a throwable's error message; its FlowCollector<Boolean> receiver lets catch on the save
 * flow call it.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.toastRoadBookSaveError(e: Throwable) {
    e.toastErrorMessage()
}
