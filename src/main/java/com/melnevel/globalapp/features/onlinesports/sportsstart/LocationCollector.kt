/*
 * Receives location updates as a no-op collector, so collecting into it only keeps the flow
 * consumed.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

object LocationCollector : FlowCollector<Location?> {
    // 位置更新在此不做处理
    override suspend fun emit(value: Location?) {
    }
}
