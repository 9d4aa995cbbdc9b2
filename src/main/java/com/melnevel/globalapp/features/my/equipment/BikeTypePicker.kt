/*
 * Lets the user choose a bike type, using the cached type list or requesting it when none is
 * cached. An empty list falls back to a free-text dialog of up to 14 characters, saved with id
 * 999. Otherwise a picker is shown, and its confirmation goes to TypePickerListener.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.EquipmentTypeBean
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

internal suspend fun AddOrEditBikeActivity.pickBikeType() {
    val list = viewModel.equipmentTypeList ?: viewModel.requestEquipmentTypeList() ?: listOf()
    if (list.isEmpty()) {
        // no bike types, using user input instead
        val typeBean = viewModel.typeState
        showInputTextDialog(
            getString(R.string.type),
            typeBean?.name ?: "",
            maxLength = 14,
        ) { inputText, _, _ ->
            viewModel.setType(EquipmentTypeBean(999, inputText))
        }
        return
    }

    val types = list.map { it.name ?: "" }.toTypedArray()

    val typeBean = viewModel.typeState
    val defaultValue = when {
        typeBean == null -> {
            types.first()
        }
        // A typed-in type (null or 999 id) preselects the last entry. Any other saved type
        // preselects by name, or the first entry if it has no name.
        typeBean.id == null || typeBean.id == 999 -> {
            types.last()
        }
        else -> {
            typeBean.name ?: types.first()
        }
    }
    val pickerDialog = IGSSinglePickerDialog.newInstance(
        title = getString(R.string.type),
        dataSource = types,
        defaultValue = defaultValue,
    )

    pickerDialog.listener = TypePickerListener(list, pickerDialog, this@pickBikeType)
    pickerDialog.show(supportFragmentManager, "IGSSinglePickerDialog")
}
