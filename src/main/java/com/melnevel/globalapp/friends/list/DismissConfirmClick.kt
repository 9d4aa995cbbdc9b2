/*
 * Click handler that closes the confirm dialog by setting the view model's isShowConfirmDialog
 * flag to false.
 */
package com.melnevel.globalapp.friends.list

internal class DismissConfirmClick(
    private val activity: FriendsActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isShowConfirmDialog = false
    }
}
