package com.melnevel.globalapp.friends.list

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

internal class UnfollowConfirmButton(
    private val activity: FriendsActivity,
    private val pagerState: PagerState,
    private val isShowLoadingDialog: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Each composition builds a new click handler holding the same activity, pager state and
        // loading flag as this button.
        TextButton(
            onClick = UnfollowConfirmClick(activity, pagerState, isShowLoadingDialog),
            content = `ComposableSingletons$FriendsActivityKt`.`lambda-2`,
        )
    }
}
