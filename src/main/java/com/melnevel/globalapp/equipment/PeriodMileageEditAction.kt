/*
 * Lets the user edit an equipment's cycle mileage, and runs when invoked as a () -> Unit callback.
 * Invoking it sets refreshUi, opens a numeric dialog that shows the stored value converted for
 * display, and writes the converted, truncated entry back into periodMileage on confirm. A
 * negative result exits through the labeled return, and a parse error goes to onFailure. In both
 * cases the dialog stays up.
 */
package com.melnevel.globalapp.equipment

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.setLength
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.util.SoftKeyboardUtil

class PeriodMileageEditAction(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val refreshUi: MutableState<Boolean>,
) :
    () -> Unit {
    override fun invoke() {
        showDialog()
    }

    @SuppressLint("CheckResult")
    private fun showDialog() {
        refreshUi.value = true
        activity.showInputNumberDialog(activity.getString(R.string.cycle_mileage),
            equipmentBean.periodMileage.getLength().twoDecimals(),
            maxLength = 10,
            unit = activity.lengthUnit(),
            onConfirm = { input, dialog, thisView ->
                runCatching {
                    val newValue = input.toDouble().twoDecimals().toDouble()
                    val mileage =
                        newValue.setLength()
                            .toInt()// 更新内部值为米
                    // A negative value only shows a toast and leaves the dialog open with the old
                    // value kept.
                    if (mileage < 0) activity.run { activity.getString(R.string.must_be_0_up).toast(); return@showInputNumberDialog } else equipmentBean.periodMileage =
                        mileage
                }.onSuccess {
                    // The dialog is closed, the keyboard hidden and refreshUi cleared only after
                    // the new value has been assigned.
                    dialog.dismiss()
                    SoftKeyboardUtil.hideSoftKeyboard(activity, thisView)
                    refreshUi.value = false
                }.onFailure {
                    activity.run { activity.getString(R.string.data_error).toast() }
                }
            })
    }
}
