/*
 * Fills a lazy list with one DeviceItem row per cloud backup entry, taken from the state's current
 * list.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import com.melnevel.globalapp.core.CloudBackupItemInfo

private class MainContainerLazyContent(
    private val cloudBackupList: State<List<CloudBackupItemInfo>>,
    private val activity: DeviceSyncActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With three entries, indices 0 and 1 pass true and index 2 passes false.
        scope.itemsIndexed(cloudBackupList.value) { index, item ->
            // Second argument is true for every item except the last one
            activity.DeviceItem(item, index != cloudBackupList.value.size - 1)
        }
    }
}
