package com.melnevel.globalapp.util.data_collection

/**
 * 获取列表/同步活动时记录的一步
 */
data class SyncActivityStepBean(
    var deviceName: String?,
    var currStepName: String,
    var currStepStatus: String,
    var fixCode: Int? = null
)
