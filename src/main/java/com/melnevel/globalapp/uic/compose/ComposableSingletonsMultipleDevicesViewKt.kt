/*
 * Supplies cancel and confirm text labels as lambdas with a RowScope receiver, so they fit slots
 * that take row content.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.R

object ComposableSingletonsMultipleDevicesViewKt {
    /**
     * Fixed grey, while the confirm label keeps the inherited text colour.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color(0xFF7C7C7E)
        )
    }

    internal val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.sure)
        )
    }
}
