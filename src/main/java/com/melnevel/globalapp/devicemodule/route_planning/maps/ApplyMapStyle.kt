/*
 * Suspending AmapMap extension that just forwards the style bean to setMapStyle.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.melnevel.globalapp.dialog.bean.MapStyleBean

suspend fun AmapMap.applyMapStyle(bean: MapStyleBean) {
  setMapStyle(bean)
}
