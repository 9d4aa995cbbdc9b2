/*
 * Keeps a device's training plan in step with the server over BLE. doTrainSendToDevice checks that
 * the device supports training plans and that a recent plan exists (unless forced), then reads the
 * device's schedule count. If the device holds a file, it is uploaded to OSS and reported through
 * syncTrainPlanStatus, and a new plan is downloaded and sent only when the stored time flag
 * differs from the current one. Otherwise the plan zip is downloaded and its entries are sent
 * straight away. Time flags live in one SPUtils store keyed by user id and manufactureData, and
 * progress is reported through the two listener fields.
 */
package com.melnevel.globalapp.util.helper

import com.blankj.utilcode.util.SPUtils
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SyncTrainPlanStatusBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.zip.ZipInputStream

class TrainHelper {


    companion object{

        /**
         * Name of the SPUtils store that holds both the send flags and the "syncState" flags, so
         * clearing it resets both kinds.
         */
        private const val   BG1_TRAIN_SCHEDULE_TIME_CONFIG = "BG1TrainScheduleTimeConfig"
        /**
         * Wipes every stored flag for all users and devices. After this, the next comparison
         * against a fresh time flag will not match, so a send or sync runs again.
         */
        fun clearTrainScheduleUpdateTime(){
            LogUtils.d("==== WatchUtil clearCityNameUpdateTime time")

            SPUtils.getInstance(BG1_TRAIN_SCHEDULE_TIME_CONFIG).apply {
                clear()
            }
        }
    }



    /**
     * The uid argument is a composite key built by callers: user id + "_" + manufactureData,
     * prefixed with "syncState" for the status sync.
     */
    private fun getTrainScheduleUpdateTime(uid: String): String {
        val key="CityNameUpdateTime_${UserIdentity().userId}"
        LogUtils.d("==== WatchUtil getCityNameUpdateTime time ${SPUtils.getInstance().getLong(key,0)}")
        return SPUtils.getInstance(BG1_TRAIN_SCHEDULE_TIME_CONFIG).run {
            getString(uid)
        }
    }

    private fun setTrainScheduleUpdateTime(uid: String,timeFlag:String) {
        LogUtils.d("==== WatchUtil setCityNameUpdateTime time $timeFlag")
        SPUtils.getInstance(BG1_TRAIN_SCHEDULE_TIME_CONFIG).apply {
            put(uid, timeFlag)
        }
    }



    /**
     * 下载数据
     */
    private suspend fun downloadScheduleZipFile(bleManagerHandler: DeviceBleManagerHandler): Map<String, ByteArray>?{
        // Runs the request on the IO dispatcher and returns null on a non-successful response or
        // any exception, so callers treat null as a download failure.
        return withContext(Dispatchers.IO) {
            var zipFileMap: Map<String, ByteArray>? = null
            try {
                LogUtils.d("doTrainSendToDevice 下载线程 ${Thread.currentThread().name}")
                val response: Response<ResponseBody> = NewApiService .getInstance()
                    .fetchRecentTrainPlan(
                        memberId=UserIdentity().userId.toString(),
                        deviceId= bleManagerHandler.deviceInfo?.manufactureData?:""
                    )
                if (response.isSuccessful) {
                    val data = response.body()?.bytes()
                    // A null body makes ByteArrayInputStream throw inside unzipByteArray. That
                    // exception is caught below, so the method returns null.
                    zipFileMap=unzipByteArray(data)
                }
            } catch (e: Exception) {
                LogUtils.d("训练文件下载失败 Exception : $e")
            }
            zipFileMap
        }

    }


