/*
 * Lazy-list item renderer: for each index the list asks for, it fetches that map bean and draws it
 * through the activity's MapItem with a delete action attached.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import kotlinx.coroutines.CoroutineScope

class MyMapListItems(
    private val items: List<MapDataBean>,
    private val activity: BleMapManagementActivity,
    private val scope: CoroutineScope,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // An index outside items makes this lookup throw.
        var bean = items[index]
        // The lambda builds a MyMapListLaunchDelete from the captured scope, activity and bean,
        // with true as MapItem's second argument.
        activity.MapItem(bean, true) { MyMapListLaunchDelete(scope, activity, bean) }
    }
}
