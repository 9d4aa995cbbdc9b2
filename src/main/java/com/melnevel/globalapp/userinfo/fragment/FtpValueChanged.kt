/*
 * Builds the FTP edit handler for the power-zone screen. Each new value is written to the view
 * model's user info, if that is present, and to ftpState. Unless the fragment is in first
 * registration, all seven power-zone lower bounds are then recomputed as their percent state times
 * the new FTP, rounded up. Lower bounds follow the FTP, while the percent states stay unchanged.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils
import kotlin.math.ceil

internal fun ftpValueChanged(fragment: UserPwrZoneSettingFragment,
                             ftpState: MutableState<Int>,
                             zone1PercentState: MutableState<Double>,
                             zone2PercentState: MutableState<Double>,
                             zone3PercentState: MutableState<Double>,
                             zone4PercentState: MutableState<Double>,
                             zone5PercentState: MutableState<Double>,
                             zone6PercentState: MutableState<Double>,
                             zone7PercentState: MutableState<Double>) = {it: Int ->
    LogUtils.d("功率区间-> FTP 值修改 ValueEditText $it")
    fragment.userInformationViewModel.userInfoBean.value?.ftp = it
    ftpState.value = it
    if (!fragment.isFirstRegistration) {
        // Each percent state holds a fraction of FTP, so 0.555 with an FTP of 250 gives 138.75,
        // which ceil rounds up to 139.
        fragment.powerZone1Low = ceil(zone1PercentState.value * it).toInt()
        fragment.powerZone2Low = ceil(zone2PercentState.value * it).toInt()
        fragment.powerZone3Low = ceil(zone3PercentState.value * it).toInt()
        fragment.powerZone4Low = ceil(zone4PercentState.value * it).toInt()
        fragment.powerZone5Low = ceil(zone5PercentState.value * it).toInt()
        fragment.powerZone6Low = ceil(zone6PercentState.value * it).toInt()
        fragment.powerZone7Low = ceil(zone7PercentState.value * it).toInt()
    }
}
