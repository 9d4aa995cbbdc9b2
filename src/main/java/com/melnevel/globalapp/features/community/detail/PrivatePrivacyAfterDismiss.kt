/*
 * Unthrottled counterpart of ThrottledPrivatePrivacy: it runs onDismiss first, then sets this
 * post's privacy status to 1.
 */
package com.melnevel.globalapp.features.community.detail

internal class PrivatePrivacyAfterDismiss(
    private val onDismiss: () -> Unit,
    private val activity: CommunityNewsDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
        activity.viewModel.setCommunityPrivacyStatus(activity.viewModel.id, 1)
    }
}
