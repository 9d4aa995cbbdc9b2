/*
 * Starts updateDeleteMapIds for the item in the given scope and returns the launched Job without
 * waiting for it to finish.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val MyMapListLaunchDelete = { coroutineScope: CoroutineScope, activity: BleMapManagementActivity, item: MapDataBean ->
    coroutineScope.launch {
        activity.updateDeleteMapIds(
            item = item
        )
    }
}
