/*
 * Binds each banner item, an image address string, into the banner's image view through Glide. The
 * corners are rounded to 8 dp, converted to pixels.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import android.annotation.SuppressLint

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ClubDetailBannerAdapter(list: MutableList<String>?) :
    BannerImageAdapter<String>(list) {
    @SuppressLint("CheckResult")
    override fun onBindView(
        holder: BannerImageHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        // A null holder is skipped, but a null data string is still passed to Glide's load.
        holder?.let {
            Glide.with(holder.itemView).load(data)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            SizeUtils.dp2px(8f)
                        )
                    )
                )
                .into(holder.imageView)

        }
    }
}
