package com.melnevel.globalapp.core

/**
 * Only actionType values 0 and 1 are documented, but nothing here rejects other values.
 */
data class SegmentMemberActionOperationRequestBean(
    val actionType:Int,//操作类型 0-加入分段 1-退出分段
    val id:String,//分段的id
    val segmentsNum:Int
)
