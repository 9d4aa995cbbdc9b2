/*
 * Forwards each call to the activity's OnBackPressedDispatcher, which runs its enabled back
 * callbacks or the default behaviour.
 */
package com.melnevel.globalapp.more.accountsetting

private class BackPressAction(
    private val activity: PrivacySettingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
