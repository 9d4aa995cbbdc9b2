/*
 * Turns an index-based banner click into a callback that receives the SlideshowBean at that index.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SlideshowBean

/** banner 点击：记录下标日志后回调对应的 [SlideshowBean]。 */
internal class BannerItemClick(
    private val onBannerClick: (SlideshowBean) -> Unit,
    private val bannerList: List<SlideshowBean>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        LogUtils.e("Device banner index = $index")
        // An index outside bannerList throws after the log line is written.
        onBannerClick(bannerList[index])
    }
}
