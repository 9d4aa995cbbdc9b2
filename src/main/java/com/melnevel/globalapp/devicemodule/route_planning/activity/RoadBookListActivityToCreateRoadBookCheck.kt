/*
 * Asks the view model whether the map service is available, then either opens route planning with
 * that map layer or shows a prompt that cannot be cancelled and has only a confirm button.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity

internal suspend fun RoadBookListActivity.`checkGaoDeMapAndOpen`() {
    // Set true before the suspending check and false once it returns, so the flag covers the whole
    // wait.
    viewModel.isRequesting.postValue(true)
    val isGaoDeMapAvailable = viewModel.isGaoDeMapAvailable()
    viewModel.isRequesting.postValue(false)
    if (isGaoDeMapAvailable) {
        //高德地图可用，进入路书规划界面
        PlanningRouteActivity.showActivity(this@`checkGaoDeMapAndOpen`, mapLayerType = "GaoDeAMap")
    } else {
        //高德地图不可用，提示服务已暂停
        showPromptDialog(
            content = "\u9ad8\u5fb7\u5730\u56fe\u89c4\u5212\u4e3a\u6536\u8d39\u9879\u76ee\uff0c\u672c\u670d\u52a1\u5e94\u9ad8\u5fb7\u5b98\u65b9\u8981\u6c42\u5df2\u7ecf\u6682\u505c\u670d\u52a1\u3002",
            positiveButtonResId = R.string.sure,
            isShowNegativeButton = false,
            isCancelable = false
        )
    }
}
