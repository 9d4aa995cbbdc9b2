/*
 * Saves the text typed for the frame size into the view model with id 999, ignoring the dialog and
 * input view it is handed.
 */
package com.melnevel.globalapp.features.my.equipment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.core.EquipmentSizeBean

class FrameSizeInputCallback(
    private val activity: AddOrEditBikeActivity,
) : (String, MaterialDialog, View) -> Unit {
    override fun invoke(inputText: String, dialog: MaterialDialog, input: View) {
        activity.run {
            viewModel.setFrameSize(EquipmentSizeBean(999, inputText))
        }
    }
}
