package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RegisterRequestBean
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import retrofit2.Response

/**
 * Retrieve password: send a code to the account, check it, then set the new password. Each call
 * returns the server's data flag, or null after passing the failure text to fail.
 */
class RetrievePasswordViewModel : BaseViewModel() {

    suspend fun getVerificationCode(accountNumber: String, fail: (String) -> Unit): Boolean? =
        request(fail) {
            NewApiService.create(30L).sendVerificationCode(UserVerifyRequestBean(TYPE_RETRIEVE_PASSWORD, accountNumber))
        }

    suspend fun checkCode(accountNumber: String, code: String, fail: (String) -> Unit): Boolean? =
        request(fail) { NewApiService.create(30L).checkCode(TYPE_RETRIEVE_PASSWORD, accountNumber, code) }

    suspend fun resetPassword(accountNumber: String, password: String, code: String, fail: (String) -> Unit): Boolean? =
        request(fail) { NewApiService.create().resetPassword(RegisterRequestBean(accountNumber, password, code)) }

    private suspend fun request(fail: (String) -> Unit, call: suspend () -> Response<NewCommonResponse>): Boolean? {
        try {
            isRequesting.postValue(true)
            val response = call()
            if (response.isSuccessful) {
                return response.body()?.data
            }
            // A 403 carries the server's message; every other error gets the generic text.
            if (response.code() == 403) {
                fail(Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java).message)
            } else {
                fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        } finally {
            isRequesting.postValue(false)
        }
        return null
    }

    companion object {
        /** Verification code purpose: retrieving a forgotten password. */
        const val TYPE_RETRIEVE_PASSWORD = 2
    }
}
