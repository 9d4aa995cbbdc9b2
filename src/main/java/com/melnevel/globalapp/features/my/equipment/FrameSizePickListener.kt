/*
 * Handles confirmation in the frame size picker by matching the chosen text back to the first size
 * entry with that name.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EquipmentSizeBean
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

class FrameSizePickListener(
    private val frameSizeList: List<EquipmentSizeBean>,
    private val dialog: IGSSinglePickerDialog,
    private val activity: AddOrEditBikeActivity,
) : IGSSinglePickerDialog.Listener {
    override fun onConfirm(selectedValue: String) {
        LogUtils.d("selectedValue = $selectedValue")
        frameSizeList.find {
            it.name == selectedValue
        }?.let {
            // The entry with id 999 opens the free-text input instead of being saved. If no name
            // matches, nothing is set, but the dialog still closes.
            when (it.id) {
                999 -> {
                    // user input
                    activity.showFrameSizeInputDialog()
                }
                else -> {
                    activity.viewModel.setFrameSize(it)
                }
            }

        }

        dialog.dismiss()
    }
}
