/*
 * Supplies the home banner slides. Each bind has Glide load the slide's image into the holder's
 * image view, tied to the item view. A null holder skips the bind.
 */
package com.melnevel.globalapp.main.fragment

import com.bumptech.glide.Glide
import com.melnevel.globalapp.core.SlideshowBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The home banner: each slide shows its image. */
class HomeBannerAdapter(list: List<SlideshowBean>?) : BannerImageAdapter<SlideshowBean>(list) {
    override fun onBindView(holder: BannerImageHolder?, data: SlideshowBean?, position: Int, size: Int) {
        holder?.let { Glide.with(it.itemView).load(data?.image).into(it.imageView) }
    }
}
