/*
 * Throttles taps on one achievement segment, passing the segmentId of items[index] to
 * segmentDetailClick no more than once per time milliseconds.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.core.SegmentAchieve
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AchievementsContentSegmentClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val segmentDetailClick: (Any?) -> Unit,
    private val items: List<SegmentAchieve>,
    private val index: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = onClick()

    fun onClick() {
        val currentTimeMillis = System.currentTimeMillis()
        // A tap fires only when now minus time reaches the stored click, so with time 500 and last
        // 1000, a tap at 1400 is dropped and one at 1600 fires.
        if (currentTimeMillis - time >= lastClickTime.element) {
            segmentDetailClick(items[index].segmentId)
            lastClickTime.element = currentTimeMillis
        }
    }
}
