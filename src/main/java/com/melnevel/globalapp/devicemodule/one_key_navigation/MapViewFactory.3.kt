package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.content.Context
import android.view.View

/**
 * 创建地图视图
 */
class MapViewFactory(private val activity: SelectLocationActivity) : (Context) -> View {
    /**
     * Ignores the given context and always returns the single view held by mapHelper.
     */
    override fun invoke(context: Context): View {
        return activity.mapHelper.mapInterface.view
    }
}
