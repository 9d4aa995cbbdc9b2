/*
 * Holds the state of the account settings screen: it loads the system setting from the server,
 * lets the UI edit that object in place, and saves it back. getSysSetting publishes the loaded
 * object through mSysSetting and keeps a clone in initialSysSetting. modifyPrivacySetting changes
 * that same published object, and editSysSetting reads it, so a setting must be loaded before
 * saving. The network calls set the inherited isRequesting flag while they run, and the cache
 * methods clear and measure the sport detail cache, posting the size to mSportCacheSize.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.cache.SportsDetailCacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EditSysSettingVer2RequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class AccountSettingViewModel : BaseViewModel() {

    var mSysSetting = MutableLiveData<SysSettingVer2>()
    var mSportCacheSize = MutableLiveData<Long>()
    var loadDataUidEncrypted = ""

    /**
     * Set from clone() each time the settings load; nothing else in this class writes it.
     */
    var initialSysSetting: SysSettingVer2? = null

    fun getSysSetting() {
        viewModelScope.launch {
            try {
                val result = NewApiService.instance.getSystemSetting()
                initialSysSetting = result.data.clone()
                mSysSetting.postValue(result.data)
                UserIdentity().sysSettingVer2 = result.data
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns a new LiveData on each call, which receives the server's Boolean result, or null
     * when the request throws. If mSysSetting has no value yet, the non-null asserts throw inside
     * the try, so the result is null.
     */
    fun editSysSetting(): MutableLiveData<Boolean?> {
        val status = MutableLiveData<Boolean?>()
        viewModelScope.launch {
            isRequesting.postValue(true)
            try {
                val response = NewApiService.create(30).editSystemSetting(
                    EditSysSettingVer2RequestBean(
                        mSysSetting.value!!.activeyStatus,
                        mSysSetting.value!!.language,
                        mSysSetting.value!!.unitMetric,
                        mSysSetting.value!!.unitTemperature,
                        mSysSetting.value!!.unitWeight,
                        mSysSetting.value!!.unitHeight,
                        mSysSetting.value!!.unitLength,
                        mSysSetting.value!!.preferredLanguage,
                        mSysSetting.value?.isHideStartAndEnd == true
                    )
                )
                status.postValue(response.data)
                // The shared identity is updated only after the server accepts the change.
                if (response.data == true) UserIdentity().sysSettingVer2 = mSysSetting.value
            } catch (e: Exception) {
                e.printStackTrace()
                status.postValue(null)
            } finally {
                isRequesting.postValue(false)
            }
        }
        return status
    }

    /**
     * Must be called from a coroutine. It returns the body's data on success. On an HTTP failure
     * it reports a message through fail and returns null. On a thrown exception it returns null
     * without calling fail.
     */
    suspend fun logout(fail: (String) -> Unit): Boolean? {
        try {
            isRequesting.postValue(true)
            val result = NewApiService.create().closeAccount()
            if (!result.isSuccessful) {
                // A 403 carries the server's message in the error body
                if (result.code() == 403) {
                    // If the error body is missing, fromJson returns null and body.message throws,
                    // which the catch turns into a null result.
                    val body = Gson().fromJson(
                        result.errorBody()?.string(),
                        NewCommonResponse::class.java
                    )
                    fail(body.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
                return null
            }
            val response = result.body()
            return response?.data
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * Changes the loaded object in place without posting, so observers are not notified. The
     * change reaches the server only through editSysSetting. If nothing is loaded, both
     * assignments are skipped.
     */
    fun modifyPrivacySetting(activityPrivacyStatus: Int, isHideStartAndEndPoints: Boolean, hideDistance: Int) {
        mSysSetting.value?.activeyStatus = activityPrivacyStatus
        mSysSetting.value?.isHideStartAndEnd = isHideStartAndEndPoints
    }

    /**
     * Clears the detail file cache, calls the DAO with the current user id, and then refreshes
     * mSportCacheSize.
     */
    fun clearCache() {
        viewModelScope.launch {
            isRequesting.postValue(true)
            val isClear = SportsDetailCacheManager().clear()
            AppDatabase.sportActivityDao.deleteOldActivitiesForUser(UserIdentity().getUserId().toLong())
            LogUtils.d(" AccountSettingViewModel 清除缓存 ===== $isClear")
            // getCacheSize launches its own coroutine, so isRequesting can turn false before the
            // new size is posted.
            getCacheSize()
            isRequesting.postValue(false)
        }
    }

    fun getCacheSize() {
        viewModelScope.launch {
            LogUtils.d(" AccountSettingViewModel 活动文件缓存的大小 ===== size ${SportsDetailCacheManager().cacheSize()}")
            mSportCacheSize.postValue(SportsDetailCacheManager().cacheSize())
        }
    }
}
