/*
 * Throttles sportDetailClick, running it only when the current time minus time reaches the last
 * recorded click.
 */
package com.melnevel.globalapp.features.community.detail

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PersonalBestSportDetailClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val sportDetailClick: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = onClick()

    fun onClick() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - time >= lastClickTime.element) {
            sportDetailClick()
            // The time is updated only when a tap fires, so dropped taps do not extend the window.
            lastClickTime.element = currentTimeMillis
        }
    }
}
