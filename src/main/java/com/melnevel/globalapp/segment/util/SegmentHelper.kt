/*
 * Checks connected devices for stage support, fetches a server tip that lists device names, and
 * copies stage files from the server onto a device. Both transfer methods return cold flows that
 * run on Dispatchers.IO only when collected: they read the device's stage list through the
 * manager's stage delegate, ask the server which files to send, download each file by URL, and
 * write it between sendStageFileStart and sendStageFileEnd. After writing, they report the sent
 * ids back to the server and emit true. Errors reach the collector as exceptions thrown from the
 * flow.
 */
package com.melnevel.globalapp.segment.util

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GenerateSingleStageRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.StageSyncCompletedRequestBean
import com.melnevel.globalapp.core.UpdateStageListRequestBean
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.ktx.replaceInvalidChar
import com.melnevel.globalapp.main.fragment.management.compatible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SegmentHelper {

    companion object  {
        const val GOOGLE_PACKAGE_NAME = "com.google.android.apps.maps"
        const val TEN_CEN_PACKAGE_NAME = "com.tencent.map"
        const val GAO_DE_PACKAGE_NAME = "com.autonavi.minimap"
        const val BAI_DU_PACKAGE_NAME = "com.baidu.BaiduMap"
        const val CANCEL = "CANCEL"
    }

    /**
     * 检查设备列表中是否存在支持赛段的
     * @param bleHandler 要检查的设备列表
     * @return true表示存在，反之为false
     */
    fun existsSupportSegmentDevice(bleHandler: List<DeviceBleManagerHandler>?): Boolean {
        // A null list gives false, and any stops at the first compatible handler.
        return bleHandler?.any { compatible(DeviceInformation.FunctionType.SUPPORT_STAGE, it) } ?: false
    }

    /**
     * 获取不支持赛段的弹出框文案
     */
    suspend fun getNotSupportSegmentTip(): String? {
        // runCatching turns any failure, such as a network error, into a null result.
        return kotlin.runCatching {
            // Handlers without deviceInfo or a name are skipped, so two named devices give "A,B".
            // A missing service gives an empty string.
            val deviceList = MelnevelApp.igpDeviceService?.allBleManagerHandler?.mapNotNull {
                it.deviceInfo?.deviceName
            }?.joinToString(",") ?: ""
            NewApiService.instance.getNotSupportStageTips(deviceList).data
        }.getOrNull()
    }

    /**
     * 发送单个赛段到设备
     * @param bleHandler 要发送的蓝牙设备
     * @param segmentId 赛段的id
     * @param segmentsNum 赛段号
     * @param onProgress 进度
     */
    fun sendSingleStageToDevice(
        bleHandler: DeviceBleManagerHandler,
        segmentId: String,
        segmentsNum: Int,
        onProgress: ((Int) -> Unit)? = null
    ): Flow<Boolean> {

        return flow {
            // A missing delegate fails the flow before any device or server call is made.
            val delegate = bleHandler.manager?.stageDelegate ?: throw NullPointerException("manager为null")
            val deviceInfo = bleHandler.deviceInfo
            val manufactureCode = deviceInfo?.manufactureData
            // A missing count is treated as 0, so only a count of 51 or more is rejected below.
            val fileNum = delegate.readStageNum().await()?.fileNum ?: 0
            if (fileNum > 50) {
                throw DeviceSegmentFullException("设备赛段已满")
            }
            val segmentNums = delegate.getAllStageList().map { it.fileId }
            // The requested number is reused only when the device already holds a file with that
            // id. For example, 7 with ids [3, 7] passes 7, while 9 passes null.
            val newStageNum = if (segmentNums.contains(segmentsNum)) {
                segmentsNum
            } else {
                null
            }
            val singleStage = NewApiService.instance30.generateSingleStage(
                GenerateSingleStageRequestBean(1, newStageNum, segmentId, 2, manufactureCode)
            ).data ?: run {
                // No server data still counts as success, and the device is never touched.
                emit(true)
                return@flow
            }

            // 获取到url
            val url = singleStage.url ?: run {
                // Unlike missing data, a missing url fails the flow.
                throw Exception("url 为null")
            }

            val body = NewApiService.instance.downloadFileByUrlSuspend(url).body()?.bytes() ?: run {
                // An empty download also ends with true, and nothing is written.
                emit(true)
                return@flow
            }

            // Each step is awaited, so the start, the file and the end reach the device in order.
            delegate.sendStageFileStart().await()

            val segmentName = singleStage.segmentsTitle?.replaceInvalidChar() ?: "not_segment_name"

            // This is the only transfer that forwards the progress callback.
            delegate.sendStageFile(body, segmentName, "cnx", singleStage.segmentsNum, onProgress).retry(0).await()

            delegate.sendStageFileEnd().await()

            // Only this stage's id is reported, and the response is not checked.
            NewApiService.instance.stageSyncCompleted(StageSyncCompletedRequestBean(listOf(singleStage.id), manufactureCode))
            emit(true)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 更新设备赛段
     */
    fun updateDeviceSegment(bleHandler: DeviceBleManagerHandler): Flow<Boolean> {

        return flow {
            val delegate = bleHandler.manager?.stageDelegate ?: throw NullPointerException("manager为null")
            val deviceInfo = bleHandler.deviceInfo
            val manufactureCode = deviceInfo?.manufactureData
            val deviceAllSegment = delegate.getAllStageList()
            LogUtils.d("赛段同步 -> allStageList.siz = ${deviceAllSegment.size}")
            if (deviceAllSegment.isEmpty()) {
                // An empty device list fails the flow before the server is asked.
                throw DeviceSegmentEmptyException("设备赛段为空")
            }

            // 拿到需要同步的赛段id
            val fileIdList = deviceAllSegment.map { it.fileId }
            LogUtils.d("赛段同步 -> fileIdList = $fileIdList")

            // 发送给server
           val stageSyncData = NewApiService.instance30.updateStageList(UpdateStageListRequestBean(
                1,
                fileIdList,
                2,
                manufactureCode
            )).data

           // 拿到所有的id
            val ids = stageSyncData?.map { it.id }
            LogUtils.d("赛段同步 -> ids = $ids")

           // 开始写入
            delegate.sendStageFileStart().await()

            // Entries without a url or a body are skipped and left out of sentIds. The rest are
            // written one at a time in the server's order.
            val sentIds = stageSyncData?.mapNotNull {
                val url = it.url ?: return@mapNotNull null
                val body = NewApiService.instance.downloadFileByUrlSuspend(url).body()?.bytes() ?: return@mapNotNull null
                val segmentName = it.segmentsTitle?.replaceInvalidChar() ?: "not segment name"
                delegate.sendStageFile(body, segmentName, "cnx", it.segmentsNum).await()
                it.id
            }

            // The end is sent even when no file was written, for example when the server returned
            // no data.
            delegate.sendStageFileEnd().await()

            // 同步完成
            NewApiService.instance.stageSyncCompleted(StageSyncCompletedRequestBean(
                sentIds,
                manufactureCode
            ))
            // true is emitted even if sentIds is null or empty.
            emit(true)
        }.flowOn(Dispatchers.IO)
    }
}
