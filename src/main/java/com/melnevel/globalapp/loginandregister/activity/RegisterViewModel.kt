/*
 * Wraps the two network calls of registration, requesting a verification code and submitting the
 * account, as suspend functions that report progress through isRequesting and report errors
 * through a callback from the caller. Both follow one shape: set isRequesting true, call the
 * service, and return the body's data on success. On failure they pass either a parsed 403 error
 * body or a generic network message to fail, and they reset isRequesting in finally.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RegisterRequestBean
import com.melnevel.globalapp.core.RegisterResponseBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class RegisterViewModel : BaseViewModel() {

    /**
     * Returns the body's data flag on success. It returns null after any failure, whether that
     * failure went through fail or was a caught exception, so callers treat null as nothing to
     * proceed with.
     */
    suspend fun getVerificationCode(userName: String, fail: (String) -> Unit): Boolean? {
        try {
            isRequesting.postValue(true)
            // This passes 30L to create, while register uses the default create().
            val apiService = NewApiService.create(30L)
            val response = apiService.sendVerificationCode(UserVerifyRequestBean(function = 0, mobileNumberOrMail = userName))
            if (response.isSuccessful) {
                val data = response.body() as NewCommonResponse?
                return data?.data
            } else {
                // Only a 403 response is parsed as a server message body; any other unsuccessful
                // code gets the localized network-error string.
                if (response.code() == 403) {
                    val resBean = Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                    fail(resBean.message)
                } else {
                    val errorMessage = Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)
                    fail(errorMessage)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call, by Gson parsing or by fail itself are swallowed here,
            // so the method falls through to return null.
            e.printStackTrace()
        } finally {
            // Runs on every path, including the early returns, so the busy flag is always cleared.
            isRequesting.postValue(false)
        }
        return null
    }

    /**
     * Same flow as getVerificationCode, but fail receives a whole NewCommonResponse. For errors
     * other than 403 it is built from -1, the localized message and false.
     */
    suspend fun register(key: String, passwordEncrypted: String, vcode: String, fail: (NewCommonResponse) -> Unit): UserInformation? {
        try {
            isRequesting.postValue(true)
            val apiService = NewApiService.create()
            val requestBean = RegisterRequestBean(key, passwordEncrypted, vcode)
            val response = apiService.register(requestBean)
            if (response.isSuccessful) {
                val data = response.body() as RegisterResponseBean?
                return data?.data
            } else {
                if (response.code() == 403) {
                    val resBean = Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                    fail(resBean)
                } else {
                    val errorMessage = Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)
                    fail(NewCommonResponse(-1, errorMessage, false))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting.postValue(false)
        }
        return null
    }
}
