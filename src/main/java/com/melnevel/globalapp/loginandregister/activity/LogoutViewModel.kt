/*
 * Sends the account-closing request with the password and reduces the outcome to a nullable flag.
 * On success it returns the body's data. An HTTP failure is reported through fail and returns
 * null, and a caught exception also returns null. isRequesting is set true before the call and
 * false in finally on every path.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class LogoutViewModel : BaseViewModel() {
    suspend fun logout(password: String, fail: (NewCommonResponse) -> Unit): Boolean? {
        try {
            isRequesting.postValue(true)
            val response = NewApiService.instance.closeAccount(password)
            if (!response.isSuccessful) {
                // A 403 body is parsed so the server's own code and message, such as 4002, reach
                // the caller; any other status gets code -1 with a generic message.
                if (response.code() == 403) {
                    val errorBodyStr = response.errorBody()?.string()
                    fail(Gson().fromJson<NewCommonResponse>(errorBodyStr, NewCommonResponse::class.java))
                } else {
                    fail(NewCommonResponse(-1, Utils.getApp().getString(R.string.network_anomalies_please_try_again_later), false))
                }
                return null
            }
            return response.body()?.data
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting.postValue(false)
        }
        return null
    }
}
