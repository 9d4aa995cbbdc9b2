/*
 * Fetches a tips message from the server before opening the nickname edit dialog, but only when
 * Util.isCN() is true; otherwise the dialog opens with no tips.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.ktx.toastErrorMessage

internal suspend fun UserInformationEditFragment.checkNickName() {
    var tipsMsg: String? = null
    if (!Util.isCN()) {
        showNickNameEditDialog(tipsMsg)
        return
    }

    try {
        val apiService = NewApiService.getInstance()
        val checkRecord = apiService.checkUpdateNickName()
        // A null data or any thrown error shows a toast and opens no dialog.
        tipsMsg = checkRecord.data ?: throw Exception("checkUpdateNickName error")
    } catch (t: Throwable) {
        t.toastErrorMessage()
        return
    }
    LogUtils.e("tips = $tipsMsg")
    showNickNameEditDialog(tipsMsg)
}
