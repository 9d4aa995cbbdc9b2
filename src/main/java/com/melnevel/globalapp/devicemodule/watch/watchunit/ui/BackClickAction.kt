package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

/**
 * Click action for back icon.
 */
class BackClickAction(
    private val activity: WatchUnitSettingActivity
) : () -> Unit {
    /**
     * Back handling is left entirely to the activity's onBackClicked.
     */
    override fun invoke() {
        activity.onBackClicked()
    }
}
