/*
 * Receives each loaded community detail, logs it, and stores it on the view model, where
 * ShareAction later reads its privacy flag.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CommunityDetailInfo

internal class DetailInfoCollector(private val activity: CommunityNewsDetailsActivity) {

    suspend operator fun invoke(it: CommunityDetailInfo) {
        LogUtils.d(" getCommunityDetailInfo  success =========  $it")
        activity.viewModel.detailClubInfo = it
    }
}
