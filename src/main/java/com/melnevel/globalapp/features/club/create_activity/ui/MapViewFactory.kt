package com.melnevel.globalapp.features.club.create_activity.ui

import android.content.Context
import android.view.View

/**
 * Factory of shape (Context) -> View that ignores the context and returns the view from the
 * activity's map helper.
 */
internal class MapViewFactory(
    private val activity: ChooseMeetingPointActivity
) : (Context) -> View {
    override fun invoke(it: Context): View {
        return activity.mapHelper.mapInterface.getView()
    }
}
