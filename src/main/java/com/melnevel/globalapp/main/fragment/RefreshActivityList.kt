/*
 * Reloads the activity list from page 1 and replaces the adapter's items with the first batch. On
 * failure, it shows a short toast with the error message.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal suspend fun MyActivityListFragment.refreshActivityList(smart: com.scwang.smartrefresh.layout.SmartRefreshLayout) {
    // Resetting to 1 makes the next load-more request page 2.
    page = 1
    viewModel?.requestActiveListData(page)
        ?.catch { t ->
            smart.finishRefresh(false)
            context?.let { Toast.makeText(it, t.message ?: "", Toast.LENGTH_SHORT).show() }
        }
        ?.onCompletion { smart.finishRefresh() }
        ?.collect {
            // setList replaces the current items, so pages loaded earlier are dropped.
            myActivityAdapter.setList(it)
        }
}
