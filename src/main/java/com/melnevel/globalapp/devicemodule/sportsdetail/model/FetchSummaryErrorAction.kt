/*
 * Posts a localized network-error message to the view model's summary-failure LiveData, so
 * observers can show it as the fetch error.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R

internal class FetchSummaryErrorAction(private val model: SportsDetailViewModel) {
    operator fun invoke() {
        // 网络异常，请稍候再试
        model.getActivitySummaryFail.postValue(Utils.getApp().getString(R.string.error_network_wait))
    }
}
