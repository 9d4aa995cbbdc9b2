/*
 * Confirms the weight picker by converting the picked value to metric with the fragment's weight
 * unit, rounding it to one decimal and storing it on the shared user info. It then closes the
 * dialog and saves to the server.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import java.util.Locale

class WeightPickerListener(
    private val fragment: UserInformationEditFragment,
    private val pickerDialog: IGSSinglePickerDialog
) : IGSSinglePickerDialog.Listener {

    override fun onConfirm(selectedValue: String) {
        LogUtils.e("weight = $selectedValue")
        fragment.userInformationViewModel.userInfoBean.value?.weight =
            String.format(
                Locale.ENGLISH,
                "%.1f",
                ValueUnitConverter.setWeightInMetric(
                    selectedValue.toDouble(),
                    fragment.unitTypeWeight
                )
            ).toDouble()
        fragment.userInformationViewModel.userInfoBean.postValue(fragment.userInformationViewModel.userInfoBean.value)
        pickerDialog.dismiss()
        fragment.saveUserInfoToServer()
    }
}
