package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.content.Context
import android.view.View
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper

private class MapViewFactory(
    private val mapHelper: LifecycleMapHelper,
    private val mapTouchEvent: ((Boolean) -> Unit)?,
) : Function1<Context, View> {

    /**
     * The context is unused. The touch listener is set on the shared map before its view is
     * returned.
     */
    override fun invoke(context: Context): View {
        mapHelper.mapInterface.setMapTouchListen(MapTouchListener(mapTouchEvent))
        return mapHelper.mapInterface.view
    }
}
