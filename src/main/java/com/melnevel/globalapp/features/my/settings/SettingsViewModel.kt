/*
 * Holds the state behind a settings screen: the server-side system setting being edited, the text
 * for the sport-detail cache size, the personalised-recommendation flag and the chosen navigation
 * voice. On creation it fetches the setting, keeping a clone as a baseline, and measures the
 * cache. The modify methods change mSysSetting. editSysSetting compares it with the baseline and
 * sends an edit request only when the two differ. clearCache, editSysSetting and logout set
 * isRequesting to true while they work and back to false when they finish.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.cache.SportsDetailCacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.EditSysSettingVer2RequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.FileUtil
import com.melnevel.globalapp.util.downfile.NaviAudioManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SettingsViewModel : BaseViewModel() {

    /**
     * Clone taken at fetch time; editSysSetting compares mSysSetting with it by equality to skip
     * saves when nothing changed.
     */
    var initialSysSetting: SysSettingVer2? = null

    /**
     * The unit modifiers assign a modified clone, so each change is a new assignment to this
     * state, while modifyPrivacySetting mutates the current object in place.
     */
    var mSysSetting: SysSettingVer2? by mutableStateOf(null)

    /**
     * Empty when the cache is zero bytes or measuring it throws; otherwise the formatted size.
     */
    var sportCacheSizeState: String by mutableStateOf("")

    var isIndividuationRecommend: Boolean by mutableStateOf(false)

    var selectedNavigationVoice: String by mutableStateOf(
        NaviAudioManager.getSelectedNavigationVoiceDisplayName())

    init {
        getSysSetting()
        getCacheSize()
        isIndividuationRecommend = LocalCacheManager.getInstance().individuationRecommendStatus
    }

    /**
     * 获取活动、运动文件缓存的大小
     */
    private fun getCacheSize() {
        viewModelScope.launch {
            LogUtils.d(" AccountSettingViewModel 活动文件缓存的大小 ===== size ${SportsDetailCacheManager().cacheSize()}")
            // cacheSize is called separately for the check and for the format; runCatching turns
            // any exception into null, which orEmpty maps to an empty string.
            sportCacheSizeState = runCatching {
                if (SportsDetailCacheManager().cacheSize() == 0L) {
                    ""
                } else {
                    FileUtil.formatFileSizeToString(SportsDetailCacheManager().cacheSize())
                }
            }.getOrNull().orEmpty()
        }
    }

    /**
     * 用户获取系统设置
     */
    private fun getSysSetting() {
        viewModelScope.launch {
            try {
                val response = NewApiService.getInstance().getSystemSetting()
                // The clone is stored before mSysSetting gets the fetched object, so later edits
                // cannot alter the baseline. If the fetch throws, both stay null and
                // editSysSetting emits false.
                initialSysSetting = response.data.clone()
                mSysSetting = response.data
                UserIdentity().sysSettingVer2 = response.data
                LogUtils.d(" AccountSettingViewModel 获取系统设置 ===== ${response.data}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        viewModelScope.launch {
            isRequesting.postValue(true)
            val result = SportsDetailCacheManager().clear()
            // Besides the cache files, old sport activities for the current user are deleted from
            // the local database.
            AppDatabase.sportActivityDao.deleteOldActivitiesForUser(UserIdentity().getUserId().toLong())
            LogUtils.d(" AccountSettingViewModel 清除缓存 ===== $result")
            // Re-measures so the shown size reflects the cleared cache.
            getCacheSize()
            isRequesting.postValue(false)
        }
    }

    /**
     * 用户编辑系统设置
     */
    fun editSysSetting(): Flow<Boolean> = flow {
        // The flow is cold, so nothing runs until it is collected. It emits false with no request
        // when no setting is loaded or it equals the baseline. Otherwise it emits whether the
        // server returned data true, and only then caches the setting in UserIdentity. The finally
        // block resets isRequesting on every path, including the early return and exceptions.
        try {
            val settingVer2 = mSysSetting
            if (settingVer2 == null) {
                emit(false)
            } else {
                LogUtils.d("数据未修改： ${settingVer2 == initialSysSetting}")
                LogUtils.d("数据修改前： initialSysSetting = $initialSysSetting")
                LogUtils.d("数据修改后： settingVer2 = $settingVer2")
                if (settingVer2 == initialSysSetting) {
                    emit(false)
                    return@flow
                }
                isRequesting.postValue(true)
                val response = NewApiService.getInstance30().editSystemSetting(
                    EditSysSettingVer2RequestBean(
                        activeyStatus = settingVer2.activeyStatus,
                        language = settingVer2.language,
                        unitMetric = settingVer2.unitMetric,
                        unitTemperature = settingVer2.unitTemperature,
                        unitWeight = settingVer2.unitWeight,
                        unitHeight = settingVer2.unitHeight,
                        unitLength = settingVer2.unitLength,
                        hideStartAndEnd = settingVer2.isHideStartAndEnd,
                        preferredLanguage = settingVer2.preferredLanguage,
                    )
                )
                emit(response.data == true)
                if (response.data == true) UserIdentity().sysSettingVer2 = settingVer2
            }
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 账号注销
     */
    suspend fun logout(fail: (String) -> Unit): Boolean? {
        // Returns the response body's data on success. On a 403, it parses the server message from
        // the error body and passes it to fail, then returns null. On any other failed status, it
        // passes a generic network-error string to fail and returns null. If an exception is
        // thrown, it returns null without calling fail.
        return try {
            isRequesting.postValue(true)
            val api = NewApiService.create()
            val response = api.closeAccount()
            if (!response.isSuccessful) {
                return if (response.code() == 403) {
                    val error = Gson().fromJson(
                        response.errorBody()?.string(),
                        NewCommonResponse::class.java
                    )
                    fail(error.message)
                    null
                } else {
                    fail(
                        Utils.getApp()
                            .getString(R.string.network_anomalies_please_try_again_later)
                    )
                    null
                }
            }
            response.body()?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 修改轨迹隐私相关设置
     */
    fun modifyPrivacySetting(
        activityPrivacyStatus: Int,
        isHideStartAndEndPoints: Boolean,
        hideDistance: Int
    ) {
        // Mutates the loaded setting directly; nothing happens if no setting has been loaded.
        mSysSetting?.apply {
            activeyStatus = activityPrivacyStatus
            this.isHideStartAndEnd = isHideStartAndEndPoints
        }
    }

    /**
     * 修改体重单位
     */
    fun modifyUnitWeight(unitWeight: Int) {
        // A null setting stays null; otherwise a copy with the new weight unit replaces it.
        mSysSetting = mSysSetting?.clone()?.apply {
            this.unitWeight = unitWeight
        }
    }

    /**
     * 修改长度单位
     */
    fun modifyUnitLength(unitLength: Int) {
        mSysSetting = mSysSetting?.clone()?.apply {
            this.unitLength = unitLength
        }
    }

    /**
     * 修改海拔单位
     */
    fun modifyUnitAltitude(unitHeight: Int) {
        mSysSetting = mSysSetting?.clone()?.apply {
            this.unitHeight = unitHeight
        }
    }

    /**
     * 修改公制单位设置
     */
    fun modifyUnitMetric(unitMetric: UnitTypeEnum) {
        // Stores the enum's numeric value, not the enum itself.
        mSysSetting = mSysSetting?.clone()?.apply {
            this.unitMetric = unitMetric.value
        }
    }

    /**
     * 修改温度单位设置
     */
    fun modifyUnitTemperature(unitTemperature: Int) {
        mSysSetting = mSysSetting?.clone()?.apply {
            this.unitTemperature = unitTemperature
        }
    }

    /**
     * Updates the screen state and persists the flag locally; this value is not part of the
     * request editSysSetting sends.
     */
    fun modifyIndividuationRecommendStatus(status: Boolean) {
        isIndividuationRecommend = status
        LocalCacheManager.getInstance().saveIndividuationRecommendStatus(status)
    }
}
