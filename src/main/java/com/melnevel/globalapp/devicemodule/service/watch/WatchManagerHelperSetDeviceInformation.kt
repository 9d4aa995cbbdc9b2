/*
 * Fills a user-info model with the height, weight, gender and birth date given to the constructor,
 * then sends that same model to the device through the SDK's setUserInfo. A success callback built
 * around the model and a shared failure object are passed with it.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.creeksdk.proto.Userinfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class WatchManagerHelperSetDeviceInformation(
    private val gender: Int,
    private val height: Int,
    private val weight: Double,
    private val birthDate: String
) : ((Userinfo.protocol_user_info_operate) -> Unit) {

    /// Invoke 设置设备信息
    override fun invoke(model: Userinfo.protocol_user_info_operate) {
        LogUtils.d("设置用户信息成功 gender ${gender} height ${height} weight ${weight} birthDate $birthDate ")
        // 设置用户信息属性
        model.personalInfo.height = height
        // Weight goes to the device in hundredths, rounded to the nearest: 65.5 becomes 6550, and
        // 0.29 * 100 is 28.999… so it becomes 29.
        model.personalInfo.weight = Math.round(weight * 100).toInt()
        // Only 0 maps to female; any other value, including 1 or a negative number, maps to male.
        model.personalInfo.gender = if (gender == 0) Enums.gender_type.GENDER_FEMALE else Enums.gender_type.GENDER_MALE

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // An unparseable or empty birth date gives null instead of throwing, so the year, month
        // and day fields keep whatever the model already held. SimpleDateFormat is lenient by
        // default, so out-of-range parts roll over: 2000-13-01 parses as 2001-01-01.
        val date = try {
            simpleDateFormat.parse(birthDate)
        } catch (e: Throwable) {
            null
        }
        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            model.personalInfo.year = calendar.get(Calendar.YEAR)
            // Calendar months count from zero, so a March date gives MONTH 2, which is stored as
            // 3.
            model.personalInfo.month = calendar.get(Calendar.MONTH) + 1
            model.personalInfo.day = calendar.get(Calendar.DAY_OF_MONTH)
        }

        // The model is sent even when the birth date failed to parse.
        CreekManager.sInstance.setUserInfo(model,
            SetDeviceInformationSuccessCallback(model),
            WatchManagerHelperSetDeviceInformationFailure)
    }
}
