/*
 * Sets the activity view model's isRequesting flag to true through postValue.
 */
package com.melnevel.globalapp.lineplan

suspend fun postRequestingTrue(activity: RoutePlanListActivity) {
    activity.viewModel.isRequesting.postValue(true)
}
