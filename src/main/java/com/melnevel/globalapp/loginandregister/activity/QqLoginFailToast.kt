/*
 * Shows the same short login-failure toast as QqLoginErrorToast; both go to the QQ login call.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.widget.Toast
import com.melnevel.globalapp.R

internal class QqLoginFailToast(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show()
    }
}
