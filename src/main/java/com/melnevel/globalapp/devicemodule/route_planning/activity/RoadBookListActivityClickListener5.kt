package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.view.View
import android.widget.ImageView

/**
 * Forwards the click, together with the five captured image views, to the activity.
 */
class RoadBookListActivityClickListener5(
    val imageView0: ImageView,
    val imageView1: ImageView,
    val imageView2: ImageView,
    val imageView3: ImageView,
    val imageView4: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The five image views share one type, so their order must match onImageGroupClick's
        // parameters.
        RoadBookListActivity.onImageGroupClick(imageView0, imageView1, imageView2, imageView3, imageView4, view)
    }
}
