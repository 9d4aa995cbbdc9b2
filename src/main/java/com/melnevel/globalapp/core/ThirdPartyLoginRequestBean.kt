/*
 * Request body carrying only a temporary token for third-party login.
 */
package com.melnevel.globalapp.core

data  class ThirdPartyLoginRequestBean(
    val tempToken: String
)
