/*
 * Callback that closes the friends screen by finishing the activity.
 */
package com.melnevel.globalapp.friends.list

internal class FinishActivityAction(
    private val activity: FriendsActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
