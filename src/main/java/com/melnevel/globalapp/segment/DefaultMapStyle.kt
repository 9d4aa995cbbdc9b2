/*
 * Picks the map style for the route screen by loading every style from the activity's map
 * interface and preferring the one whose name matches the cached route style name.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import kotlinx.coroutines.runBlocking

class DefaultMapStyle(
    private val activity: SegmentActivity
) : () -> MapStyleBean {
    override fun invoke(): MapStyleBean {
        // runBlocking blocks the calling thread until the suspend call returns.
        val list = runBlocking {
            activity.mapInterface.getAllMapStyleList()
        }
        
        val name = LocalCacheManager.getInstance().mapStyleNameFromSpForRoute
        // An empty or unmatched cached name falls back to the first style, and an empty list makes
        // first() throw NoSuchElementException.
        val result = if (name.isNotEmpty()) {
            list.find { it.styleName == name } ?: list.first()
        } else {
            list.first()
        }
        return result
    }
}
