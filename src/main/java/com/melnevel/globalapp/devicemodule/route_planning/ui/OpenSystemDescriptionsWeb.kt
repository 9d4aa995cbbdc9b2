/*
 * Fetches a description URL and opens it with toWeb, clearing isRequesting afterwards; a failed
 * request is swallowed, so nothing opens.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.core.NewApiService

/**
 * 获取系统说明链接并打开网页
 */
suspend fun PlanningRouteDetailActivity.openSystemDescriptionsWeb() {
    viewModel.isRequesting.postValue(true)
    runCatching {
        NewApiService.getInstance().getSystemDescriptionsUrl(23).data.url
    }.onSuccess {
        toWeb(it)
    }
    viewModel.isRequesting.postValue(false)
}
