package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.BindAccountRequestBean
import com.melnevel.globalapp.core.BindAccountResponseBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Binding a phone number to a third-party sign-in (CN): the code is sent to the phone, then the
 * phone, code, password and the sign-in's temp token bind or create the account.
 */
class BindPhoneNumberViewModel : BaseViewModel() {

    suspend fun getVerificationCode(phoneNum: String, fail: (String) -> Unit): Boolean? {
        try {
            val response = NewApiService.create(30L).sendVerificationCode(UserVerifyRequestBean(TYPE_BIND_PHONE, phoneNum))
            if (response.isSuccessful) return response.body()?.data
            fail(errorMessage(response.code(), response.errorBody()?.string()))
        } catch (e: Exception) {
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        }
        return null
    }

    /** Errors reach the collector as HttpException (403 with the server's code and message). */
    fun bindPhoneNumber(phoneNum: String, code: String, password: String, tempToken: String?): Flow<BindAccountResponseBean> =
        flow { emit(NewApiService.getInstance().bindAccount(BindAccountRequestBean(phoneNum, password, code, tempToken ?: "")).data) }

    /** Binds again with the account the user chose to keep. */
    fun setMainAccount(phoneNum: String, code: String, password: String, tempToken: String?, mainMemberId: Int): Flow<BindAccountResponseBean> =
        flow {
            emit(NewApiService.getInstance().bindAccount(BindAccountRequestBean(phoneNum, password, code, tempToken ?: "", mainMemberId)).data)
        }

    suspend fun getUserInformation(fail: (String) -> Unit): UserInformation? {
        try {
            val response = NewApiService.create().getUserInformation()
            if (response.isSuccessful) return response.body()?.data
            fail(errorMessage(response.code(), response.errorBody()?.string()))
        } catch (e: Exception) {
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        }
        return null
    }

    private fun errorMessage(code: Int, errorBody: String?): String =
        if (code == 403) Gson().fromJson(errorBody, NewCommonResponse::class.java).message
        else Utils.getApp().getString(R.string.network_anomalies_please_try_again_later)

    companion object {
        /** Verification code purpose: binding a phone number. */
        const val TYPE_BIND_PHONE = 3
    }
}
