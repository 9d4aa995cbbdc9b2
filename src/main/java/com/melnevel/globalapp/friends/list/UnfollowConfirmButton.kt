/*
 * Draws the confirm button of the confirm dialog in the primary colour. Its handler,
 * UnfollowConfirmClick, closes the dialog and drives the shared isShowLoadingDialog state while it
 * deletes the follow and refreshes the visible page.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

internal class UnfollowConfirmButton(
    private val activity: FriendsActivity,
    private val pagerState: PagerState,
    private val isShowLoadingDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = UnfollowConfirmClick(activity, pagerState, isShowLoadingDialog),
        ) {
            Text(text = activity.getString(R.string.confirm), color = colorResource(id = R.color.colorPrimary))
        }
    }
}
