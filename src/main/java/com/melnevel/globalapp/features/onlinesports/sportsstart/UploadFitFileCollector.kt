/*
 * Opens the sports detail screen from the start activity for each Int the FIT upload flow emits,
 * then logs success.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import kotlinx.coroutines.flow.FlowCollector

class UploadFitFileCollector(private val activity: SportsStartActivity) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        SportsDetailActivity.jump(activity,value)
        LogUtils.d("上传fit文件成功")
    }
}
