/*
 * Shows a short login-failure toast; QqLoginClickHandler hands it to the QQ login call.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.widget.Toast
import com.melnevel.globalapp.R

internal class QqLoginErrorToast(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show()
    }
}
