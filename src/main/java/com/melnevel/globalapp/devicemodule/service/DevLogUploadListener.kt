/*
 * Handles the result of one log file upload to object storage and counts it on the
 * DeviceBleManagerHandler, which all listeners in a batch share. A success records the stored
 * object name and the log's own name. Both paths increment uploadCount, and the listener whose
 * count reaches logNum calls insertDeviceLogToWeb.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.Log
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.OssUtil

class DevLogUploadListener(
    private val handler: DeviceBleManagerHandler,
    private val logMsg: Log.log_msg,
    private val logNum: Int?
) : OssUtil.OnUploadListener2 {

    override fun onUploadFailure(
        errorType: OssUtil.ErrorType,
        errorCode: Int,
        errorMsg: String,
        objectName: String
    ) {
        LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")
        handler.uploadCount++
        if (logNum == handler.uploadCount) {
            if (handler.fileNameList.isNullOrEmpty())
                return
            handler.insertDeviceLogToWeb()
        }
    }

    override fun onUploadSuccess(objectName: String) {
        handler.fileNameList.add(objectName)
        handler.originalFileNameList.add(logMsg.logName)
        handler.uploadCount++
        if (logNum == handler.uploadCount) {
            handler.insertDeviceLogToWeb()
        }
    }
}
