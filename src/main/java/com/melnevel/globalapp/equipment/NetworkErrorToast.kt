/*
 * Wraps the network-error message in a callable, so failure paths can report it with one call.
 */
package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the network-error string.
 */
internal class NetworkErrorToast(private val activity: EquipmentManagementActivity) {
    operator fun invoke() {
        activity.run { activity.getString(R.string.netwo_err).toast() }
    }
}
