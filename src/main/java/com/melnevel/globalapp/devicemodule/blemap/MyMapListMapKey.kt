/*
 * Builds a map row's list key by joining id and fullName with no separator.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

val MyMapListMapKey = { item: MapDataBean ->
    "${item.id}${item.fullName}"
}