    /**
     * Zip read errors are not caught here but propagate to the caller; downloadScheduleZipFile
     * catches them.
     */
    @Throws(IOException::class)
    internal  fun unzipByteArray(zipData: ByteArray?): Map<String, ByteArray> {
        val results = mutableMapOf<String, ByteArray>()

        // 创建zip输入流，自动关闭
        ZipInputStream(ByteArrayInputStream(zipData)).use { zipInputStream ->
            var entry = zipInputStream.nextEntry

            while (entry != null) {
                // 获取文件名和内容
                val fileName = entry.name
                // readBytes stops at the end of the current entry, so each value holds exactly one
                // file's bytes. A repeated entry name overwrites the earlier value.
                val fileContent = zipInputStream.readBytes()

                // 存入结果Map
                results[fileName] = fileContent

                // 移动到下一个条目
                entry = zipInputStream.nextEntry
            }
        }

        return results
    }


    /**
     * 下发数据
     */
    private suspend fun downloadAndSendTheTrainingPlanToDevice(bleManagerHandler: DeviceBleManagerHandler) {
        // A null result means the download or unzip failed.
        val filesMap = downloadScheduleZipFile(bleManagerHandler)
        // Status 1 fires even when the download failed; status 2 then follows at the end of this
        // method.
        statusListener?.invoke(1)
        LogUtils.d("doTrainSendToDevice emptyState file name map  ==== :${filesMap} ")

        val resultList= mutableListOf<Boolean>()
        if (filesMap != null) {
            val files= mutableListOf<Pair<String,ByteArray>>()
            filesMap.forEach {
                // Every ".fit" in the name is removed, for example "week1.fit" becomes "week1",
                // before the name is handed to the device.
                files.add(Pair<String,ByteArray>(it.key.replace(oldValue = ".fit",""),it.value))
            }
            runCatching {
                // A missing manager or delegate throws here, so that case takes the failure
                // branch. The progress total passed to the listener is the number of zip entries.
                bleManagerHandler.manager?.trainPlanDelegate?.sendScheduleAndCourseFile(files, onProgress = {
                        index, progress ->
                    sendScheduleProgressListener?.invoke(index, progress,filesMap.size)
                    LogUtils.d("doTrainSendToDevice 下发训练文件 index $index， progress: $progress")
                })?:throw Exception("下发训练文件失败 null")
            }.onSuccess {
                resultList.add(true)
                val timeFlag = DigitalDisplayUtil.getDisplayTimeByTimestamp2(System.currentTimeMillis())
                LogUtils.d("doTrainSendToDevice 结果: success ==== timeFlag $timeFlag")
                // The flag is saved only after a successful send, under the same key that
                // uploadDeviceScheduleFileToServer reads. If deviceInfo is null, the key ends in
                // "_null".
                setTrainScheduleUpdateTime(UserIdentity().userId.toString()+"_"+bleManagerHandler.deviceInfo?.manufactureData, timeFlag)


            }.onFailure {
                resultList.add(false)
                LogUtils.d("doTrainSendToDevice 失败:${it.message}")
            }
        }
        // Status 2 is reported for a failed download or a failed send, and status 3 otherwise.
        if (filesMap == null || resultList.contains(element = false)){
            statusListener?.invoke(2)
        }else{
            statusListener?.invoke(3)
        }
    }


    private suspend fun readTrainScheduleFile(bleManagerHandler: DeviceBleManagerHandler){
        runCatching {
            val manager = bleManagerHandler.manager
            // The second element of the awaited pair is taken as the file content. A null anywhere
            // along the chain is turned into an exception, which reports status 2.
            manager?.trainPlanDelegate?.readScheduleFile()?.retry(0)?.await()?.second?:throw Exception("读取训练计划文件失败 null")
        }.onSuccess {
            LogUtils.d("doTrainSendToDevice 结果: ${it.size}")
            // A non-empty file is uploaded first. An empty one is treated like an empty device,
            // and the plan is downloaded and sent.
            if (it.isNotEmpty()){
                uploadDeviceScheduleFileToServer(bleManagerHandler,it)

            }else{
                downloadAndSendTheTrainingPlanToDevice(bleManagerHandler)
            }
        }.onFailure {
            statusListener?.invoke(2)
            LogUtils.d("失败:${it.stackTraceToString()}")
        }

    }

