/*
 * Holds mutable display state for one history activity on the device: total and downloaded size
 * with a percent, optional error details, an optional file status, and selection and queue flags.
 * By default errors are hidden and nothing is selected.
 */
package com.melnevel.globalapp.devicemodule.data_management.bean

import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.ErrorCode
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

@Deprecated("无用了 可删了")
data class DeviceActivityInfo(
    var activity: HistoryActivity,
    var rideId: Int? = null,
    var size: Int,
    var downloadedSize: Int? = null,
    var percent: Int,
    var showError: Boolean = false,
    var errorType: ErrorCode.CyclingDataError? = null,
    var errorContent: String? = null,
    var errorContentResId: Int? = null,
    var fileStatus: ActivityFileStatus? = null,
    var isSelectedStatus: Boolean = false,
    var isSelected: Boolean = false,
    var isCurrentQueue: Boolean = false,
)
