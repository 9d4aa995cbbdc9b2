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
 * Each lambda is a val on an object, so it is created once and the same instance is passed on
 * every composition.
 */
internal object ComposableSingletonsTitleLayoutKt {
    val lambda1: (@Composable RowScope.() -> Unit) = { IgsCenteredTitleBar(title = Token.String.SETTING, onNav = {}, startAction = { SvgIcon("icon_setting") }) }
    val lambda2: (@Composable RowScope.() -> Unit) = { IgsCommonTitleBar(title = Token.String.DEFAULT_TITLE, showDividerLine = true, onNavigationClick = {}, actions = { SvgIcon("icon_settings") }) }
    /**
     * Shared by lambda4 and lambda5, so both buttons draw the same icon.
     */
    val lambda3: (@Composable () -> Unit) = { SvgIcon("icon_refresh") }
    val lambda4: (@Composable RowScope.() -> Unit) = { IconButton(onClick = {}, content = ComposableSingletonsTitleLayoutKt.lambda3) }
    /**
     * With enabled = false, taps are ignored and the button is drawn in its disabled state.
     */
    val lambda5: (@Composable () -> Unit) = { IconButton(onClick = {}, enabled = false, content = ComposableSingletonsTitleLayoutKt.lambda3) }
    val lambda6: (@Composable RowScope.() -> Unit) = { IconButton(onClick = {}, content = ComposableSingletonsTitleLayoutKt.lambda5) }
    /**
     * spacedBy(8.dp) puts 8 dp only between the two title bars, not before the first or after the
     * last.
     */
    val lambda7: (@Composable () -> Unit) = { Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) { IgsCommonTitleBar(modifier = Modifier.fillMaxWidth(), title = "\u901a\u7528\u6807\u9898", onNavigationClick = {}, actions = ComposableSingletonsTitleLayoutKt.lambda4); IgsFirstTitleBar(title = "\u4e3b\u9875\u4e00\u7ea7\u6807\u9898", actions = ComposableSingletonsTitleLayoutKt.lambda6) } }
}
