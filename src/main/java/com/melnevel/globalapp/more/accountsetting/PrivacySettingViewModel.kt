/*
 * Holds the privacy settings screen state as three Compose snapshot states, each read through a
 * getter and written through a setter, so composables that read them recompose when a value
 * changes.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.compose.runtime.mutableStateOf

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class PrivacySettingViewModel : BaseViewModel() {

    /**
     * Starts at 0, and the setter stores any Int it is given as is.
     */
    private val activityPrivacyStatusState = mutableStateOf(0)
    val activityPrivacyStatus: Int
        get() = activityPrivacyStatusState.value

    fun setActivityPrivacyStatus(value: Int) {
        activityPrivacyStatusState.value = value
    }

    /**
     * Starts as false, meaning start and end points are not hidden.
     */
    private val isHideStartAndEndPointsState = mutableStateOf(false)
    val isHideStartAndEndPoints: Boolean
        get() = isHideStartAndEndPointsState.value

    fun setHideStartAndEndPoints(value: Boolean) {
        isHideStartAndEndPointsState.value = value
    }

    /**
     * Starts at 200, and the setter accepts any Int, including zero or negative values.
     */
    private val hideDistanceState = mutableStateOf(200)
    val hideDistance: Int
        get() = hideDistanceState.value

    fun setHideDistance(value: Int) {
        hideDistanceState.value = value
    }

}
