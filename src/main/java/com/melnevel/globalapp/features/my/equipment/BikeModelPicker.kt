/*
 * Lets the user choose a bike model for the selected brand. A brand is required, the model list is
 * fetched for that brand, and then either a single-choice picker or a free-text dialog is shown.
 * Picker confirmations go through ModelPickListener, and a typed-in model is saved with id 999.
 */
package com.melnevel.globalapp.features.my.equipment

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.EquipmentModelBean
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

internal suspend fun AddOrEditBikeActivity.pickBikeModel() {
    val brandId = viewModel.brandState?.id
    // Models are fetched per brand, so without a brand the user is first asked to enter one.
    if (brandId == null) {
        ToastUtils.showShort(getString(R.string.pls_input_brand))
        return
    }

    val list = viewModel.requestEquipmentModelList(brandId) ?: listOf()
    if (list.isEmpty()) {
        // no bike models, using user input instead
        showModelInputDialog(this)
        return
    }

    val models = list.map { it.name ?: "" }.toTypedArray()

    val modelBean = viewModel.modelState
    val defaultValue = when {
        modelBean == null -> {
            models.first()
        }
        // A null or 999 id marks a typed-in model, so the last entry is preselected.
        modelBean.id == null || modelBean.id == 999 -> {
            models.last()
        }
        else -> {
            modelBean.name ?: models.first()
        }
    }

    val pickerDialog = IGSSinglePickerDialog.newInstance(
        title = getString(R.string.model),
        dataSource = models,
        defaultValue = defaultValue,
    )

    pickerDialog.listener = ModelPickListener(list, pickerDialog, this@pickBikeModel)
    pickerDialog.show(supportFragmentManager, "IGSSinglePickerDialog")
}

internal fun showModelInputDialog(activity: AddOrEditBikeActivity) {
    activity.run {
        showInputTextDialog(getString(R.string.model), viewModel.modelState?.name ?: "", maxLength = 20) { inputText, _, _ ->
            viewModel.setModel(EquipmentModelBean(999, inputText))
        }
    }
}
