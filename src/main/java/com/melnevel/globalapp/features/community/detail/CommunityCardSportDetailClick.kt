/*
 * Guards sportDetailClick with a tap throttle whose window is time milliseconds, tracked in a
 * LongRef supplied by the caller.
 */
package com.melnevel.globalapp.features.community.detail

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CommunityCardSportDetailClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val sportDetailClick: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = onClick()

    fun onClick() {
        val currentTimeMillis = System.currentTimeMillis()
        // With time 0, every tap whose clock is not behind the stored value passes through.
        if (currentTimeMillis - time >= lastClickTime.element) {
            sportDetailClick()
            lastClickTime.element = currentTimeMillis
        }
    }
}
