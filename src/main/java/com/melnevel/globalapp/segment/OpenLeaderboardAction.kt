/*
 * Opens the segment leaderboard as a web page inside the app and then records an analytics event.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.web.common.IgsCommonWebViewActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.ktx.distanceUnit
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent

internal class OpenLeaderboardAction(
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        // Example: a token "Bearer abc" becomes token=abc; a token without that prefix is passed
        // unchanged. The id and unit come from the view model and the distanceUnit extension at
        // click time.
        val url = "${Constants.BASE_H5_URL}/new/my/stage/rankings?language=${
            activity.getString(R.string.accept_language)
        }&id=${
            activity.viewModel.segmentsId
        }&mileageType=${
            distanceUnit
        }&token=${
            UserIdentity().accessToken.removePrefix("Bearer ")
        }"
        // The bridge object is exposed to the page under the name "webAppInterfaceObj", so page
        // scripts calling into the app reach SegmentsPageBridge.
        IgsCommonWebViewActivity.start(
            activity,
            url,
            activity.getString(R.string.leaderboard),
            true,
            "webAppInterfaceObj",
            SegmentsPageBridge(activity)
        )
        // Event 9 is recorded right after the start call returns, whether or not the page loads.
        SegmentAddEvent.instance.addEvent(
            9,
            segmentId = activity.viewModel.segmentsId
        )
    }
}
