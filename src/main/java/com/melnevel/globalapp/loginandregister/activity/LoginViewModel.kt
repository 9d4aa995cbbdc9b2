/*
 * Wraps the login-screen network calls: requesting a verification code, getting an OAuth token by
 * password or by phone code, and fetching user information, account binding info and a unionId
 * sign-in. Each method gets a NewApiService, sends one request and returns the payload of the
 * response body on success. On failure it returns null and reports a message through the caller's
 * fail callback. A 403 error body is parsed as NewCommonResponse and its message passed on, while
 * other error codes and thrown exceptions report the localized network-anomaly string. No state is
 * kept between calls, so the caller decides their order.
 */
package com.melnevel.globalapp.loginandregister.activity

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AccountBindInfo
import com.melnevel.globalapp.core.CaptchaLoginResponse
import com.melnevel.globalapp.core.GetAccountBindInfoResponse
import com.melnevel.globalapp.core.GetOAuthTokenResponse
import com.melnevel.globalapp.core.GetUserInformationResponseBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.SignWeChatResponse
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean

class LoginViewModel : ViewModel() {
    /**获取验证码 */
    suspend fun getVerificationCode(userName: String?, fail: (msg: String) -> Unit): Boolean? {
        try {
            // A null userName is sent as an empty string, and function is fixed at 1 for this
            // request.
            val body = UserVerifyRequestBean(function = 1, mobileNumberOrMail = userName.orEmpty())
            val newApiService = NewApiService.create(30)
            val resp = newApiService.sendVerificationCode(body)
            if (resp.isSuccessful) {
                // The Boolean result is the data field of the body; a missing body or data yields
                // null without calling fail, so the caller sees null with no message.
                val newCommonResponse = resp.body() as NewCommonResponse?
                return newCommonResponse?.data
            } else {
                // Only a 403 has its server message shown; any other non-2xx code, such as 500,
                // gets the generic network-anomaly text.
                return if (resp.code() == 403) {
                    val errorBody = resp.errorBody()

                    // string() reads the error body once and consumes it.
                    val bean = Gson().fromJson(errorBody?.string(), NewCommonResponse::class.java)
                    fail.invoke(bean.message)
                    null
                } else {
                    fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                    null
                }
            }
        } catch (e: Exception) {
            // This handler also logs through LogUtils, while the later methods only print the
            // stack trace.
            LogUtils.e("getVerificationCode---e = $e")
            fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
            e.printStackTrace()
        }
        // Reached only after the catch, since every path inside the try returns.
        return null
    }

