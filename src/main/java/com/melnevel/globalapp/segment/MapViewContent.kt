/*
 * Compose wrapper that places the activity's map view in the layout and sizes it to the screen
 * height left over after the system bars and the bottom panel.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.ScreenUtil
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.record.util.PopupWindowUtil

class MapViewContent(
    private val activity: SegmentActivity
) {
    /**
     * Embeds the existing map view rather than creating one; factory reuses
     * activity.mapInterface.getView().
     */
    @Composable
    operator fun invoke() {
        // Example: a 2400px screen with a 100px status bar and a 144px navigation bar leaves
        // 2156px, about 718dp at a density of 3, and with heightView 300 the map is 718 - 300 - 56
        // = 362dp tall. heightView is subtracted after the px-to-dp conversion, so it is taken as
        // dp, and the height is recomputed on every recomposition.
        AndroidView(
            factory = { context -> activity.mapInterface.getView() },
            // Usable screen height in dp, minus the bottom panel and a fixed 56dp
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    (BaseTools.px2dp(
                        activity,
                        PopupWindowUtil.getScreenHeight(activity)
                            - StatusBarUtils.getStatusBarHeight2(activity)
                            - ScreenUtil.getNavigationBarHeight(activity)
                    ) - activity.heightView - 56).dp
                )
        )
    }
}
