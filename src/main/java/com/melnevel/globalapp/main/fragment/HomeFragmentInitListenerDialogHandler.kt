/*
 * Dialog callback that opens a firmware screen for the fragment's current main device, choosing
 * the screen by the generation of the device type. Generations 2 and 3 open firmware detection.
 * Any other generation, or a null generation, opens firmware update. Both screens receive the
 * device name, true and the device address.
 */
package com.melnevel.globalapp.main.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity

//第2、3代设备，进入固件检测页面
//其他设备，进入固件更新页面
internal class HomeFragmentInitListenerDialogHandler(
    private val fragment: HomeFragment
) :
    Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        // The generation is read when the callback runs, so it follows whichever handler is main
        // when the dialog button is pressed.
        when (fragment.mainHandler?.manager?.iGPDeviceType?.generation) {
            3, 2 -> {
                fragment.requireActivity()
                    .let {
                        FirmwareDetectionActivity.jump(
                            it,
                            fragment.mainHandler?.deviceInfo!!.deviceName,
                            true,
                            fragment.mainHandler?.deviceInfo?.address
                        )
                    }
            }
            else -> {
                fragment.requireActivity()
                    .let {
                        UpdateFirmwareActivity.start(
                            it,
                            fragment.mainHandler?.deviceInfo!!.deviceName,
                            true,
                            fragment.mainHandler?.deviceInfo!!.address
                        )
                    }
            }
        }
    }
}
