/*
 * Click callback that passes its fixed actual index to an optional handler, and does nothing when
 * the handler is null.
 */
package com.melnevel.globalapp.uic.compose

class BannerItemClickAction(
    private val onBannerItemClick: ((Int) -> Unit)?,
    private val actualIndex: Int
) : () -> Unit {
    override fun invoke() {
        onBannerItemClick?.invoke(actualIndex)
    }
}
