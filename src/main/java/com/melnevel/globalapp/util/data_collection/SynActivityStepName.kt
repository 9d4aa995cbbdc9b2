/*
 * Names the three activity sync steps; SyncActivityDataCollection.addLog records their stepName
 * text.
 */
package com.melnevel.globalapp.util.data_collection

/**
 * 同步活动的步骤
 */
enum class SynActivityStepName(val stepName: String) {
    ReadActivityFitFile("读取活动fit文件"),
    UploadOssFit("上传fit到OSS"),
    UploadActivityByOss("提交活动")
}
