/*
 * Fetches a URL from the API and opens it in the activity, marking the request as running while it
 * waits.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.core.NewApiService

suspend fun openRouteWebPage(activity: PlanningRouteActivity) {
    activity.viewModel.isRequesting.postValue(true)
    runCatching {
        NewApiService.instance.getSystemDescriptionsUrl(23).data.url
    }.apply {
        // On failure nothing opens, but the flag is still cleared below.
        if (isSuccess) {
            activity.toWeb(getOrThrow())
        }
    }
    activity.viewModel.isRequesting.postValue(false)
}
