/*
 * Maps the join result code to a toast. Code 1 means joined and reloads the club detail through
 * initData, 2 means the request awaits admin review, 3 means joining is not allowed, and any other
 * code is ignored.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.common.LogUtils

internal class JoinTeamResultHandler(private val activity: ClubDetailActivity) {
    suspend operator fun invoke(i: Int) {
        when (i) {
            1 -> {
                LogUtils.d("joinTeam ====== 加入车队成功")
                ToastUtils.showShort("加入车队成功")
                activity.initData()
            }
            2 -> {
                LogUtils.d("joinTeam ====== 审核中")
                ToastUtils.showShort("您的申请已经提交成功，等待车队管理员审核通过")
            }
            3 -> {
                LogUtils.d("joinTeam ====== 不允许加入")
                ToastUtils.showShort("该车队不允许加入")
            }
        }
    }
}
