/*
 * Holds the third-party app list for a screen and sends unbind requests through NewApiService. The
 * list is fetched once when the model is created and exposed as read-only LiveData. A failed fetch
 * posts null and shows a toast. unbind suspends in the caller's coroutine and sets the shared
 * isRequesting flag for the length of the request.
 */
package com.melnevel.globalapp.more.thirdpartyapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.ThirdPartyAppBean
import com.melnevel.globalapp.core.UnbindRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.toastErrorMessage

import kotlinx.coroutines.launch

class ThirdPartyAppViewModel : BaseViewModel() {
    private val _thirdPartyAppList = MutableLiveData<List<ThirdPartyAppBean>>()
    val thirdPartyAppList: LiveData<List<ThirdPartyAppBean>>
        get() = _thirdPartyAppList

    init {
        getThirdPartyAppList_2()
    }

    fun getThirdPartyAppList_2() {
        viewModelScope.launch {
            try {
                val response = NewApiService.getInstance().getThirdPartyAppList()
                _thirdPartyAppList.postValue(response.data)
                LogUtils.d("getThirdPartyAppList: ${response.data}")
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, observers receive null rather than an empty list, so they must
                // handle null.
                _thirdPartyAppList.postValue(null)
                e.toastErrorMessage()
            }
        }
    }

    /**
     * Returns the data of a successful response body, or null on any failure. For a 403, fail
     * receives the message parsed from the JSON error body. Other HTTP errors pass a generic
     * network message. A thrown exception only prints its trace and does not call fail.
     */
    suspend fun unbind(type: Int, code: String? = null, fail: (String) -> Unit): Boolean? {
        try {
            isRequesting.postValue(true)
            val response = NewApiService.getInstance().unbind(UnbindRequestBean(type, code))
            if (response.isSuccessful) {
                return response.body()?.data
            } else {
                if (response.code() == 403) {
                    val responseBean = Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                    fail(responseBean.message)
                } else
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path, including the early return on success, so isRequesting is always
            // cleared.
            isRequesting.postValue(false)
        }
        return null
    }
}
