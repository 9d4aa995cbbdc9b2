// Forward declaration for P12 group riding (s4b; build/forward/README.md): only what the phone ride's files call.
package com.melnevel.globalapp.features.onlinesports.helper

import com.melnevel.globalapp.core.IsJoinGroupRidingResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class GroupRidingHelper {
    val groupRidingLocalStorageHelper by lazy { GroupRidingLocalStorageHelper.create() }

    fun checkUserIsInGroupRiding(): Flow<IsJoinGroupRidingResponse> = emptyFlow()

    fun onLocationChanged(latitude: Double, longitude: Double) {
    }

    fun onLocationServiceCreate() {
    }

    fun onLocationServiceDestroy() {
    }
}
