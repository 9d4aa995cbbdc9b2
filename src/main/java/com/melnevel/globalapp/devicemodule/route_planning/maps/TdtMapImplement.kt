/*
 * Supplies the inherited Mapbox map with two bundled asset styles, an address lookup through
 * NewApiService, and a style loader that turns load callbacks into a suspending Boolean. A caller
 * picks a MapStyleBean from the style list and passes it to setMapStyle.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TdtMapImplement(
    tdtContext: Context,
    tdtCallback: MapEventsCallback? = null,
): MapboxMapImplement(
        tdtContext,
        tdtCallback,
    ) {
    override fun getAllMapStyleList(): List<MapStyleBean> {
        return mutableListOf<MapStyleBean>().apply {
            add(MapStyleBean("asset://tdt_style.json", null, "标准", com.melnevel.globalapp.R.mipmap.ic_map_style_streets))
            add(MapStyleBean("asset://tdt_style_satellite.json", null, "卫星", com.melnevel.globalapp.R.mipmap.ic_map_style_satellit))
        }
    }

    /**
     * The return inside the inline runCatching leaves the function with the poi value. Any
     * exception from the request or from reading its nested fields ends up as null.
     */
    override suspend fun requestLocationInformation(location: Location): String? = runCatching {
        val inner = InnerLocation(location.latitude, location.longitude, 1)
        val response = NewApiService.getInstance().getTdtAddress(GsonUtils.toJson(inner))
        return response.result.addressComponent.poi
    }.getOrNull()

    override suspend fun setMapStyle(mapStyleBean: MapStyleBean): Boolean {
        // Suspends until loadStyleUri reports the style as loaded (true) or a load error (false).
        val isStyleLoaded = suspendCoroutine<Boolean> { continuation ->
            var isResumed = false
            // Either callback may fire, and isResumed lets only the first one resume the
            // continuation, because a second resume would throw.
            mapboxMap.loadStyleUri(mapStyleBean.style, {
                if (!isResumed) {
                    isResumed = true
                    continuation.resume(true)
                }
            }, OnMapLoadErrorListener {
                if (!isResumed) {
                    isResumed = true
                    continuation.resume(false)
                }
            })
        }
        return isStyleLoaded
    }
}
