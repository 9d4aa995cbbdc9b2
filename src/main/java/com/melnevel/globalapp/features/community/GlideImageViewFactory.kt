/*
 * Creates an ImageView whose image is stretched to fill its bounds.
 */
package com.melnevel.globalapp.features.community

import android.content.Context
import android.widget.ImageView

internal object GlideImageViewFactory : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        val imageView = ImageView(context)
        // FIT_XY ignores aspect ratio, so images may look distorted.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return imageView
    }
}
