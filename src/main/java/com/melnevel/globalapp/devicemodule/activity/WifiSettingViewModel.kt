/*
 * Sends the connected device, over BLE, the two server endpoints it uses to check and upload ride
 * files, optionally with an auto-upload switch. sendWiFiURL does nothing when no BLE manager is
 * available, and logs the device's reply only when the command reports OK.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class WifiSettingViewModel : BaseViewModel() {
    val commandTimeoutLiveData = MutableLiveData<WriteCommand>()


    //发送app URL 给设备
    //isAutoUpload非空则发送给设备, true-- 自动上传(status=0)，false-- 不自动上传(status=1)
    fun sendWiFiURL(isAutoUpload: Boolean? = null) {
        // Returns before building anything if the device service, its handler or its manager is
        // null, so no command is queued.
        val manager = MelnevelApp.igpDeviceService?.bleManagerHandler?.manager ?: return
        val newBuilder = CyclingData.cycling_data_auto_upload_message.newBuilder()
        newBuilder.cyclingDataCheckUrl = Constants.WIFI_AUTO_UPLOAD_APIHOST +
                "/v6.0/activity/CheckIfUpload"
        newBuilder.cyclingDataUrl =
            Constants.WIFI_AUTO_UPLOAD_APIHOST + "/v6.0/activity/UploadFile"
        isAutoUpload?.let {
            // When isAutoUpload is null, status is never set on the builder and only the two URLs
            // are filled in.
            newBuilder.status = if (it) 0 else 1
        }
        val build = newBuilder.build()
        val setWiFiUpload = manager.setWiFiUpload(build)
        // The command runs asynchronously; a failure is not logged or reported.
        setWiFiUpload?.enqueue { device, result, error ->
            if (error?.errorType == CommandErrorType.OK) {
                LogUtils.d("setWiFiUpload  result =$result")
            }

        }
    }
}