    /**
     * Uploads the device's file, tells the server the uploaded name, then decides whether a fresh
     * plan must be sent.
     */
    private suspend fun uploadDeviceScheduleFileToServer(bleManagerHandler: DeviceBleManagerHandler, byteArray: ByteArray) {
        LogUtils.d("doTrainSendToDevice unEmptyState file size ==== :${byteArray.size} ")

        runCatching {
            OssUtil.uploadFileToOSSWithTimeout(uploadData = byteArray)
        }.onSuccess { fileName ->
            LogUtils.d("doTrainSendToDevice uploadFileToOSS result ==== :${byteArray} fileName ${fileName}")
            val timeFlag = DigitalDisplayUtil.getDisplayTimeByTimestamp2(System.currentTimeMillis())
            val localTimeFlag=  getTrainScheduleUpdateTime(UserIdentity().userId.toString()+"_"+bleManagerHandler.deviceInfo?.manufactureData)

            runCatching {
                // If data is null or not a Boolean, the cast throws; that is handled below as
                // failure with status 2.
                NewApiService.getInstance().syncTrainPlanStatus(
                    request = SyncTrainPlanStatusBean(fileName.orEmpty(),bleManagerHandler.deviceInfo?.manufactureData?:"")
                ).data as Boolean
            }.onSuccess {
                LogUtils.d("doTrainSendToDevice 结果: success ==== timeFlag $timeFlag localTimeFlag ${localTimeFlag}")
                if (it){
                    // If the last successful send for this user and device stored the same flag
                    // string as now, the download is skipped and success is reported. Any other
                    // stored value, including none, triggers a new download and send.
                    if (timeFlag!=localTimeFlag){
                        //批量下发至设备
                        downloadAndSendTheTrainingPlanToDevice(bleManagerHandler)
                    }else{
                        statusListener?.invoke(3)
                    }
                }else{
                    statusListener?.invoke(2)
                    LogUtils.d("doTrainSendToDevice 结果: result fail")


                }
            }.onFailure {
                statusListener?.invoke(2)
            }



        }.onFailure {
            // Only OSS upload failures log their error type and code, but every upload failure
            // reports status 2.
            when(it){
                is OssUtil.OssUploadFailureException->{
                    LogUtils.e("doTrainSendToDevice Oss upload----- onUploadFailure---errorType = ${it.errorType?.name} , errorCode = ${it.errorCode}")

                }

            }
            statusListener?.invoke(2)
        }

    }



    /**
     * 监听训练下发进度
     * 0：准备中
     * 1：下载完成，开始下发
     * 2：结束，失败
     * 3：结束，成功
     */
    var statusListener: ((Int) -> Unit)? = null



    /**
     * Called for each progress callback from the device with the file index, the progress value
     * and the total number of files in the downloaded zip.
     */
    var sendScheduleProgressListener:((index:Int, progress:Int, total:Int)-> Unit)?=null

    /**
     * Entry point for a send. isForce skips the server check for a recent plan, but the device
     * compatibility check still applies.
     */
    suspend fun doTrainSendToDevice(bleManagerHandler: DeviceBleManagerHandler,isForce:Boolean = false){
        val name = bleManagerHandler.deviceInfo?.isCompatible(
            DeviceInformation.FunctionType.TRAINING_PLAN_FUNCTION
        )?:false
        LogUtils.d("doTrainSendToDevice name $name")
        // An unsupported device or missing device info returns without any status callback.
        if (!name) return

         val result = runCatching {
             if (isForce){
                 true
             }else{
                 val remote = NewApiService.getInstance().hasCreatedTrainPlanRecent()
                 remote.data as Boolean
             }
         }

        // A failed request or a non-Boolean result counts as no recent plan, and the method
        // returns silently.
        val hasPlan = result.getOrNull() ?: false
        LogUtils.d(" doTrainSendToDevice 训练下发接口请求结果 ===== ${hasPlan}")
        if (!hasPlan) return
        // Status 0 is sent only after both checks pass, so a listener sees 0 only when a sync
        // actually starts.
        statusListener?.invoke(0)



        runCatching {
            //请求设备获取是否有训练文件
            val manager = bleManagerHandler.manager
            // This is null when the manager or delegate is missing, which leads to status 2 below.
            manager?.trainPlanDelegate?.readScheduleCount()?.retry(0)?.await()
            }.onSuccess {
            LogUtils.d("结果: ${it}")
            if (it != null) {
                when {
                    // A count of 0 or less means the device has no plan file, so the new plan is
                    // downloaded and sent directly.
                    it>0->{
                        //设备上已有训练文件
                        readTrainScheduleFile(bleManagerHandler)
                    }else->{
                    downloadAndSendTheTrainingPlanToDevice(bleManagerHandler)
                    }

                }
            } else {
                statusListener?.invoke(2)
            }

        }.onFailure {
            statusListener?.invoke(2)
            LogUtils.d("失败:${it.stackTraceToString()}")
        }


    }

