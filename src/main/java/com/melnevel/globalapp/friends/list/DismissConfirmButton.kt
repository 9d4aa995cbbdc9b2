package com.melnevel.globalapp.friends.list

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer

internal class DismissConfirmButton(
    private val activity: FriendsActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Dismisses only; its click closes the dialog without calling delFollowing.
        TextButton(
            onClick = DismissConfirmClick(activity),
            content = `ComposableSingletons$FriendsActivityKt`.`lambda-3`,
        )
    }
}
