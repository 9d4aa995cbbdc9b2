package com.melnevel.globalapp.uic

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.common.LogUtils

/**
 * A LinearLayoutManager that survives the adapter changing under a layout pass: the
 * inconsistency RecyclerView then throws is logged, not raised.
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.e("WrapContentLinearLayoutManager: $e")
        }
    }
}
