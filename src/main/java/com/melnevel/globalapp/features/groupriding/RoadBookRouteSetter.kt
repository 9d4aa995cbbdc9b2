/*
 * Saves a road id as the group-riding route, then loads that route's info for each save result
 * emitted.
 */
package com.melnevel.globalapp.features.groupriding

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GroupRidingPreviewActivity.setRoadBookRoute(roadId: Int) {
    viewModel.groupRidingHelper
        ?.groupRidingServerApiHelper
        ?.setGroupRidingRoute(roadId)
        ?.catch { toastRoadBookSaveError(it) }
        ?.collectLatest { saved ->
            loadRouteInfoAfterSave(roadId, saved)
        }
}
