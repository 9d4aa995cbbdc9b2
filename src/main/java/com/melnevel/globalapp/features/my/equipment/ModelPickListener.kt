/*
 * Handles confirmation in the model picker. The chosen text is matched to the first model with the
 * same name, and that model is saved to the view model.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EquipmentModelBean
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

class ModelPickListener (
    private val list: List<EquipmentModelBean>,
    private val dialog: IGSSinglePickerDialog,
    private val activity: AddOrEditBikeActivity,
) : IGSSinglePickerDialog.Listener {

    override fun onConfirm(selectedValue: String) {
        LogUtils.d("selectedValue = $selectedValue")
        list.find {
            it.name == selectedValue
        }?.let {
            // Id 999 asks the user to type a model instead. No match leaves the model unchanged,
            // and the dialog closes either way.
            when (it.id) {
                999 -> {
                    // user input
                    showModelInputDialog(activity)
                }
                else -> {
                    activity.viewModel.setModel(it)
                }
            }
        }

        dialog.dismiss()
    }
}
