/*
 * Pairs one HistoryActivity read from the device with the list's sync state: file status (starting
 * at NotStart), download percentage, a selection flag and related flags.
 */
package com.melnevel.globalapp.devicemodule.data_management.bean

import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

data class ActivityListBean(

    var activity: HistoryActivity,

    var rideId: Int? = null,

    var size: Int,

    var fileStatus: ActivityFileStatus = ActivityFileStatus.NotStart,

    var isSelected: Boolean = false,

    var progress: Int = 0,

    var isCurReadData: Boolean = false,

    var isCanceled: Boolean = false,

    var errorMsg: String? = null
){
}
