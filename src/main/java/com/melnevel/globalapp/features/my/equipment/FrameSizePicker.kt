/*
 * Lets the user set a bike frame size, either from a picker listing fetched preset sizes or, when
 * none exist, by typing one into a text dialog capped at 14 characters.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

suspend fun AddOrEditBikeActivity.showFrameSizePicker() {
    // Cached list first, then a suspending request; null from both becomes empty.
    val frameSizeList = viewModel.frameSizeList
        ?: viewModel.requestFrameSizeList()
        ?: emptyList()

    if (frameSizeList.isEmpty()) {
        // No preset sizes available, let the user type one in
        showFrameSizeInputDialog()
    } else {
        val values = frameSizeList.map { it.name.orEmpty() }.toTypedArray()
        val dialog = IGSSinglePickerDialog.newInstance(
            title = getString(R.string.bike_size),
            dataSource = values,
            defaultValue = viewModel.frameSizeState?.name ?: values.first()
        )
        dialog.listener = FrameSizePickListener(frameSizeList, dialog, this)
        dialog.show(supportFragmentManager, "IGSSinglePickerDialog")
    }
}

internal fun AddOrEditBikeActivity.showFrameSizeInputDialog() {
    showInputTextDialog(
        title = getString(R.string.bike_size),
        value = viewModel.frameSizeState?.name.orEmpty(),
        maxLength = 14,
        onConfirm = FrameSizeInputCallback(this)
    )
}
