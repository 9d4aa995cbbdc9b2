/*
 * Logs the text entered in the join dialog and passes it to JoinClubRequest, launched in a fresh
 * MainScope coroutine so the click callback does not suspend.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 加入车队弹框点击确定btn
 * */
internal class JoinClubDialogAction(private val activity: ClubDetailActivity) {
    operator fun invoke(str: String, materialDialog: MaterialDialog, view: View) {
        LogUtils.d("joinTeam ====== $str")

        MainScope().launch {
            JoinClubRequest(activity).invoke(str)
        }
    }
}
