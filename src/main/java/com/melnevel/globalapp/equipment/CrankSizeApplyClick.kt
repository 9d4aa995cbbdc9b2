/*
 * Handles the custom crank-size dialog's apply action: it parses the typed text, stores it on the
 * edited equipment and in the shared crankSize state, and closes the dialog only on success.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.twoDecimals

/** Applies the entered custom crank size to the equipment. */
internal class CrankSizeApplyClick(
    private val activity: EquipmentManagementActivity,
    private val size: MutableState<String>,
    private val crankSize: MutableState<Double>,
    private val isShowCustomCrankSize: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        // A parse failure or a null editingEquipmentBean lands here, which leaves both fields
        // unchanged and keeps the dialog open with a toast.
        val result = runCatching {
            vm.editingEquipmentBean!!.crankLength =
                size.value.toDouble().twoDecimals().toDouble()
            crankSize.value = vm.editingEquipmentBean!!.crankLength
        }
        if (result.isSuccess) {
            isShowCustomCrankSize.value = false
        }
        if (result.exceptionOrNull() != null) {
            activity.run { activity.getString(R.string.data_error).toast() }
        }
    }
}
