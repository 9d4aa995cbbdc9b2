/*
 * For each rematch result, whatever it contains, logs the result, shows the segment refresh prompt
 * and reloads the screen's data through getData.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ResultData

class RematchSegmentResultHandler(
    private val activity: SportsDetailActivity
) {
    suspend fun handle(data: ResultData<Boolean?>) {
        LogUtils.d("重新匹配segment-> success $data")
        activity.toast(activity.getString(R.string.segment_refresh_prompt))
        activity.getData()
    }
}
