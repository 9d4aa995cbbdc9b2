package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CheckResult
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.IgsNetworkUtils
import com.melnevel.globalapp.util.data_collection.GetActivityListDataCollection
import com.melnevel.globalapp.util.data_collection.GetActivityListStepName
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import java.util.concurrent.CopyOnWriteArrayList

internal class DeviceBleManagerHandler {
    private val mActivityLists: MutableList<ActivityListBean> = mutableListOf()
    private var mDeviceActivityFilesNumber: Int = 0
    private var getActivityListLog: CopyOnWriteArrayList<SyncActivityStepBean>? = null
    @Volatile
    private var deviceInfo: ScannedDevice? = null
    private var manager: IGPDeviceManager? = null

    suspend fun readActivityList(): List<ActivityListBean>? {
        // pbData is checked first because the paging check below dereferences it with !!.
        if (deviceInfo?.pbData == null) return null
        var distinctActivities: MutableList<HistoryActivity>?
        val isAvailable = IgsNetworkUtils.isAvailable()
        requestIsUseCFix()
        mDeviceActivityFilesNumber = 0

        // Treats the whole payload as a single frame, using its byte length for all three values
        // (0 when null). It also resets mDeviceActivityFilesNumber to 0 each time it runs.
        fun onCheckDataBytes(dataBytes: ByteArray?): CheckResult {
            mDeviceActivityFilesNumber = 0
            return CheckResult.CheckSuccessIsOneFrame(Triple(dataBytes?.size ?: 0, dataBytes?.size ?: 0, dataBytes?.size ?: 0))
        }


        //false:不支持指令交换读取， true：支持指令交换读取
        val supportPaging = ScanUtil.isSupportPaging(DeviceInformation.PagingInformation.Function.ACTIVITIES, deviceInfo?.pbData!!)
        if (supportPaging.not()) {
            // 获取设备运动文件列表
            val catchResult = runCatching {
                manager?.readActivityList()?.await()
            }.onSuccess { list ->

                GetActivityListDataCollection.addLog(this, GetActivityListStepName.ReadActivityList, "成功")


            }.onFailure { exception ->
                //断开连接
                disconnectAndReconnect(exception)
                GetActivityListDataCollection.addLog(
                    this, GetActivityListStepName.ReadActivityList, "失败 " + if (exception is CommandError) exception.errorType?.name
                    else exception.message
                )
                GetActivityListDataCollection.reportData(getActivityListLog)
            }
            // Rethrows only after the failure has been logged and reported and a reconnect has
            // been requested, so the caller still sees the original error.
            catchResult.exceptionOrNull()?.let { throw it }
            //读取设备运动文件
            val activities = catchResult.getOrNull()
            mDeviceActivityFilesNumber = activities?.size ?: 0
            distinctActivities = activities?.let { list ->
                list.forEach {
                    LogUtils.e("onReadActivityReceivedname${it.displayTime} , size = ${it.size} , localTime = ${it.localTime}")
                }
                // Entries sharing a displayTime are collapsed, and the first one read is kept.
                list.distinctBy { result ->
                    result.displayTime
                }.toMutableList()
            }
            // fit文件的文件名：本地时间减去8小时(28800秒)后格式化
            val fileNameList: List<String>? = distinctActivities?.let { list ->
                list.map {
                    // The file name is formatted from localTime less 28800 seconds (8 hours). For
                    // example, localTime 1000000 is formatted as 971200.
                    FitUtil.convertFitTimeToString(it.localTime.toLong() - 28800L, "yyyy-MM-dd-HH-mm-ss") + ".fit"
                }
            }
            LogUtils.e("onReadActivityReceived  mDeviceActivityFilesNumber = ${mDeviceActivityFilesNumber} , fileNameList = $fileNameList")
            when {
                // An empty or missing list returns null, the same as having no device data.
                fileNameList.isNullOrEmpty() -> {
                    return null
                }

                else -> {
                    // Offline, upload status comes from the local database alone. Online, the
                    // generated file names are used as well.
                    if (isAvailable.not()) {
                        return setActivityUploadedStatusCompareWithLocalDatabase(distinctActivities)
                    } else {
                        return setActivityUploadedStatus(distinctActivities, fileNameList)
                    }
                }
            }

        } else {
            // 分页读取设备运动文件列表
            val readActivityListResult = runCatching {
                // Unlike onCheckDataBytes, this check leaves mDeviceActivityFilesNumber untouched.
                manager?.readActivityListInformation()
                    ?.setOnCheckDataBytes { dataBytes ->
                        CheckResult.CheckSuccessIsOneFrame(Triple(dataBytes?.size ?: 0, dataBytes?.size ?: 0, dataBytes?.size ?: 0))
                    }
                    ?.await()
            }

            readActivityListResult.onSuccess { resultAny ->
                GetActivityListDataCollection.addLog(this, GetActivityListStepName.ReadFileNum, "成功")
            }
            // A failed file-count read is logged and reported but does not trigger
            // disconnectAndReconnect.
            readActivityListResult.onFailure { exception ->
                GetActivityListDataCollection.addLog(
                    this, GetActivityListStepName.ReadFileNum, "失败 " + if (exception is CommandError) exception.errorType?.name
                    else exception.message
                )

                GetActivityListDataCollection.reportData(getActivityListLog)
            }
            readActivityListResult.exceptionOrNull()?.let { throw it }
            val listInformation: Common.file_list_get_message? = readActivityListResult.getOrNull()
            LogUtils.d("readActivityListInformation listInformation = $listInformation")
            val maxNumber = listInformation!!.fileListSupportNumMax
            val number = listInformation.fileNum
            // This is set before the page is read, but onCheckDataBytes resets it to 0 during that
            // read.
            mDeviceActivityFilesNumber = listInformation.fileNum
            if (number == 0) {
                return null
            } else {
                // mActivityLists.size is the next index to read, so when it equals number every
                // file has been read and nothing is fetched.
                if (mActivityLists.size == number) {
                    return null
                } else {
                    // 获取设备运动文件
                    val indexStart: Int = mActivityLists.size
                    // Indexes are inclusive and each page holds at most maxNumber entries. For
                    // example, with number 25 and maxNumber 10, size 0 gives 0..9 and size 20
                    // gives 20..24.
                    val indexEnd: Int = (if (number - mActivityLists.size >= maxNumber) {
                        mActivityLists.size + maxNumber
                    } else {
                        number
                    }) - 1
                    LogUtils.d("""indexStart = $indexStart  , indexEnd = $indexEnd""")
                    val resultActivityList: Result<Any?> = runCatching {
                        manager?.readActivityList(
                            Common.file_list_get_message.newBuilder()
                                .setFileIndexStart(indexStart)
                                .setFileIndexEnd(indexEnd)
                                .build()

                        )
                            ?.setOnCheckDataBytes(::onCheckDataBytes)
                            ?.await()
                    }

                    // A successful paged read resets the reconnect count. The non-paged path never
                    // does.
                    resultActivityList.onSuccess { resultAny ->
                        GetActivityListDataCollection.addLog(this, GetActivityListStepName.ReadActivityList, "成功")
                        //连接成功
                        restDisconnectAndReconnectCount()
                    }

                    resultActivityList.onFailure { exception ->
                        //断开连接
                        disconnectAndReconnect(exception)

                        GetActivityListDataCollection.addLog(
                            this, GetActivityListStepName.ReadActivityList, "失败 " + if (exception is CommandError) exception.errorType?.name
                            else exception.message
                        )
                        GetActivityListDataCollection.reportData(getActivityListLog)
                    }

                    resultActivityList.exceptionOrNull()?.let { throw it }
                    // The result is typed Any?, so anything other than a List gives null here and
                    // the method returns null.
                    distinctActivities = (resultActivityList.getOrNull() as? List<HistoryActivity>)?.let { list ->
                        list.forEach {
                            LogUtils.e("onReadActivityReceived name：${it.displayTime} , size = ${it.size} , localTime = ${it.localTime}")
                        }
                        list.distinctBy { result ->
                            result.displayTime
                        }.toMutableList()
                    }
                    // fit文件的文件名：本地时间减去8小时(28800秒)后格式化
                    val fileNameList: List<String>? = distinctActivities?.map { displayTime ->
                        FitUtil.convertFitTimeToString(displayTime.localTime.toLong() - 28800L, "yyyy-MM-dd-HH-mm-ss") + ".fit"
                    }
                    LogUtils.e("onReadActivityReceived  mDeviceActivityFilesNumber = ${mDeviceActivityFilesNumber} ,fileNameList = $fileNameList")
                    when {
                        fileNameList.isNullOrEmpty() -> {
                            return null
                        }

                        else -> {
                            if (isAvailable.not()) {
                                return setActivityUploadedStatusCompareWithLocalDatabase(distinctActivities)
                            } else {
                                return setActivityUploadedStatus(distinctActivities, fileNameList)
                            }
                        }
                    }
                }
            }
        }
    }

}
