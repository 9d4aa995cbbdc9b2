/*
 * Backs a device backup screen. It loads the cloud backup list for the connected device, uploads a
 * backup file read from the device, and downloads a chosen backup, sends it to the device and then
 * asks the device to use it. Screen state is held in Compose mutableStateOf fields and a
 * StateFlow. The upload and send jobs run in viewModelScope, hold isLoadIngShow for their whole
 * run, report results as Toasts on the given Activity, and silently reload the list after success.
 */
package com.melnevel.globalapp.devicemodule.sync.model

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CloudBackupItemInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceSyncViewModel : BaseViewModel() {

    var currentSnNum:String by mutableStateOf("")

    /**
     * Set true in the finally of every list load, whether it succeeded or failed, so the screen
     * can tell "not loaded yet" from "loaded but empty".
     */
    var isInitEd:Boolean by mutableStateOf(false)

    /**
     * Used only by the upload and send jobs; the list load signals through isRequesting instead.
     */
    var isLoadIngShow:Boolean by mutableStateOf(false)//全屏加载中

    /**
     * Each successful load replaces the whole list; a failed load keeps the previous list.
     */
    private val _cloudBackupList = MutableStateFlow<List<CloudBackupItemInfo>>(emptyList())
    val cloudBackupList = _cloudBackupList.asStateFlow()

    init {
        // The first load shows the request indicator; later reloads after an upload or send do
        // not.
        readCloudBackupList(true)
    }

    /**
     * isShowLoading only controls whether isRequesting is raised; the finally block always posts
     * false, even when it was never raised.
     */
    private fun readCloudBackupList(isShowLoading:Boolean){
        viewModelScope.launch {
            try {
                if(isShowLoading){
                    isRequesting.postValue(true)
                }
                val res =
                    newApiService.getDeviceCloudBackupList(currBleManagerHandler?.deviceInfo?.deviceName ?: "")
                val list: List<CloudBackupItemInfo> = res.data
                LogUtils.d("readCloudBackupList list size = ${list.size}")
                _cloudBackupList.emit(list)
            } catch (e: Exception) {
                LogUtils.e("getDeviceCloudBackupList exception = $e")
            }finally {
                isInitEd = true
                isRequesting.postValue(false)
            }
        }
    }

    //将当前设备的配置添加到云端
    fun addDeviceConfigToCloud(
        activity: Activity,
        deviceName: String,
        deviceSn: String,
        onProgressListener:(progress :Int)->Unit= {}
    ){
        viewModelScope.launch {
            try {
                isLoadIngShow = true
                // The device's progress callbacks are logged and forwarded to the caller's
                // listener while the backup file is read.
                val task = currBleManagerHandler?.manager?.deviceCloudSync
                    ?.getBackupFile { progress ->
                        LogUtils.d("addDeviceConfigToCloud progress: $progress")
                        onProgressListener(progress)
                    }?.retry(0)
                // The second component of the awaited result is used as the backup bytes. If there
                // is no handler or no result, this stays null, no file part is built, and the job
                // ends in the failure toast.
                val result = task?.await()
                val deviceNamePart = MultipartBody.Part.createFormData("deviceName", deviceName)
                val deviceSnPart = MultipartBody.Part.createFormData("deviceSn", deviceSn)
                val requestBody = result?.second?.let { bytes ->
                    bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size)
                }
                val filePart = requestBody?.let { MultipartBody.Part.createFormData("file", "file.bin", it) }
                // 没有备份数据时不上传，按失败处理
                val backupToCloudResult = if (filePart != null) {
                    newApiService.addDeviceConfigToCloud(deviceNamePart, deviceSnPart, filePart).data
                } else {
                    null
                }
                // Only an explicit true counts as success; both false and null show the failure
                // toast.
                if(backupToCloudResult == true){
                    Toast.makeText(activity, activity.getString(R.string.backup_successful), Toast.LENGTH_SHORT).show()
                    // The reload runs without the loading flag because the full-screen loader is
                    // already up.
                    readCloudBackupList(false)
                }else{
                    Toast.makeText(activity, activity.getString(R.string.backup_failed), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                LogUtils.e("addDeviceConfigToCloud exception = $e")
                Toast.makeText(activity, activity.getString(R.string.backup_failed), Toast.LENGTH_SHORT).show()
            }finally {
                isLoadIngShow = false
            }
        }
    }

    //下发备份文件到设备并使用该备份
    fun sendBackupFileToDevice(
        activity:Activity,
        filePath:String,
        fileName:String = "backupFile",
        fileExtension:String = "bin",
        onProgressListener:(progress :Int)->Unit = {}
    ){
        viewModelScope.launch {
            try {
                isLoadIngShow = true
                //下载文件
                val fileBytes = withContext(Dispatchers.IO) {
                    runCatching {
                        val fileBody = NewApiService.getInstance30().downloadFileByUrlSuspend(filePath).body()
                        fileBody?.bytes()
                    }.getOrNull()
                }

                // Stays null when the download gave no bytes or no device handler exists, which
                // counts as a failed send.
                var isSuccess : Boolean? = null
                if(fileBytes != null){
                    isSuccess = currBleManagerHandler?.manager?.deviceCloudSync
                        ?.sendBackupFileToDevice(fileBytes, fileName, fileExtension){progress->
                            LogUtils.d("下发备份文件到设备 progress: $progress")
                            onProgressListener(progress)
                        }
                        ?.retry(0)
                        ?.await()
                }

                if (isSuccess == true) {
                    Toast.makeText(activity, activity.getString(R.string.sent_success), Toast.LENGTH_SHORT).show()
                    readCloudBackupList(false)
                    // Errors from asking the device to use the backup are only logged. The success
                    // toast has already been shown and is not withdrawn.
                    val useBackupResult = runCatching {
                        currBleManagerHandler?.manager?.deviceCloudSync
                            ?.useBackupFile()
                            ?.retry(0)
                            ?.await()
                    }
                    if (useBackupResult.isSuccess) {
                        LogUtils.d("使用备份的结果 ===== ${useBackupResult.getOrNull()}")
                    }
                    if (useBackupResult.exceptionOrNull() != null) {
                        LogUtils.d("使用备份的异常了")
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.sent_failed), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                LogUtils.e("sendBackupFileToDevice exception = $e")
                Toast.makeText(activity, activity.getString(R.string.sent_failed), Toast.LENGTH_SHORT).show()
            }finally {
                isLoadIngShow = false
            }
        }
    }
}
