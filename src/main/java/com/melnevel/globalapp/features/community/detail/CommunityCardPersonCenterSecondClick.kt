/*
 * Runs personCenterClick on a tap only if time milliseconds have elapsed since lastClickTime,
 * which it then updates.
 */
package com.melnevel.globalapp.features.community.detail

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CommunityCardPersonCenterSecondClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val personCenterClick: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = onClick()

    fun onClick() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - time >= lastClickTime.element) {
            personCenterClick()
            // The time is stored after the callback, so a callback that throws leaves the old time
            // and the next tap may run again.
            lastClickTime.element = currentTimeMillis
        }
    }
}
