/*
 * Sends the bind-phone request with the activity's third-party login temp token and routes the
 * result. A failure clears the requesting flag and maps error codes to field errors or to closing
 * the screen. A success either finishes binding directly or, when the response lists members,
 * moves on to choosing a main account.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal suspend fun BindPhoneNumberActivity.requestBindPhoneNumber(phoneNum: String, code : String, password: String) {
    bindPhoneNumberViewModel.isRequesting.postValue(true)
    bindPhoneNumberViewModel
        .bindPhoneNumber(
            phoneNum,
            code,
            password,
            this@requestBindPhoneNumber.mThreePartyLoginTempToken)
        .catch {
            //请求失败
            bindPhoneNumberViewModel.isRequesting.postValue(false)
            // Codes other than 4006, 4007 and 4012 get no handling beyond what toastErrorMessage
            // itself does.
            it.toastErrorMessage(false){
                when(it.code){
                    4006 -> refreshVCodeInputStatus(true, it.message)
                    4007 -> refreshTelInputStatus(true, it.message)
                    4012 -> finish()
                }
            }
        }.collect { response ->
            //请求成功
            LogUtils.d("绑定手机号返回结果：${response}")

            // 绑定了子账号的主账号
            if (response.members.isNullOrEmpty()){
                // 无主账号成员，无需选择主账户，绑定成功
                bindSuccess(response)
                return@collect
            }

            bindPhoneNumberViewModel.isRequesting.postValue(false)
            selectMainAccount(phoneNum, code, password, response.members)
        }
}
