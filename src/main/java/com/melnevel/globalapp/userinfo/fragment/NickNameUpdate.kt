/*
 * Sends the new nickname to the server. On success it toasts the returned message, or an empty
 * string when data is null, closes the dialog, hides the keyboard, and updates and reposts the
 * view model's user info. On failure it toasts the error.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.SoftKeyboardUtil

suspend fun UserInformationEditFragment.saveNickName(nickName:String,dialog:MaterialDialog,editText:View){
    runCatching {
       NewApiService.getInstance().updateNickName(nickName).data?:""
   }.onSuccess {
       ToastUtils.showLong(it)
       dialog.dismiss()
       SoftKeyboardUtil.hideSoftKeyboard(requireActivity(), editText)
       userInformationViewModel.userInfoBean.value?.nickName = nickName
       userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
   }.onFailure {
       it.toastErrorMessage()
   }
}
