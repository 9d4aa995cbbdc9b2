/*
 * Records, in pixels, how far a laid-out element sits from the root layout's left edge.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * 心率区设置界面中接收布局坐标的回调。
 * 抽自 [UserHrZoneSettingFragment] 的闭包。
 *
 * 行为：计算组件左上角在根布局中的 X 偏移（`localToRoot(Offset.Zero).x`），写入 [offPx]。
 */
internal class OffPxUpdate(
    private val offPx: MutableState<Float>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Only x is kept, and the vertical position is dropped.
        offPx.value = coords.localToRoot(Offset.Zero).x
    }
}
