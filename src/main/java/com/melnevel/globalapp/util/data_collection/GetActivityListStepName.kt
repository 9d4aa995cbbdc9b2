/*
 * Names the three steps of reading the activity list, each with its Chinese stepName text.
 */
package com.melnevel.globalapp.util.data_collection

/**
 * 获取活动列表的步骤
 */
enum class GetActivityListStepName(val stepName: String) {
    ReadFileNum("读取文件数量"),
    ReadActivityList("读取活动列表"),
    GetActivityUploadFileInfo("获取活动上传信息")
}