    /**
     * Uploads the device's schedule file once per time flag and scheduleId, without invoking any
     * listener. Every failure returns quietly, so the next call tries again.
     */
    suspend fun trainingStatusSyn(bleManagerHandler: DeviceBleManagerHandler, scheduleId: Long?){
        //比较本地缓存的时间戳
        val timeFlag = DigitalDisplayUtil.getDisplayTimeByTimestamp2(System.currentTimeMillis())+scheduleId
        // The "syncState" prefix keeps these flags apart from the send flags that share the same
        // store.
        val localTimeFlag=  getTrainScheduleUpdateTime("syncState"+UserIdentity().userId.toString()+"_"+bleManagerHandler.deviceInfo?.manufactureData)
        LogUtils.d("课程完成同步到后台-> last = $localTimeFlag ,curr =  $timeFlag")
        if (localTimeFlag!=timeFlag){
            //请求设备获取是否有训练文件
            val count = runCatching {
                val manager = bleManagerHandler.manager
                manager?.trainPlanDelegate?.readScheduleCount()?.retry(0)?.await()
            }.onFailure {
                LogUtils.d("课程完成同步到后台-> 失败:${it.stackTraceToString()}")
            }.getOrNull()?:return
            if (count <= 0) return
            //获取训练文件
            val byteArray = runCatching {
                val manager = bleManagerHandler.manager
                manager?.trainPlanDelegate?.readScheduleFile()?.retry(0)?.await()?.second
            }.onFailure {
                LogUtils.d("课程完成同步到后台-> 失败:${it.stackTraceToString()}")
            }.getOrNull()?:return

            // An empty file is neither uploaded nor recorded.
            if (byteArray.isNotEmpty()){
                val file = runCatching {
                    OssUtil.uploadFileToOSSWithTimeout(uploadData = byteArray)
                }.onFailure {
                    when(it){
                        is OssUtil.OssUploadFailureException->{
                            LogUtils.e("课程完成同步到后台-> onUploadFailure---errorType = ${it.errorType?.name} , errorCode = ${it.errorCode}")
                        }
                    }
                }.getOrNull()?:return
                //执行同步方法
                val remoteResult = runCatching {
                    NewApiService.getInstance().syncTrainPlanStatus(
                        request = SyncTrainPlanStatusBean(file.orEmpty(), bleManagerHandler.deviceInfo?.manufactureData ?: "")
                    ).data as Boolean
                }.getOrNull()
                LogUtils.d("课程完成同步到后台-> 结果: success ==== timeFlag $timeFlag")
                // The flag is stored only when the server confirms with true. A false, a failed
                // request or a bad cast leaves the old flag, so the sync is retried.
                if (remoteResult == true){
                    setTrainScheduleUpdateTime("syncState"+UserIdentity().userId.toString()+"_"+bleManagerHandler.deviceInfo?.manufactureData,timeFlag)
                }
            }

        }else{
            LogUtils.d("课程完成同步到后台-> 结果: 已经同步过了")
        }


    }
}
