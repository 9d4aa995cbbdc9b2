package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.ToastUtil

// Fetches the description page URL and opens it; shows a network error toast on failure.
internal suspend fun ClubDetailActivity.openSystemDescription() {
    // Any exception from the request becomes a failure result instead of propagating.
    val resultData: Result<String> = runCatching {
        NewApiService.instance.getSystemDescriptionsUrl(35).data.url
    }
    // A failure only shows a generic network-error toast and drops the exception details.
    resultData.onSuccess {
        toWeb(it)
    }.onFailure { resultData.exceptionOrNull()?.run { ToastUtil.show(this@openSystemDescription, getString(R.string.netwo_err)) } }
}
