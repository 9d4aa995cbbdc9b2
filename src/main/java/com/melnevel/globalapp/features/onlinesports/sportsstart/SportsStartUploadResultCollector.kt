/*
 * Receives each Int the upload flow emits: it clears the requesting flag, shows a success toast
 * and opens the sports detail screen with that value.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity

import kotlinx.coroutines.flow.FlowCollector

class SportsStartUploadResultCollector(private val activity: SportsStartActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.viewModel.isRequesting.postValue(false)
        activity.toast(activity.getString(R.string.upload_success))
        SportsDetailActivity.jump(
            activity,
            value
        )
    }
}
