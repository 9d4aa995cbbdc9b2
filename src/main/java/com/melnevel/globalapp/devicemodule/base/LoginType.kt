/*
 * Login and account-binding choices: Sign entries log in through a provider, while Bind and ReBind
 * entries link one.
 */
package com.melnevel.globalapp.devicemodule.base

enum class LoginType {
    SignEmail,
    SignTel,
    SignQQ,
    SignWeChat,
    SignStrava,
    BindStrava,
    ReBindStrava,
    SignTrainingPeaks,
    BindTrainingPeaks,
    SignWeibo,
    BindWeibo,
    SignGoogle,
    BindGoogle,
    SignFacebook,
    BindFacebook,
    SignKomoot,
    BindKomoot
}
