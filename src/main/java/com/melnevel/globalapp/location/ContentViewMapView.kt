/*
 * Acts as a View factory that returns the map view from the activity's map helper and ignores the
 * Context argument.
 */
package com.melnevel.globalapp.location

/**
 * ContentView MapView 回调包装类
 */
class ContentViewMapView(
    private val activity: LocationSearchActivity
) : (android.content.Context) -> android.view.View {

    override fun invoke(it: android.content.Context): android.view.View {
        return activity.mapHelper.mapInterface.getView()
    }
}
