/*
 * Callback that hides the confirm dialog by clearing isShowConfirmDialog, which is the same effect
 * as DismissConfirmClick.
 */
package com.melnevel.globalapp.friends.list

internal class HideConfirmDialog(
    private val activity: FriendsActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isShowConfirmDialog = false
    }
}
