/*
 * Supplies the helper's map view for embedding, first registering a MapTouchForwarder on each call
 * so touch start and end reach the Boolean callback.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.content.Context
import android.view.View

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper

internal class MapViewFactory(
    private val mapHelper: LifecycleMapHelper,
    private val mapTouchEvent: ((Boolean) -> Unit)?,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        mapHelper.mapInterface.setMapTouchListen(MapTouchForwarder(mapTouchEvent))
        return mapHelper.mapInterface.getView()
    }
}
