/*
 * Builds the auto-setting screen as a full-size gray column with a title bar above a bottom
 * drawer. The sheet and the main content both get the shared drawerType state, so whatever one
 * sets, the other can read. The activity provides the title text, the back action that finishes
 * it, and the main content. Drawer state and coroutine scope come from the caller, who keeps the
 * handle that opens and closes the sheet.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the screen in a callable object. The constructor fixes the activity, drawer state,
 * selected drawer type and scope, and each call to invoke() renders with them.
 */
class AutoSettingActivityOnCreateContent(
    private val activity: AutoSettingActivity,
    private val drawerState: BottomDrawerState,
    private val drawerType: MutableState<DrawerType>,
    private val scope: CoroutineScope,
    ) {
    /**
     * The opt-in is required because BottomDrawer and BottomDrawerState are experimental Material
     * APIs.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The drawer sits below the title bar, so its scrim and sheet stay within that area. With
        // gestures disabled, the user can't swipe the sheet, and only code holding drawerState can
        // move it. The sheet is built by creating AutoSettingDrawerContent and invoking it with
        // the drawer's ColumnScope receiver.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.new_gray)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题栏
            IGSTitleBar(
                title = activity.getString(R.string.auto_setting),
                rightIcon = R.mipmap.black_circle_ask,
                backClick = { activity.finish() },
                actionClick = OpenScanMessageAction(activity)
            )

            // 内容区
            BottomDrawer(
                drawerContent = { AutoSettingDrawerContent(activity, drawerType, scope)(this) },
                drawerState = drawerState,
                gesturesEnabled = false,
                drawerShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
                content = { activity.AutoSettingContent(drawerType) }
            )
        }
    }

}
