/*
 * Holds state for creating or joining a group ride: a validity period, a verification-code error
 * flag that Compose observes, and a path through the location service singleton to the
 * group-riding server API.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.features.onlinesports.service.LocationServiceManager
import kotlinx.coroutines.flow.Flow

class GroupRidingJoinOrCreateViewModel : BaseViewModel() {

    /**
     * service的引用
     */
    private val locationServiceManager by lazy { LocationServiceManager.instance }
    /**
     * Both lazies look up their value once and keep it, so a null location service leaves
     * groupRidingHelper null for this view model's lifetime.
     */
    private val locationService by lazy { locationServiceManager.getLocationService() }
    val groupRidingHelper by lazy { locationService?.groupRidingHelper }

    /**
     * 有效期，默认值
     */
    var validTime: Int = 24

    /**
     * Backed by mutableStateOf, so composables reading isVerificationCodeErrorState recompose when
     * it is set or cleared.
     */
    private var verificationCodeErrorState by mutableStateOf(false)
    fun setVerificationCodeError() {
        verificationCodeErrorState = true
    }
    fun clearVerificationCodeError() {
        verificationCodeErrorState = false
    }
    val isVerificationCodeErrorState: Boolean
        get() = verificationCodeErrorState


    /**
     * Reads validTime at call time, so set it first; returns null without a request if the helper
     * chain is null.
     */
    fun createGroupRiding(): Flow<Pair<Int, String>>? {
        return groupRidingHelper?.groupRidingServerApiHelper?.createGroupRiding(validTime)
    }

}
