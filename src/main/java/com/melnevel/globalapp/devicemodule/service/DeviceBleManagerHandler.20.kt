package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceBleManagerHandler {

    @Volatile
    var deviceInfo: ScannedDevice? = null

    var manager: IGPDeviceManager? = null
    private var isReconnect = false
    private var groupTrackJob: Thread? = null
    private var isFirstConnection: Boolean = false
    private var isRunning = false
    private var handlerMainScope: CoroutineScope = MainScope()


    fun afterBind(device: BluetoothDevice?) {
        LogUtils.d("--连接相关-- afterBind, deviceName=${device?.name} ,address=${device?.address}")
        // Bonded is set before the async reads, so it stays even if the firmware read or bonding
        // status fails.
        setDeviceConnectStatus(ConnectStatus.Bonded)

        handlerMainScope.launch {
            try {
                readDeviceFirmwareVersion()
                // A null deviceInfo counts as generation 1, so only generation 2 devices get the
                // bonding status.
                if ((deviceInfo?.generation ?: 1) == 2) {
                    val checkDevice = manager?.sendBondingStatus(
                        BleData(1, UserIdentity().userIdEncrypted)
                    )?.await()
                    LogUtils.d("sendBondingStatus  isSuccess = $checkDevice")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun afterDeviceReadyForVerificationCode(device: BluetoothDevice?) {
        // The pairing code is shown only on a first, non-reconnect connection; otherwise binding
        // goes straight on.
        if (isReconnect || !isFirstConnection) {
            afterBind(device)
        } else {
            MainScope().launch {
                // Always three digits, 100 to 999.
                val randoms = (100..999).random().toString()
                LogUtils.d("randoms = $randoms")
                val result = getPairingCode(randoms)
                result.onSuccess {
                    LogUtils.d("--连接相关-- 获取配对码 onSuccess = $it")
                    popupPairingBoxLiveData.postValue(randoms)
                }
                // A rejected code falls back to a plain bind instead of leaving the connection
                // stuck.
                result.onFailure {
                    LogUtils.d("--连接相关-- 获取配对码 onFailure = $it")
                    afterBind(device)
                }
            }
        }
    }


    /**
     * 自动删除设备上已经同步的拟合文件
     * 当设备文件列表数量达到设备最大可存文件数量时：
     * 从已上传的文件中选择最后9条进行删除
     * 删除后通过递归再次判断，直到文件数量低于上限或没有已上传文件时，执行获取设备数据（同步运动数据）方法
     */
    suspend fun automaticallyDeleteOldSyncedFitFiles() {
        val backList = runCatching {
            manager?.readActivityList()?.await()
        }.onFailure {
            LogUtils.e(" readActivityList error $it")
        }.getOrNull()
        // Null covers a timeout, a read error or a missing manager; in all these cases
        // fetchDeviceData is skipped too.
        if (backList == null) {
            //请求可能会超时或者请求错误
            return
        }
        // Entries sharing a displayTime count once toward the size compared with
        // deviceMaxActivityFileNum.
        val activityList: MutableList<HistoryActivity> =
            backList.distinctBy { it.displayTime }.toMutableList()
        // Names stay index-aligned with activityList, which setActivityUploadedStatus relies on to
        // pair each file with its activity.
        val listTemp = activityList.map {
            //本地时间减去8小时后生成文件名
            "" + FitUtil.convertFitTimeToString(
                it.localTime - (8 * 3600),
                "yyyy-MM-dd-HH-mm-ss"
            ) + ".fit"
        }
        val list = setActivityUploadedStatus(activityList, listTemp)
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - size:${list.size}")


        //非满存时不删除
        if (list.size < deviceMaxActivityFileNum) {
            fetchDeviceData()
            return
        }
        val isAllNotUploaded = list.all { it.fileStatus != ActivityFileStatus.Uploaded }
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - isAllNotUploaded:${isAllNotUploaded}")
        if (isAllNotUploaded) {
            //全满存 都没同步 那就不能删除
            fetchDeviceData()
            return
        }
        val deleteActivityList = list.filter {
            it.fileStatus == ActivityFileStatus.Uploaded
        }.takeLast(9).map {
            it.activity.localTime
        }
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - deleteActivityList:${deleteActivityList.size}")
        // Each pass reads the list again, and the recursion ends only through the two early
        // returns above.
        deleteActivityFitFile(deleteActivityList)
        //删完进行递归判断
        automaticallyDeleteOldSyncedFitFiles()
    }

    fun cancelGroupTrack() {
        val groupID = LocalCacheManager.getInstance().groupID
        // groupID is read before the cache is cleared below, so the cancel request still carries
        // the old ID even though it runs after the reset.
        handlerMainScope.launch {
            cancelGroupTrackRequest(groupID)
        }
        isRunning = false
        groupTrackJob = null
        LocalCacheManager.getInstance().saveGroupID("")
        LocalCacheManager.getInstance().saveGroupUpdateInterval(5)
    }

    /**
     * 处理通过蓝牙连接来发送离线星历
     * 1.判断当前的离线星历数据是否已经需要更新
     * 2.更新离线星历数据到设备
     */
    suspend fun checkAndSendOfflineEphemeris() {
        if (manager?.isReady == true) {
            withContext(Dispatchers.IO) {
                // Any null in this chain counts as unsupported.
                val isSupport =
                    deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.SEND_OFFLINE_AGPS_MODULE) == true
                if (isSupport) {
                    val devName = deviceInfo?.deviceName
                    LogUtils.d("checkAndSendOfflineEphemeris start devName = $devName ${isNeedUpdateOfflineAGPS()}")
                    if (isNeedUpdateOfflineAGPS()) {
                        sendOfflineAGPS {
                            if (it) {
                                LogUtils.e("离线星历 发送成功 devName = $devName")
                            } else {
                                LogUtils.e("离线星历 发送失败 devName = $devName")
                            }
                        }
                    }
                }


            }
        }
    }


}
