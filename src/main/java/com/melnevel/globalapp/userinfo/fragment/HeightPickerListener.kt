/*
 * Confirms the height picker by converting the picked value to metric with the fragment's height
 * unit and storing it as a whole number on the shared user info. It then re-posts the bean, closes
 * the dialog and saves to the server.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import java.util.Locale

class HeightPickerListener(
    private val fragment: UserInformationEditFragment,
    private val pickerDialog: IGSSinglePickerDialog
) : IGSSinglePickerDialog.Listener {

    override fun onConfirm(selectedValue: String) {
        LogUtils.e("height = $selectedValue")
        fragment.userInformationViewModel.userInfoBean.value?.height =
            String.format(
                Locale.ENGLISH,
                "%.1f",
                ValueUnitConverter.setHeightInMetric(
                    selectedValue.toDouble(),
                    fragment.unitTypeHeight
                )
            ).toDouble()
                .toInt()
        fragment.userInformationViewModel.userInfoBean.postValue(fragment.userInformationViewModel.userInfoBean.value)
        pickerDialog.dismiss()
        fragment.saveUserInfoToServer()
    }
}
