/*
 * Shows a detail dialog for the badge in the activity's clickBadge and ties its lifetime to a
 * Compose disposable effect. The fragment is stored on the activity so that the dismiss action can
 * reach it, and its callback clears the selection.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class BadgeDialogEffect(private val activity: BadgesListActivity) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        activity.clickBadge?.let {
            activity.badgeFragment = BadgeDetailFragment.newInstance(
                it.image,
                it.name,
                it.createTime,
                it.isReceived
            ) {
                activity.clickBadge = null
            }
            activity.badgeFragment?.show(activity.supportFragmentManager, "detail")
        }
        // Uses dismissAllowingStateLoss so that disposal can still close the dialog after the
        // activity has saved its state.
        return scope.onDispose {
            if (activity.badgeFragment != null) {
                activity.badgeFragment?.dismissAllowingStateLoss()
            }
        }
    }
}
