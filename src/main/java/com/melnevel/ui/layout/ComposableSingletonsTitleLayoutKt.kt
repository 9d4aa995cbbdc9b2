/*
 * Keeps composable lambdas as single shared values that serve as title bar samples. The
 * refreshIcon lambda feeds two icon buttons: refreshButton is enabled, and disabledRefreshButton
 * has enabled set to false. The disabled button is wrapped inside an enabled button, and that
 * wrapper becomes the actions of the first-level bar. titleBarsSample stacks a common bar and a
 * first-level bar in one column.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each property is set up once, when the object is first used, so every read returns that same
 * lambda instance.
 */
internal object ComposableSingletonsTitleLayoutKt {
    /**
     * The navigation handler is empty, so tapping navigation does nothing here.
     */
    val centeredTitleBarSample: (@Composable RowScope.() -> Unit) = { IgsCenteredTitleBar(title = Token.String.SETTING, onNav = {}, startAction = { SvgIcon("icon_setting") }) }
    val commonTitleBarSample: (@Composable RowScope.() -> Unit) = { IgsCommonTitleBar(title = Token.String.DEFAULT_TITLE, showDividerLine = true, onNavigationClick = {}, actions = { SvgIcon("icon_settings") }) }
    /**
     * Shared by refreshButton and disabledRefreshButton, so both buttons draw the same icon.
     */
    val refreshIcon: (@Composable () -> Unit) = { SvgIcon("icon_refresh") }
    val refreshButton: (@Composable RowScope.() -> Unit) = { IconButton(onClick = {}, content = ComposableSingletonsTitleLayoutKt.refreshIcon) }
    val disabledRefreshButton: (@Composable () -> Unit) = { IconButton(onClick = {}, enabled = false, content = ComposableSingletonsTitleLayoutKt.refreshIcon) }
    /**
     * The disabled button sits inside an enabled outer button, and the outer button's onClick is
     * empty.
     */
    val wrappedDisabledRefreshButton: (@Composable RowScope.() -> Unit) = { IconButton(onClick = {}, content = ComposableSingletonsTitleLayoutKt.disabledRefreshButton) }
    /**
     * The column fills the available size and puts 8 dp between the two bars, but only the common
     * bar is given fillMaxWidth.
     */
    val titleBarsSample: (@Composable () -> Unit) = { Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) { IgsCommonTitleBar(modifier = Modifier.fillMaxWidth(), title = "\u901a\u7528\u6807\u9898", onNavigationClick = {}, actions = ComposableSingletonsTitleLayoutKt.refreshButton); IgsFirstTitleBar(title = "\u4e3b\u9875\u4e00\u7ea7\u6807\u9898", actions = ComposableSingletonsTitleLayoutKt.wrappedDisabledRefreshButton) } }
}
