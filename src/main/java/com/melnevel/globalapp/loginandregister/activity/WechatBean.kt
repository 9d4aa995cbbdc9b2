package com.melnevel.globalapp.loginandregister.activity

import java.io.Serializable

/** WeChat's answer to an authorization code (sns/oauth2/access_token). */
data class WechatBean(
    val access_token: String?,
    val expires_in: Int?,
    val refresh_token: String?,
    val openid: String?,
    val scope: String?,
    val unionid: String?,
) : Serializable
