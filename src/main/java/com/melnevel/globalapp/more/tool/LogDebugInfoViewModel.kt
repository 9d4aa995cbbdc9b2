/*
 * Gathers phone details into logDebugInfo, then sends them to the server as a debug record. The
 * record goes either on its own or with logs read from the connected device over BLE. uploadLog
 * asks the device how many logs it holds. With zero, it calls insertPhoneDebugInfo straight away.
 * Otherwise it reads each log, uploads its content through OssUtil and appends the returned object
 * name and the log's own name to the two lists. uploadCount and logNum track the batch. Once every
 * log has finished, insertDeviceLogToWeb sends the names, or failBatch ends the batch.
 * getPhoneInfo's posted value must have been delivered first, because both insert methods
 * dereference logDebugInfo.value with !!.
 */
package com.melnevel.globalapp.more.tool

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.Log
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogDebugInfoViewModel : BaseViewModel() {

    /**
     * Number of logs the device reported for the current batch; the batch ends when uploadCount
     * reaches it, and it is reset to 0 afterwards.
     */
    private var logNum = 0

    /**
     * Logs finished in this batch; successes, upload failures and read failures all count, so the
     * batch still ends when some logs fail.
     */
    private var uploadCount = 0

    var loadDataUidEncrypted: String = ""
    val logDebugInfo = MutableLiveData<LogDebugInfo>()
    val isUploadSuccess = MutableLiveData<Boolean>()

    //本次上传文件的所有文件名，是个列表
    var fileNameList: MutableList<String> = mutableListOf()

    //本次上传原始文件的所有文件名
    var originalFileNameList: MutableList<String> = mutableListOf()

    /**
     * Uses postValue, so the new value reaches logDebugInfo.value only after the main thread
     * handles the post.
     */
    fun getPhoneInfo(context: Context, activity: Activity) {
        logDebugInfo.postValue(
                LogDebugInfo(
                        appVer = Utils.getVerName(context),
                        mobileVer = Utils.getSystemVersion(),
                        mobile = Utils.getSystemModel(),
                        network = Utils.getNetworkState(context),
                        resolution = Utils.getDensity(activity).toString()
                )
        )
    }

    /**
     * Sets both name lists on the LogDebugInfo object held in logDebugInfo, then posts it. Any
     * HTTP response resets the batch and reports response.isSuccessful, so an error status ends
     * the batch as unsuccessful. A network failure goes through failBatch instead.
     */
    fun insertDeviceLogToWeb() {
        NewApiService.create().insertDebugLog(logDebugInfo.value!!.also {
            it.fileNames = fileNameList
            it.originalFileNames = originalFileNameList
        }).enqueue(object : Callback<ResultData<Boolean>> {
            override fun onFailure(call: Call<ResultData<Boolean>>, t: Throwable) {
                failBatch()
            }

            override fun onResponse(call: Call<ResultData<Boolean>>, response: Response<ResultData<Boolean>>) {
                isRequesting.postValue(false)
                isUploadSuccess.postValue(response.isSuccessful)
                uploadCount = 0
                logNum = 0
                fileNameList.clear()
                originalFileNameList.clear()
            }
        })
    }

    fun insertPhoneDebugInfo() {
        isRequesting.postValue(true)
        // Sends the record without file names; uploadLog uses this when the device reports zero
        // logs.
        NewApiService.create().insertDebugLog(logDebugInfo.value!!).enqueue(object : Callback<ResultData<Boolean>> {
            override fun onResponse(call: Call<ResultData<Boolean>>, response: Response<ResultData<Boolean>>) {
                isRequesting.postValue(false)
                isUploadSuccess.postValue(response.isSuccessful)
            }

            override fun onFailure(call: Call<ResultData<Boolean>>, t: Throwable) {
                isRequesting.postValue(false)
                isUploadSuccess.postValue(false)
            }
        })
    }

    /**
     * Resets the counters and lists so that the next uploadLog starts a new batch from zero.
     */
    private fun failBatch() {
        isRequesting.postValue(false)
        isUploadSuccess.postValue(false)
        uploadCount = 0
        logNum = 0
        fileNameList.clear()
        originalFileNameList.clear()
    }

    fun uploadLog() {
        isRequesting.postValue(true)
        // The error type must be OK to continue; a null error fails the comparison and takes the
        // failure branch.
        currBleManagerHandler?.manager?.readLogNumber()?.enqueue { device: BluetoothDevice?, logNumber: Log.log_msg?, e: CommandError? ->
            if (e?.errorType == CommandErrorType.OK) {
                LogUtils.d("onReadLogNumber: num = " + logNumber!!.logNum)
                if (logNumber.logNum == 0) {
                    insertPhoneDebugInfo()
                } else {
                    // Set before any read is queued, because every completion callback compares
                    // uploadCount against it.
                    logNum = logNumber.logNum
                    val num = logNumber.logNum
                    // Queues one readLog per reported log without passing an index; for example,
                    // num = 3 queues three reads, and the batch ends on the third completion.
                    for (i in 0 until num) {
                        currBleManagerHandler?.manager?.readLog()?.enqueue { device, log, e ->
                            if (e?.errorType == CommandErrorType.OK && log != null) {
                                LogUtils.e("onReadLog: logName = " + log.logName + " , size = " + log.content.toByteArray().size)
                                OssUtil.uploadFile2(uploadData = log.content.toByteArray(), callback = object : OssUtil.OnUploadListener2 {

                                    override fun onUploadFailure(errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String) {
                                        LogUtils.e("ErrorType = " + errorType.name + " , errorCode = " + errorCode + " , errorMsg = " + errorMsg)
                                        uploadCount++
                                        if (uploadCount == logNum) {
                                            // With no successful uploads there are no names to
                                            // send, so the batch fails. With some successes, say 2
                                            // of 3, the record is still sent with those 2 names.
                                            if (fileNameList.isEmpty()) {
                                                failBatch()
                                                return
                                            }
                                            insertDeviceLogToWeb()
                                        }
                                    }

                                    override fun onUploadSuccess(objectName: String) {
                                        // Both lists grow together on each success, so the same
                                        // index in each refers to the same log.
                                        fileNameList.add(objectName)
                                        originalFileNameList.add(log.logName)
                                        uploadCount++
                                        if (uploadCount == logNum) {
                                            insertDeviceLogToWeb()
                                        }
                                    }
                                })
                            } else {
                                // A log that cannot be read counts toward uploadCount like a
                                // failed upload.
                                uploadCount++
                                if (uploadCount == logNum) {
                                    if (fileNameList.isEmpty()) {
                                        failBatch()
                                    } else {
                                        insertDeviceLogToWeb()
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                isRequesting.postValue(false)
                isUploadSuccess.postValue(false)
            }
        }
    }
}
