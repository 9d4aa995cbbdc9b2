/*
 * Serves as a shared base for helpers that send to devices. It looks up the app's device service,
 * filters its handlers by function support and optionally readiness, and reports the result
 * through exactly one of three callbacks. It also offers a plain OK dialog for messages.
 * Subclasses call checkMultipleDevice and react in the callbacks, as SelectDevicesHelper does by
 * showing dialogs.
 */
package com.melnevel.globalapp.util.sendfile

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.util.CommonUtils

/**
 * 发送到设备帮助类
 */
open class SendHelper(private  var context: Context) {

    /**
     * Read once on first access, so if the app service is null then, it stays null for this
     * helper.
     */
    protected val igpDeviceService: IGPDeviceService ? by lazy {
        MelnevelApp.igpDeviceService
    }

    /**
     * 查询 设备 数量
     * @param isCheckConnected 是否检查连接状态
     */
    protected fun checkMultipleDevice(
        functionType: DeviceInformation.FunctionType,
        isCheckConnected: Boolean = true,
        onNone: () -> Unit,
        onSingle: (DeviceBleManagerHandler) -> Unit,
        onMultiple: (List<DeviceBleManagerHandler>) -> Unit
    ) {
        // With no service, it returns without calling any of the three callbacks.
        val handlers = igpDeviceService?.allBleManagerHandler ?: return

        if (handlers.isEmpty()) {
            // 未添加任何设备
            onNone()
        } else  {
            val selectDevices = handlers.filter {
                // 支持该功能的设备
                if (isCheckConnected) {
                    // A handler with a null manager fails this check, because null == true is
                    // false.
                    compatible(functionType, it) && it.manager?.isReady == true
                } else {
                    compatible(functionType, it)
                }
            }

            // For example, three handlers of which two are compatible and ready give onMultiple
            // with those two, and exactly one gives onSingle.
            if (selectDevices.isEmpty()) {
                // 未添加支持该功能的设备
                onNone()
            } else if (selectDevices.size == 1) {
                // 只有一个设备
                onSingle.invoke(selectDevices.first())
            } else {
                // 多个设备
                onMultiple.invoke(selectDevices)
            }
        }
    }

    fun String.replaceInvalidChar(): String {
        return CommonUtils.replaceInvalidChar(this)
    }


    protected fun showDialog(message: String) {
        AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }.create().apply {
                    show()
                    // The positive button exists only after show(), so its color must be set after
                    // that call.
                    getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(
                                    ContextCompat.getColor(context, R.color.colorPrimary)
                            )
                }
    }


    protected fun showPleaseConnectDeviceDialog() {
        showDialog(context.getString(R.string.please_connecting_the_device))
    }

}
