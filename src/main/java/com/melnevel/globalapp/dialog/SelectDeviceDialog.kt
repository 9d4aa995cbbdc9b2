/*
 * Shows a dialog listing connected devices that support the stage function and hands the one the
 * user picks to a caller-supplied callback. onCreateView builds the Compose list from getHandlers,
 * and onStart then sizes and centres the dialog window. The caller sets onSendToDevice before
 * showing the dialog.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.uic.compose.DeviceSelectView

class SelectDeviceDialog : DialogFragment() {
    private val igpDeviceService by lazy {
        MelnevelApp.igpDeviceService
    }

    companion object {
        fun newInstance() = SelectDeviceDialog()
    }

    /**
     * Called with the picked handler just before the dialog dismisses; if it is null, a pick only
     * closes the dialog.
     */
    var onSendToDevice: ((DeviceBleManagerHandler) -> Unit)? = null

    /**
     * Keeps handlers that are compatible with the type and whose manager reports ready. A null
     * service, handler list or manager yields no entries, so the list may be empty.
     */
    private fun getHandlers(type: DeviceInformation.FunctionType): List<DeviceBleManagerHandler> =
        igpDeviceService?.allBleManagerHandler?.filter {
            compatible(type, it) && it.manager?.isReady() == true // 设备已经连接
        } ?: emptyList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // getHandlers is called during composition, so the list reflects device state when the
        // content is composed.
        view.setContent {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                DeviceSelectView(
                    getHandlers(DeviceInformation.FunctionType.SUPPORT_STAGE),
                    view.context.getString(R.string.select_support_the_function_device),
                    onDismissRequest = {
                        dismiss()
                    },
                    onSelectListener = {
                        onSendToDevice?.invoke(it)
                        dismiss()
                    }
                )
            }
        }
        return view
    }

    override fun onStart() {
        // super.onStart runs first so the dialog window exists; width then fills the screen,
        // height wraps the list, and the default background is made transparent.
        super.onStart()
        dialog?.run {
            window?.run {
                attributes = attributes.apply {
                    gravity = Gravity.CENTER
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    }
}
