package com.melnevel.globalapp.loginandregister.activity

internal class QqLoginClickHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        // agreed is ignored; loginType is recorded before the QQ flow starts.
        activity.loginType = "SignQQ"
        activity.loginUtil.qqLogin(
            activity, QqAuthorizedCallback(activity), QqLoginFailToast(activity), QqLoginErrorToast(activity)
        )
    }
}
