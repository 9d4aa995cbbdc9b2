/*
 * Reports a message: closes the loading dialog on the UI thread if it is showing, then shows the
 * string as a toast.
 */
package com.melnevel.globalapp.loginandregister.activity

internal class UserInformationCallback(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.runOnUiThread {
            if (activity.loadingDialog.isShowing) {
                activity.loadingDialog.dismiss()
            }
        }
        activity.showToast(it)
    }
}
