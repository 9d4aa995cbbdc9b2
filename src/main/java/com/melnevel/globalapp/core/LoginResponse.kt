/*
 * Bundles the logged-in user's information with the issued OAuth token.
 */
package com.melnevel.globalapp.core

data class LoginResponse (
    val data: UserInformation,
    val token: GetOAuthTokenResponse
        )
