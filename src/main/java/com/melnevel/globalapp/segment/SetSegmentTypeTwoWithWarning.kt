/*
 * Click action that shows the downhill slope warning as a short toast and then sets the shared
 * segment type to 2.
 */
package com.melnevel.globalapp.segment

import android.content.Context

import androidx.compose.runtime.MutableState

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R

internal class SetSegmentTypeTwoWithWarning(
    private val context: Context,
    private val segmentTypeState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // The toast appears on every call, even if type 2 is already selected; the empty array
        // supplies no format arguments.
        ToastUtils.showShort(context.getString(R.string.downhill_slope_warning), *arrayOf<Any>())
        segmentTypeState.value = 2
    }
}
