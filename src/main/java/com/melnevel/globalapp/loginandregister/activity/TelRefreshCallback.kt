/*
 * Dismisses the loading dialog, then refreshes the phone input state with true and the given
 * string.
 */
package com.melnevel.globalapp.loginandregister.activity

internal class TelRefreshCallback(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.loadingDialog.dismiss()
        activity.refreshTelInputStatus(true, it)
    }
}
