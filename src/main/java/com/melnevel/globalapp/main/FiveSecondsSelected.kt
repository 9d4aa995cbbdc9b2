/*
 * Selection callback that ignores the picked item and stores the five-seconds label, which the
 * group pager maps to 5 seconds.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

internal class FiveSecondsSelected(private val fiveSeconds: String,private val updateIntervalString:MutableState<String>):Function1<SelectableItemBean, Unit> {
    override fun invoke(item: SelectableItemBean) {
        updateIntervalString.value = fiveSeconds
    }


}
