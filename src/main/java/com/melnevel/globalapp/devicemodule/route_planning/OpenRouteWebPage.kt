package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel

suspend fun openRouteWebPage(activity: PlanningRouteActivity) {
    (activity.viewModel as PlanningRouteViewModel).isRequesting.postValue(true)
    // Any failure skips navigation, but the flag is still cleared.
    runCatching {
        NewApiService.instance.getSystemDescriptionsUrl(23).data.url
    }.apply {
        if (isSuccess) {
            activity.toWeb(getOrThrow())
        }
    }
    (activity.viewModel as PlanningRouteViewModel).isRequesting.postValue(false)
}
