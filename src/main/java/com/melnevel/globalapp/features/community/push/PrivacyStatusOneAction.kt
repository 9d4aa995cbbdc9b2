/*
 * Click action that sets the view model's privacyStatus to 1, then calls onDismiss.
 */
package com.melnevel.globalapp.features.community.push

class PrivacyStatusOneAction(
    private val activity: CommunityPushActivity,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.privacyStatus = 1
        onDismiss()
    }
}
