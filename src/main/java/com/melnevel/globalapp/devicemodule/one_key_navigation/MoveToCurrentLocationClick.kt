/*
 * Debounced click that moves the activity to the current location; the time of the last accepted
 * click is shared through a LongRef.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import kotlin.jvm.internal.Ref

/**
 * 移动到当前位置的点击
 */
class MoveToCurrentLocationClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: SelectLocationActivity
) : () -> Unit {
    override fun invoke() {
        handleClick()
    }

    fun handleClick() {
        // 防抖动,连续点击只生效第一次
        val currentTimeMillis = System.currentTimeMillis()
        // Fires only if at least time milliseconds have passed since the last accepted click. With
        // time 500 and last 1000, a click at 1400 is ignored and a click at 1500 fires.
        if (currentTimeMillis - time >= lastClickTime.element) {
            activity.moveToCurrLocation()
            lastClickTime.element = currentTimeMillis
        }
    }
}
