/*
 * Refreshes the OAuth token when OkHttp reports an authentication challenge, then retries the
 * request with a new Authorization header. authenticate passes each challenged response to
 * refreshTokenRequest. That method holds one lock while it checks whether the stored token has
 * outlived its duration, calls the token endpoint synchronously if so, and saves the new token and
 * time into a UserIdentity. The latest token is cached in newAccessToken and shared by every
 * caller of the single INSTANCE. Returning null makes OkHttp stop retrying and hand the failed
 * response back.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.eventbus.TokenExpiredBean
import com.melnevel.globalapp.common.LogUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.greenrobot.eventbus.EventBus

/*
    Token过期，自动刷新
 */
class TokenAuthenticator private constructor() : Authenticator {

    private val userIdentity by lazy { UserIdentity() }

    private var newAccessToken = ""
    private val lock = ReentrantLock()

    private fun isTokenExpired(): Boolean {
        LogUtils.d("${(System.currentTimeMillis() - userIdentity.updateTokenTime!!)}, ${(System.currentTimeMillis() - userIdentity.updateTokenTime!!) / 1000},${userIdentity.tokenValidDuration}")
        // Compares whole elapsed seconds with tokenValidDuration: 30,000 ms since updateTokenTime
        // gives 30, which is expired at duration 30, while 29,999 ms gives 29, which is not.
        return (System.currentTimeMillis() - userIdentity.updateTokenTime!!) / 1000 >= userIdentity.tokenValidDuration
    }

    // 刷新token的方法
    private fun refreshTokenRequest(response: Response): Request? {

        // Makes concurrent challenges run one at a time, so they never send overlapping token
        // calls.
        lock.withLock {
            val newUserIdentity = UserIdentity()
            if (newUserIdentity.userId == 0) {
                return null
            }
            if (isTokenExpired()) {
                // Uses the password grant with the user id as username when no refresh token is
                // stored, otherwise the refresh_token grant.
                val call = NewApiService.create().getOAuthToken(
                    if (newUserIdentity.refreshToken.isNullOrEmpty())
                        mapOf(
                            "grant_type" to "password",
                            "username" to newUserIdentity.userId.toString(),
                            "scope" to "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi",
                            "client_id" to "YOUR_CLIENT_ID",
                            "client_secret" to "YOUR_CLIENT_SECRET",
                        ) else mapOf(
                        "grant_type" to "refresh_token",
                        "scope" to "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi",
                        "client_id" to "YOUR_CLIENT_ID",
                        "client_secret" to "YOUR_CLIENT_SECRET",
                        "refresh_token" to newUserIdentity.refreshToken,
                    )
                )

                // Runs the token call synchronously on the thread that called authenticate.
                val resp = call.execute()

                resp?.let {
                    LogUtils.e("TokenAuthenticator---code = ${it.code()}")
                    if (it.isSuccessful) {
                        val body = resp.body() as GetOAuthTokenResponse?
                        body?.let {
                            LogUtils.e("TokenAuthenticator---response received")
                            // The header value is the token type and token joined by a space, for
                            // example "Bearer abc".
                            newAccessToken = "${it.token_type} ${it.access_token}"
                            newUserIdentity.apply {
                                this.accessToken = newAccessToken
                                this.refreshToken = it.refresh_token
                                // With a duration of 30, isTokenExpired reports expiry 30 seconds
                                // after this update.
                                this.tokenValidDuration = 30
                                updateTokenTime = System.currentTimeMillis()
                            }
                        }

                    } else {
                        // A 400 is broadcast as TokenExpiredBean on the default EventBus, and any
                        // other failure just returns null.
                        if (it.code() == 400) {
                            EventBus.getDefault().post(TokenExpiredBean(400))
                        }
                        return null
                    }
                }

            } else {
                // Token still within its duration, so retry with the last newAccessToken, or the stored token if none yet.
                return response.request.newBuilder()
                    .header("Authorization", newAccessToken.ifEmpty { newUserIdentity.accessToken ?: "" }).build()
            }
            LogUtils.e("TokenAuthenticator---newAccessToken updated")
            // Reached after a 2xx response; if its body was null, newAccessToken keeps its
            // previous value.
            return response.request.newBuilder()
                .header("Authorization", newAccessToken).build()
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return refreshTokenRequest(response)
    }

    companion object {
        /**
         * Single shared instance, created once under synchronized lazy init; the private
         * constructor allows no other.
         */
        val INSTANCE: TokenAuthenticator by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        {
            TokenAuthenticator()
        }
    }
}
