/*
 * Receives Boolean results from a flow and only logs each one; nothing else reacts to them.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

object AddLookClubResultCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
       LogUtils.d(" addLookClubNewActivity == result $value")
    }
}
