/*
 * Creates an ImageView that fills its bounds, keeping aspect ratio and cropping whatever
 * overflows.
 */
package com.melnevel.globalapp.features.community

import android.content.Context
import android.widget.ImageView

internal object CenterCropImageViewFactory : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
