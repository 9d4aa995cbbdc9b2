/*
 * Maps a banner index to that item's image field. An index outside the list throws.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.globalapp.core.SlideshowBean

/** 按下标取 banner 图片地址。 */
internal class BannerImageLookup(
    private val bannerList: List<SlideshowBean>,
) : (Int) -> String {
    override fun invoke(index: Int): String = bannerList[index].image
}
