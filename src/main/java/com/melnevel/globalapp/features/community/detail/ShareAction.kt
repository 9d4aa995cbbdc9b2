/*
 * Opens the share dialog for the current post and records a share-click analytics event.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker

internal class ShareAction(private val activity: CommunityNewsDetailsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.communityNewsShareUseCase
            .showShareDialog(
                activity.viewModel.id,
                activity.viewModel.detailClubInfo?.isPrivate() ?: false
            )
        EventTracker.trackEvent(EventConstants.MOMENTS_DETAILS_SHARE_CLICK)
    }
}
