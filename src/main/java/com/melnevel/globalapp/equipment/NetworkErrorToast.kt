package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope

/**
 * The receiver scope is unused; this only shows the network-error string.
 */
internal class NetworkErrorToast(private val activity: EquipmentManagementActivity) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.run { activity.getString(R.string.netwo_err).toast() }
    }
}
