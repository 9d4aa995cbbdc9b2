/*
 * After a 15-second wait, marks the first automatic activity-list fetch as failed if the given
 * status was NotStarted.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import kotlinx.coroutines.delay

internal suspend fun ActivityListFragment.resetFirstAutoGetStatusAfterDelay(status: TransmissionStatus) {
    delay(15*1000)
    // Compares the status passed in at call time, not the handler's current value.
    if (status == TransmissionStatus.NotStarted) {
        viewModel?.currBleManagerHandler?.firstAutoGetActivityListStatus = TransmissionStatus.DataTransError
    }
}
