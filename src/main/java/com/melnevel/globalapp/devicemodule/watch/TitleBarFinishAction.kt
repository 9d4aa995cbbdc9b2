/*
 * Closes the activity by calling finish each time it is invoked.
 */
package com.melnevel.globalapp.devicemodule.watch

internal class TitleBarFinishAction(private val activity: WatchMessageSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
