/*
 * Stores reusable composable lambdas for header layouts. They are chained so that the sample
 * section item gets a trailing button whose content is the navigate-next icon. Each link reads the
 * next var when it is composed, not when the object is created.
 */
package com.melnevel.ui.layout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NavigateNext
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object ComposableSingletonsHeaderLayoutKt {
    /**
     * Draws nothing, so it fits a slot that needs a composable but should stay blank.
     */
    internal var emptyContent: @Composable () -> Unit = {}

    /**
     * The tint comes from the current theme's onPrimary color, read at composition.
     */
    internal var nextIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.NavigateNext,
                contentDescription = "Menu",
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }

    /**
     * Reads nextIcon when composed, not at init, so declaration order is free; reassigning
     * either var changes this trailing button.
     */
    internal var nextButton: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = nextIcon,
        )
    }

    /**
     * Passes nextButton as the actions slot, so reassigning nextButton or nextIcon also changes
     * this sample.
     */
    internal var sectionItemSample: @Composable () -> Unit = {
        IgsSectionItemView(title = "列表子标题", actions = nextButton)
    }
}
