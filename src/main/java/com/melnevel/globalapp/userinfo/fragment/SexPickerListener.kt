/*
 * Confirms the sex picker by storing the choice as gender on the shared user info. It then
 * re-posts the bean so observers refresh, closes the dialog and saves to the server.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

class SexPickerListener(
    private val fragment: UserInformationEditFragment,
    private val pickerDialog: IGSSinglePickerDialog
) : IGSSinglePickerDialog.Listener {

    override fun onConfirm(selectedValue: String) {
        LogUtils.e("sex = $selectedValue")
        // Only an exact match with the localized male string gives 1; any other picked text gives
        // 0.
        fragment.userInformationViewModel.userInfoBean.value?.gender =
            if (selectedValue == fragment.getString(R.string.male)) 1 else 0
        fragment.userInformationViewModel.userInfoBean.postValue(fragment.userInformationViewModel.userInfoBean.value)
        pickerDialog.dismiss()
        fragment.saveUserInfoToServer()
    }
}
