/*
 * Turns the view model's route points into latitude/longitude pairs and writes them to a CNX file
 * in the app's files directory. The returned bytes, a start-end route name and the route distance
 * are then sent through the current BLE handler. isRequesting is posted true before the file is
 * generated and false on both normal exits.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.common.LogUtils

/**
 * 请求一键导航
 * 
 * 生成CNX文件，获取路线信息，通过蓝牙发送到设备
 * 
 * @param activity 一键导航规划活动
 */
internal suspend fun requestOneKeyNavigation(
    activity: OneKeyNavigationPlanningActivity
) {
    var viewModel = activity.viewModel
    // Each point is decrypted against the map interface. If the list is null, the function returns
    // before any requesting state is posted.
    val list = viewModel.lineLocationList?.map {
        val location = it.decrypt(activity.mapHelper.mapInterface)
        Pair(location.latitude, location.longitude)
    } ?: return
    viewModel.isRequesting.postValue(true)
    val path = buildString {
        append(activity.filesDir.absolutePath)
        append("/navi_app.cnx")
    }

    val bs = viewModel.generateCnxFile(list, path)
    LogUtils.d("生成cnx文件成功：${bs?.size.toString()}")
    // If no file bytes come back, requesting is cleared and nothing is sent.
    if (bs == null) {
        viewModel.isRequesting.postValue(false)
        return
    }
    // 从viewModel获取startPointState和endPointState
    val startPoi = viewModel.startPointState?.poiInformation
    val endPoi = viewModel.endPointState?.poiInformation
    val routeName = startPoi + "-" + endPoi
    // With no BLE handler, sending is skipped, but the recent navigation record is still updated
    // afterwards.
    viewModel.currBleManagerHandler?.let { bleManagerHandler ->
        activity.sendRoutePlanHelper.useRouteForOneKeyNavi(
            0,
            routeName,
            viewModel.routeDistance, // 距离参数
            bleManagerHandler, // 蓝牙处理器
            bs, // 文件数据
        )
    }
    // 终点存在时更新最近的一键导航记录
    activity.endPoint?.let { endPoint ->
        viewModel.updateRecentOneKeyNavigation(endPoint, activity.mapHelper.mapInterface)
    }
    viewModel.isRequesting.postValue(false)

}
