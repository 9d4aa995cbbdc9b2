/*
 * Maps a route to its roadId as an untyped key value.
 */
package com.melnevel.globalapp.lineplan

import com.melnevel.globalapp.core.RouteInfo

internal object RouteIdKey : (RouteInfo) -> Any {
    override fun invoke(item: RouteInfo): Any = item.roadId
}
