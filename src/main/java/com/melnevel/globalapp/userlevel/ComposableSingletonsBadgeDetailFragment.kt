/*
 * Holds one shared piece of row content that shows the localized off string as white 16sp text.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

object `ComposableSingletons$BadgeDetailFragmentKt` {
    /**
     * As an object property, this is a single lambda instance shared by every caller.
     */
    internal val offLabel: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(id = R.string.off), color = Color.White, fontSize = 16.sp) }
}
