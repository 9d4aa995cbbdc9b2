/*
 * Provides a composable body that draws an empty white column, 280 dp high and full width, with no
 * child content.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSoundSettingActivityKt {
    /**
     * Background comes after height and fillMaxWidth and before padding, so the white fills the
     * whole 280 dp box, including the 16 dp bottom padding.
     */
    @Suppress("TestFunctionName")
    internal var blankContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.height(280.dp).fillMaxWidth().background(Color.White).padding(bottom = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        }
    }
}
