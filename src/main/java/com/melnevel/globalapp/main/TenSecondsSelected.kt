/*
 * Selection callback that ignores the picked item and stores the ten-seconds label, which the
 * group pager maps to 10 seconds.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

internal class TenSecondsSelected(private val tenSeconds: String,private val updateIntervalString:MutableState<String>):Function1<SelectableItemBean, Unit> {
    override fun invoke(item: SelectableItemBean) {
        updateIntervalString.value = tenSeconds
    }
}
