/*
 * After a successful cancel, reloads screen data through initData and logs it; false is ignored.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.common.LogUtils

internal fun ClubDetailActivity.handleCancelJoinResult(success: Boolean) {
    if (success) {
        initData()
        LogUtils.d("clubActivityCancelJoin ====== 取消报名成功")
    }
}
