/*
 * Applies a nickname entered in the dialog: it updates the name label on screen and asks the view
 * model to save the name for the current sensor.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Listener for the nickname input dialog.
 */
internal class NicknameInputListener(
    private val fragment: SensorDetailFragment,
) : (String, MaterialDialog, View) -> Unit {

    override fun invoke(name: String, dialog: MaterialDialog, view: View) {
        // The label changes first and whatever the save does, so the new name shows right away.
        fragment.binding.tvSensorName.text = name
        // With no detail info loaded, only the label changes and nothing is saved. The dialog and
        // view arguments are not used.
        fragment.sensorDetailInfo?.let { detailInfo ->
            fragment.sensorViewModel.modifySensorNickname(
                detailInfo,
                detailInfo.sensorType,
                detailInfo.key,
                name
            )
        }
    }
}
