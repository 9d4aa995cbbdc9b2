/*
 * Binds each banner page to an image that Glide loads from the item's ossUrl, with corners rounded
 * by 8 dp converted to pixels. The list given to the constructor is passed straight to the
 * library's image banner adapter.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnevel.globalapp.core.PicFileInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class DetailClubActivityBannerAdapter(it: List<PicFileInfo?>?) :
    BannerImageAdapter<PicFileInfo?>(it) {
    override fun onBindView(
        holder: BannerImageHolder?,
        data: PicFileInfo?,
        position: Int,
        size: Int
    ) {
        if (holder != null) {
            // A null holder skips binding, but a null item is not skipped: Glide is handed a null
            // model.
            Glide.with(holder.itemView).load(data?.ossUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(8f)))).into(holder.imageView)
        }
    }
}
