package com.melnevel.globalapp.loginandregister.model

import com.melnevel.globalapp.bean.api.v2.ProvinceBean
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.IpAreaBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SaveUserInfoAfterRegistrationRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The five steps after sign-up (gender and birthday, height and weight, city and units, goal,
 * first device): each step saves what it asked for; the last one loads the system settings.
 */
class PerfectPersonalInfoViewModel : BaseViewModel() {

    /** "1995-8-21" -> the date, or null when it cannot be read. */
    fun createDate(yearMonthDay: String): Date? =
        runCatching { SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(yearMonthDay) }.getOrNull()

    /** month is 1-based. */
    fun createDate(year: Int, month: Int, day: Int): Date? =
        runCatching { Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.time }.getOrNull()

    /**
     * Saves the fields of one step; the others stay null and are left as they are on the server.
     */
    suspend fun saveUserInfoAfterRegistration(
        sex: Int? = null,
        birthday: String? = null,
        height: Int? = null,
        weight: Int? = null,
        city: Int? = null,
        user_unit: Int? = null,
        targetIndex: Int? = null
    ): Result<Boolean> = runCatching {
        NewApiService.getInstance().saveUserInfoAfterRegistration(
            SaveUserInfoAfterRegistrationRequestBean(sex, birthday, height, weight, city, user_unit, targetIndex)
        ).data
    }

    /** The province and city of the user's IP, to preselect in the city picker. */
    suspend fun getLocalCityArea(): IpAreaBean? = runCatching {
        NewApiService.getInstance().getIpArea().body()?.data
    }.onFailure { LogUtils.e("getIpArea failed: $it") }.getOrNull()

    /** The provinces, and for each province the names of its cities (the picker's two wheels). */
    suspend fun getAllArea(): Pair<List<ProvinceBean>, List<List<String>>> {
        val provinces = runCatching { NewApiService.getInstance().getAllArea().body()?.data }
            .onFailure { LogUtils.e("getAllArea failed: $it") }.getOrNull() ?: emptyList()
        return provinces to provinces.map { province -> province.cities.map { it.cityName } }
    }

    /** Loads the system settings (units, language …) the profile steps just set. */
    suspend fun getSysSetting(): Result<SysSettingVer2> = runCatching {
        NewApiService.getInstance().getSystemSetting().data
    }.onSuccess { UserIdentity().sysSettingVer2 = it }
}