    /**登录接口 */
    fun login(
        isAccountPwdLogin: Boolean,
        userName: String? = null,
        password: String? = null,
        tel: String? = null,
        captcha: String? = null,
        fail: (bean: NewCommonResponse) -> Unit
    ): GetOAuthTokenResponse? {
        try {
            val api: NewApiService = NewApiService.getInstance()
            // Password mode sends username and password, and phone-code mode sends phone and code;
            // both share the same scope, client_id and client_secret. The !! requires the
            // credentials for the chosen mode to be non-null, and a null throws, which the catch
            // below reports as the -3 failure.
            val queryMap = if (isAccountPwdLogin) mapOf(
                "grant_type" to "password",
                "username" to userName!!, "password" to password!!,
                "scope" to "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi",
                "client_id" to "YOUR_CLIENT_ID",
                "client_secret" to "YOUR_CLIENT_SECRET"
            )
            else mapOf(
                "grant_type" to "phone_code",
                "phone" to tel!!, "code" to captcha!!,
                "scope" to "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi",
                "client_id" to "YOUR_CLIENT_ID",
                "client_secret" to "YOUR_CLIENT_SECRET"
            )

            // execute() runs the request synchronously on the calling thread, unlike the suspend
            // methods, so login has to be called off the main thread.
            val resp = api.getOAuthToken(queryMap).execute()
            LogUtils.e("getOAuthToken---code = ${resp.code()}")
            if (resp.isSuccessful) {
                return resp.body() as GetOAuthTokenResponse?
            } else {
                when (resp.code()) {
                    403 -> {
                        val errorBody = resp.errorBody()
                        val bean = Gson().fromJson(errorBody?.string(), NewCommonResponse::class.java)
                        fail.invoke(bean)
                    }
                    400 -> {
                        // Codes handed to fail: -1 for a 400 in password mode, -2 for a 400 in
                        // phone-code mode, -3 for other codes and for exceptions; a 403 passes the
                        // server's own NewCommonResponse unchanged.
                        val code = if (isAccountPwdLogin) -1 else -2
                        // In phone-code mode the message is the error body's error_description, or
                        // empty if that is absent; password mode always shows the fixed localized
                        // text.
                        val message =
                            if (isAccountPwdLogin) Utils.getApp().getString(R.string.error_username_or_password)
                            else Gson().fromJson(resp.errorBody()?.string(), CaptchaLoginResponse::class.java).error_description.orEmpty()
                        fail.invoke(NewCommonResponse(code, message, false))
                    }
                    else -> {
                        fail.invoke(NewCommonResponse(-3, Utils.getApp().getString(R.string.network_anomalies_please_try_again_later), false))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("登陆接口 getOAuthToken---e = $e")
            fail.invoke(NewCommonResponse(-3, Utils.getApp().getString(R.string.network_anomalies_please_try_again_later), false))
        }
        return null
    }

    /**getUserInfo */
    suspend fun getUserInformation(fail: (msg: String) -> Unit): UserInformation? {
        try {
            val newApiService = NewApiService.create()
            val resp = newApiService.getUserInformation()
            if (resp.isSuccessful) {
                // Only the data field is returned, so a 2xx with no body gives null without
                // calling fail.
                val getUserInformationResponseBean = resp.body() as GetUserInformationResponseBean?
                return getUserInformationResponseBean?.data
            } else {
                return if (resp.code() == 403) {
                    val errorBody = resp.errorBody()
                    val bean = Gson().fromJson(errorBody?.string(), NewCommonResponse::class.java)
                    fail.invoke(bean.message)
                    null
                } else {
                    fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                    null
                }
            }
        } catch (e: Exception) {
            // Exceptions here are printed and reported through fail, and the call returns null.
            e.printStackTrace()
            fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        }
        // Reached only after the catch, because every branch of the try returns its own value.
        return null
    }

    /**获取授权 第三方*/
    suspend fun signWeChat(unionId: String?, fail: (msg: String) -> Unit): SignWeChatResponse? {
        try {
            val newApiService = NewApiService.getInstance()
            // A null unionId is sent as an empty string.
            val resp = newApiService.signWeChat(unionId.orEmpty())
            if (resp.isSuccessful) {
                val resultData = resp.body()
                return resultData?.data
            } else {
                return if (resp.code() == 403) {
                    val errorBody = resp.errorBody()
                    val bean = Gson().fromJson(errorBody?.string(), NewCommonResponse::class.java)
                    // The 403 body is parsed the same way as in the other methods, and only its
                    // message reaches the caller.
                    fail.invoke(bean.message)
                    null
                } else {
                    fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        }
        return null
    }

    /**getAccountBindInfo */
    suspend fun getAccountBindingInformation(fail: (msg: String) -> Unit): AccountBindInfo? {
        try {
            val newApiService = NewApiService.create()
            val resp = newApiService.getAccountBindInfo()
            if (resp.isSuccessful) {
                // The binding info is the data field of GetAccountBindInfoResponse; a 2xx with no
                // body returns null without a message.
                val data = resp.body() as GetAccountBindInfoResponse?
                return data?.data
            } else {
                return if (resp.code() == 403) {
                    val errorBody = resp.errorBody()
                    val bean = Gson().fromJson(errorBody?.string(), NewCommonResponse::class.java)
                    fail.invoke(bean.message)
                    null
                } else {
                    fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        }
        // Reached only after the catch, because every branch of the try returns its own value.
        return null
    }
}
