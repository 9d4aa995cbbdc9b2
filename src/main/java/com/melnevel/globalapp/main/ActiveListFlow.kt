package com.melnevel.globalapp.main

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.core.GetActiveListDataRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.service.helper.SportActivityHelper
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.IgsNetworkUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * page is sent to the server as pageIndex; offline it is ignored and the whole stored list for the
 * user is returned.
 */
internal suspend fun FlowCollector<List<MyActivityBean>>.emitActiveList(page: Int, mMainPageViewModel: MainPageViewModel) {
    // Offline: fall back to the activities stored on the device
    val list: List<MyActivityBean> = if (!IgsNetworkUtils.isAvailable()) {
        val sportActivityHelper: SportActivityHelper = mMainPageViewModel.sportActivityHelper
        sportActivityHelper.getMyActivityBeans(mMainPageViewModel.mUserIdentity.userId)
    } else {
        NewApiService.getInstance().getActiveListData(
            GetActiveListDataRequestBean(
                bigSportType = mMainPageViewModel.currSportType?.bigSportType,
                pageIndex = page,
                sportType = mMainPageViewModel.currSportType?.sportType
            )
        ).data
    }
    // Display fields are filled in place for both online and offline lists before emitting.
    list.fillDisplayFields()
    emit(list)
}

/** Fills in place the display texts (date, distance, moving time, speed and their units) of each month's rides. */
internal fun List<MyActivityBean>.fillDisplayFields() {
    forEach {
        it.activities.forEach {
            // A date that fails to format shows as an empty string instead of aborting the whole
            // list.
            val time = runCatching { DigitalDisplayUtil.getDisplayDate(Utils.getApp(), it.startTime) }.getOrNull().orEmpty()
            it.startTimeDisplay = time
            // A null distance leaves the display null too; the same holds for speed below.
            it.distanceDisplay = it.distance?.getDistance()
            it.distanceUnitDisplay = getDistanceUnit()
            it.totalMovingTimeDisplay = DigitalDisplayUtil.secondToTime(it.totalMovingTime.toInt())
            it.avgSpeedDisplay = it.avgSpeed?.getSpeed()
            it.avgSpeedUnitDisplay = getSpeedUnit()
        }
    }
}
