package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.userinfo.UpdatePersonalSettingsHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class DeviceBleManagerHandler {
    @Volatile
    var deviceInfo: ScannedDevice? = null

    private var igpService: IGPDeviceService? = null
    var manager: IGPDeviceManager? = null
    private var handlerMainScope: CoroutineScope = MainScope()
    private val mActivityLists = mutableListOf<ActivityListBean>()
    private var disconnectAndReconnectCount = 0

    companion object{
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.FIT to CacheDir.ROUTE_PLAN_FIT_SUFFIX_NAME,
            RoutePlan.ROUTE_PLAN_FILE_TYPE.GPX to CacheDir.ROUTE_PLAN_GPX_SUFFIX_NAME,
            RoutePlan.ROUTE_PLAN_FILE_TYPE.TCX to CacheDir.ROUTE_PLAN_TCX_SUFFIX_NAME,
        )

    }

    /**
     * 根据名称检查某个配件内置BLE固件和MCU固件更新
     */
    private fun checkUpdatesFor4Accessory(bleAppFirmwareVer: Int, mcuVer: Int? = null) {
        handlerMainScope.launch {
            val deviceName = deviceInfo?.deviceName
            if (DeviceConstant.isRadarTailLight(deviceName)) {
                checkMcuAndBleUpdate(bleAppFirmwareVer, mcuVer)
            } else if (DeviceConstant.isHR70(deviceName)) {
                checkBleUpdate(bleAppFirmwareVer)
            } else {
                checkBleUpdate(bleAppFirmwareVer)
            }
        }
    }


    private suspend fun deleteActivityFitFile(delIdList: List<Long>):Boolean{
        var result = false
        try {
            // A null manager gives a null result, which counts as failure.
            val delResult:Boolean? = manager?.deleteActivityFitFile(*delIdList.toLongArray())?.await()
            if(delResult?:false){
                //成功 更新list 根据删除的id去过滤
                mActivityLists.removeAll { delIdList.contains(it.id) }
                result = true
            }
        }catch (e:Throwable){
            if (e is CommandError){
                LogUtils.d("自动删除功能--  删除活动fit文件 失败 CommandError = $e")
            }else{
                LogUtils.d("自动删除功能--  删除活动fit文件 失败 Error = $e")
            }
        }
        return result
    }

    internal suspend fun deviceUserInfoToServer(): Boolean {
        var userDataMsg: Config.user_data_msg? = null
        try {
            manager?.readUserInformation()?.await()?.also { userDataMsg = it }
        }catch (e:Throwable){
            if (e is CommandError){
                LogUtils.e("readUserInformation   it.errorType = ${e.errorType}")
            }
        }
        // A read failure or a missing manager leaves this null, so nothing is uploaded.
        if (userDataMsg == null) {
            return false
        }
        val isUpdateUserInfo = userDataMsg!!.updateStatus == 1

        LogUtils.d("读取码表用户配置信息 isUpdateUserInfo =$isUpdateUserInfo,  userDataMsg= $userDataMsg")

        // Upload and notify only when the device reports changed user data; otherwise report
        // false.
        if (isUpdateUserInfo) {
            val deviceUserDataBean = UpdatePersonalSettingsHelper().deviceUserInfoUploadToServer(this)
            igpService?.deviceUserDataChangedLiveDate?.postValue(deviceUserDataBean)
            return true
        }
        return false
    }

    private fun disconnectAndReconnect(e: Throwable?) {
        // Only a send timeout triggers a forced reconnect, and at most three times per handler
        // instance.
        if (e is CommandError && e.errorType == CommandErrorType.SendTimeOut) {
            if(disconnectAndReconnectCount >= 3){
                return
            }
            manager?.disconnect()?.done {
                reconnectDeviceAfterDeviceDisconnected()
                LogUtils.d("--连接相关-- ---获取活动列表or同步活动命令发送超时 主动断开连接然后重新连接--- $disconnectAndReconnectCount")
                // The counter rises only once the disconnect has completed, so a failed disconnect
                // does not use up an attempt.
                disconnectAndReconnectCount++
            }?.enqueue()
        }
    }

    /**
     * Yields null if neither callback fires within 12 s. When manager is null nothing resumes the
     * continuation, so the call always ends in null after the timeout.
     */
    private suspend fun disconnectWithTimeout() = withTimeoutOrNull(12 * 1000L) {
        suspendCancellableCoroutine<Boolean> { continuation ->
            manager?.disconnect()
                ?.done { continuation.resume(true) }
                ?.fail { _, _ -> continuation.resume(false) }
                ?.enqueue()
        }
    }

    /**
     * 根据过滤规则，过滤掉无效数据
     * @receiver 需要处理的数据列表
     * @param lastSendIndex 当前次数的开始处理index(针对代码)
     * @param dataSize 截取的子数据列表结束位置
     * @param invalidDataIndexList 当前子数据列表中的无效数据索引集合
     */
    private  fun <T> List<T>.filterValidData(
        lastSendIndex: Int,
        dataSize: Int,
        invalidDataIndexList: List<Int>
    ): MutableList<T> {
        val sendValidData = mutableListOf<T>()
        // The fold index counts from the start of the sub-list, so invalidDataIndexList holds
        // offsets from lastSendIndex. Example: lastSendIndex 4, dataSize 8, invalid [1] keeps
        // source items 4, 6 and 7.
        subList(lastSendIndex, dataSize).foldIndexed(sendValidData) { index, acc, t ->
            if(!invalidDataIndexList.contains(index)){
                acc.add(t)
            }
            acc
        }
        return sendValidData
    }
}
