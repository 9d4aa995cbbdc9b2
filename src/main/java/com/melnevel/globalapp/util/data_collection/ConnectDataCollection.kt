/*
 * Records a device's connection steps in its handler's list and, when the attempt ends, condenses
 * them into one summary line for upload. addLog appends one snapshot per step. reportConnectData
 * uses the first step to choose the upload type and the last step to build the summary, then
 * empties the list. Uploads run on an IO coroutine and send the summary together with the user,
 * the device model, the app name and the cached location.
 */
package com.melnevel.globalapp.util.data_collection

import android.os.Build
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.CollectOssUploadActivityInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * | 场景名称         | 业务场景                                            |
 * | ---------------- | --------------------------------------------------- |
 * | 点击连接上报     | 用户点击连接按钮，并把连接过程中的核心参数上传      |
 * | 首次连接上报     | 首次连接设备成功，需要上报首次连接相关信息          |
 *
 * 1、用服务器存储服务，记录打点
 *
 */
object ConnectDataCollection {

    private const val TYPE_CLICK_TO_CONNECT = "点击连接上报"

    private const val TYPE_CLICK_ON_THE_FIRST_CONNECTION = "初次连接上报"

    /**
     * Each call starts a fresh MainScope coroutine on Dispatchers.IO and returns at once.
     * runCatching swallows any failure from the request or from parsing the cached longitude and
     * latitude as Doubles, so only success is logged.
     */
    private fun uploadLogToServer(type: String, deviceName: String?, message: String) {
        MainScope().launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Each upload gets a new random UUID as its trace id.
                val traceId = "${UUID.randomUUID()}"
                NewApiService.getInstance().addTraceLog(
                    CollectOssUploadActivityInfoRequestBean(
                        type = type,
                        uuid = traceId,
                        userId = UserIdentity().getUserId(),
                        longTime = System.currentTimeMillis(),
                        memberId = deviceName,
                        message = message,
                        clientVer = "Android ${Build.MODEL}",
                        apkVer = MelnevelApp.getAppName(),
                        lng = LocalCacheManager.getInstance().userLng.toDouble(),
                        lat = LocalCacheManager.getInstance().userLat.toDouble()
                    )
                )
            }.onSuccess {
                LogUtils.d("reportConnectData: 上传Log到后台 type = ${type}, device = $deviceName, message = $message")
            }
        }
    }
    /**
     * A step is still recorded when device info is missing, with generation -1 and address "无".
     */
    fun addLog(managerHandler: DeviceBleManagerHandler, stepName: ConnectStepName, currStepStatus: String) {
        val device = managerHandler.deviceInfo
        val connectLog = managerHandler.connectLog
        connectLog.add(
            ConnectStepBean(
                device?.deviceName,
                device?.generation ?: -1,
                device?.address ?: "无",
                device?.manufactureData,
                stepName.stepName,
                currStepStatus,
                device?.connectionMode,
            )
        )
    }

    fun clearLog(beanList: CopyOnWriteArrayList<ConnectStepBean>) {
        beanList.clear()
    }

    /**
     * 上传连接数据到服务器，或者打印日志
     *
     */
    fun reportConnectData(beanList: CopyOnWriteArrayList<ConnectStepBean>) {
        beanList.forEach {
            LogUtils.d("reportConnectData: $it")
        }
        // Every step is logged before this check, and an empty list uploads nothing.
        if (beanList.isEmpty()) return
        val deviceName = beanList.first().deviceName
        val endFlag = beanList.last()
        // The summary is "lastStepName,outcome,mode", with mode taken from the first step.
        // Example: a last step of RequestDevicePb whose status contains 成功, plus a
        // CheckDeviceIsAround status containing the MAC-reset text, gives
        // "<name>,连接流程完成(设备mac地址已重置 已修复),<mode>". Any other last step gives its own status, with "
        // 空设备fix" appended when its device name is null.
        val reportInfo = endFlag.let {
            it.currStepName + "," + when {
                it.currStepName == ConnectStepName.RequestDevicePb.stepName && it.currStepStatus.contains(
                    "成功"
                ) -> {
                    // Comparing the result to true treats a missing CheckDeviceIsAround step as no
                    // reset.
                    val flag =
                        beanList.firstOrNull { connectStepBean -> connectStepBean.currStepName == ConnectStepName.CheckDeviceIsAround.stepName }
                            ?.currStepStatus?.contains("设备mac地址已重置") == true
                    if (flag) {
                        "连接流程完成(设备mac地址已重置 已修复)"
                    } else {
                        "连接流程完成"
                    }
                }

                else -> {
                    "${it.currStepStatus}${if (it.deviceName == null) " 空设备fix" else ""}"
                }
            }
        } + ",${beanList.first().connectionMode}"
        // Only attempts that began with ClickToConnect or ClickOnTheFirstConnection are uploaded;
        // all others are just logged.
        when {
            beanList.first().currStepName == ConnectStepName.ClickToConnect.stepName -> {
                LogUtils.d("reportConnectData:点击连接上报 reportInfo = $reportInfo")
                uploadLogToServer(TYPE_CLICK_TO_CONNECT, deviceName, reportInfo)
            }

            beanList.first().currStepName == ConnectStepName.ClickOnTheFirstConnection.stepName -> {
                LogUtils.d("reportConnectData:初次连接上报 reportInfo = $reportInfo")
                uploadLogToServer(TYPE_CLICK_ON_THE_FIRST_CONNECTION, deviceName, reportInfo)
            }

            else -> {
                LogUtils.d("reportConnectData: reportInfo = $reportInfo")
            }
        }
        // Clearing happens in every branch, so later steps start a new summary.
        clearLog(beanList)
    }
}
