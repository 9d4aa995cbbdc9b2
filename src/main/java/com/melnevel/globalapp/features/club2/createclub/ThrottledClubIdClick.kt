/*
 * Throttled click bound to one club id: each accepted tap passes the clubIdBean captured at
 * construction to onClick. Taps that come sooner than time milliseconds after the last accepted
 * one are dropped.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlin.jvm.internal.Ref

private class ThrottledClubIdClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: (CreateClubViewModel.ClubIdBean) -> Unit,
    private val clubIdBean: CreateClubViewModel.ClubIdBean
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Because several id items may share one LongRef, a tap on any of them blocks taps on the
        // others for the same window.
        if (currentTime - time >= lastClickTime.element) {
            onClick(clubIdBean)
            lastClickTime.element = currentTime
        }
    }
}
