/*
 * Selection callback that ignores the picked item and stores the one-minute label, which the group
 * pager maps to 60 seconds.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

internal class OneMinuteSelected(private val oneMinute: String,private val updateIntervalString:MutableState<String>):Function1<SelectableItemBean, Unit> {
    override fun invoke(item: SelectableItemBean) {
        updateIntervalString.value = oneMinute
    }

}
