/*
 * Closes the create-club activity when invoked and does nothing else.
 */
package com.melnevel.globalapp.features.club2.createclub

class CheckRealNameAuthFinishAction(private val activity: CreateClubActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
