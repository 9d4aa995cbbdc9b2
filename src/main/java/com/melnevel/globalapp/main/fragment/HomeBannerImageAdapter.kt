/*
 * Banner adapter that loads each slide's image into the holder's image view with Glide. The image
 * is stretched to fill the view and clipped with 8 dp rounded corners.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnevel.globalapp.core.SlideshowBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerImageAdapter internal constructor(mData: MutableList<SlideshowBean>) :
    BannerImageAdapter<SlideshowBean>(mData) {
    override fun onBindView(
        holder: BannerImageHolder?,
        data: SlideshowBean?,
        position: Int,
        size: Int
    ) {
        // A null holder is skipped. A null data item is still passed to load as null.
        if (holder == null) return
        // FIT_XY stretches the image to the view's size and ignores its aspect ratio.
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(holder.itemView).load(data?.image).apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    SizeUtils.dp2px(8f))))
            .into(holder.imageView)
    }
}
