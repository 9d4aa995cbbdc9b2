/*
 * Throttled click handler that fetches a description URL from the API and opens it in a web view
 * titled with a string resource. A shared LongRef timestamp sets the throttle window. The request
 * runs in the fragment's lifecycle scope and sets the view model's isRequesting flag while it is
 * in flight.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.NewApiService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// Throttled click that fetches the heart-rate zone description URL and opens it in a web view.
internal class ThrottledHrZoneDescriptionClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val fragment: UserHrZoneSettingFragment,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // With time 500 and the last accepted click at 1000 ms, a click at 1400 is dropped and one
        // at 1500 goes through.
        if (currentTime - time >= lastClickTime.element) {
            fragment.lifecycleScope.launch {
                fragment.userInformationViewModel.isRequesting.postValue(true)
                val hrZoneSettingDescriptionUrl =
                    runCatching {
                        NewApiService.getInstance().getSystemDescriptionsUrl(12).data.url
                    }
                if (hrZoneSettingDescriptionUrl.isSuccess) {
                    val url = hrZoneSettingDescriptionUrl.getOrThrow()
                    fragment.userInformationViewModel.isRequesting.postValue(false)
                    BaseWebViewActivity.start(
                        fragment.requireActivity(),
                        url, fragment.getString(R.string.hear_rate_zoom_description)
                    )
                }
                hrZoneSettingDescriptionUrl.exceptionOrNull()?.let {
                    fragment.userInformationViewModel.isRequesting.postValue(false)
                }
            }
            // The timestamp is set right after launching rather than when the request ends, so the
            // window counts from the click itself.
            lastClickTime.element = currentTime
        }
    }
}
