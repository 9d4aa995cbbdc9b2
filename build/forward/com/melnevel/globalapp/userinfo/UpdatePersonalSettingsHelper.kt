// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.userinfo

import com.melnevel.globalapp.core.IntervalBean
import com.melnevel.globalapp.core.MemberBean
import com.melnevel.globalapp.core.UpdatePersonalSettingsIntervalInfoRequestBean
import com.melnevel.globalapp.core.UpdatePersonalSettingsUserInfoRequestBean
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class UpdatePersonalSettingsHelper {
    suspend fun deviceUserInfoUploadToServer(bleManagerHandler: DeviceBleManagerHandler): String? = null

    suspend fun updateIntervalInfo(
        member: MemberBean,
        heartRate: List<IntervalBean>,
        heartRateReserve: List<IntervalBean>,
        heartRateLactateThreshold: List<IntervalBean>,
        power: List<IntervalBean>,
        speed: List<IntervalBean>,
        cad: List<IntervalBean>,
    ): UpdatePersonalSettingsIntervalInfoRequestBean? = null

    suspend fun updateTrainingObjectives(bean: UserBaseInfo) {
    }

    suspend fun updateUserInfo(bean: UserBaseInfo): UpdatePersonalSettingsUserInfoRequestBean? = null
}
