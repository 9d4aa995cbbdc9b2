/*
 * Holds one device training file's id, type and optional name, plus flags for selection mode,
 * selection and in-use state, all false by default.
 */
package com.melnevel.globalapp.devicemodule.data_management.bean

import com.melnevel.blelib.bean.Training

data class DeviceTrainingInfo(
    var fileId: Int,
    var fileType: Training.TRAINING_FILE_TYPE,
    var isSelectedStatus: Boolean = false,
    var isSelected: Boolean = false,
    var isUsing: Boolean = false,
    var fileName: String? = null
)
