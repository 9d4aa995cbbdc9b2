package com.melnevel.globalapp.loginandregister

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetOAuthTokenResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sign-in steps shared by the third-party, QQ/WeChat and phone-binding flows.
 */
class LoginHelper {

    /**
     * Exchanges the temp token the server hands out after a third-party sign-in or a phone binding
     * for the OAuth tokens, and stores them. Returns false (with a toast) when that fails.
     */
    suspend fun getOAuthTokenByTempToken(tempToken: String?): Boolean {
        if (tempToken.isNullOrEmpty()) return false
        val auth: GetOAuthTokenResponse? = withContext(Dispatchers.IO) {
            try {
                val resp = NewApiService.create().getOAuthToken(
                    mapOf(
                        "grant_type" to "temp_token",
                        "temp_token" to tempToken,
                        "scope" to "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi",
                        "client_id" to "YOUR_CLIENT_ID",
                        "client_secret" to "YOUR_CLIENT_SECRET"
                    )
                ).execute()
                LogUtils.e("getOAuthTokenByTempToken---code = ${resp.code()}")
                if (resp.isSuccessful) resp.body() else null
            } catch (e: Exception) {
                LogUtils.e("getOAuthTokenByTempToken---e = $e")
                null
            }
        }
        if (auth == null) {
            ToastUtils.showShort(R.string.network_anomalies_please_try_again_later)
            return false
        }
        UserIdentity().apply {
            accessToken = auth.token_type + " " + auth.access_token
            refreshToken = auth.refresh_token
        }
        return true
    }
}
