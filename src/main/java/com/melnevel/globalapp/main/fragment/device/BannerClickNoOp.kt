/*
 * Provides one shared banner callback that accepts a SlideshowBean and discards it.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.globalapp.core.SlideshowBean

/** 默认的 banner 点击回调：空操作。 */
internal object BannerClickNoOp : (SlideshowBean) -> Unit {
    override fun invoke(banner: SlideshowBean) {}
}
