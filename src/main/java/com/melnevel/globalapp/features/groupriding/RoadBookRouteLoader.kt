/*
 * Fetches route info for a road id from the server helper, toasts any failure and hands each
 * response to onRouteInfoLoaded.
 */
package com.melnevel.globalapp.features.groupriding

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GroupRidingPreviewActivity.loadRouteInfoAfterSave(roadId: Int, saved: Boolean) {
    // If groupRidingHelper or its server helper is null, the safe-call chain stops and nothing is
    // fetched.
    viewModel.groupRidingHelper
        ?.groupRidingServerApiHelper
        ?.getGroupRidingRouteInfo(roadId)
        ?.catch { toastRouteInfoError(it) }
        ?.collectLatest { onRouteInfoLoaded(it) }
}
