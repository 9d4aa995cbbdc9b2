/*
 * Error callback for the firmware upload flow. It logs the exception and shows a low-space toast
 * only when the error is a CommandError of type MemoryError. It then reports the failure to
 * analytics and closes the activity.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.widget.Toast
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import kotlinx.coroutines.flow.FlowCollector

class UploadErrorHandler(private val activity: UpdateFirmwareActivity) {
    suspend operator fun invoke(collector: FlowCollector<Byte>,e: Throwable){
        LogUtils.e("sendFirmwareToDevice 升级失败 重启码表命令 码表直接重启了 不回我 exception：${e.message}")
        if(e is CommandError && e.errorType== CommandErrorType.MemoryError){
            LogUtils.d("MemoryError-----")
            Toast.makeText(activity, R.string.insufficient_device_space_please_clean,Toast.LENGTH_SHORT).show()
        }
        // The firmware code falls back to 0 when there is no BLE manager handler, so the report is
        // still sent.
        FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(activity.viewModel.mBleManagerHandler?.firmwareCode?:0, "reboot 630 device fail")
        activity.finish()
    }

}
