/*
 * Clears the activity view model's isRequesting flag, then calls Util.isGlobal().
 */
package com.melnevel.globalapp.lineplan

import com.melnevel.globalapp.common.Util

suspend fun postRequestingFalse(activity: RoutePlanListActivity) {
    activity.viewModel.isRequesting.postValue(false)
    Util.isGlobal()
}
