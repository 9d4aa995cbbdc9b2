/*
 * Stacks six sample rows of IgsListItemView in a full-width column, each on the theme's surface
 * colour with a click handler that does nothing. The samples differ in what they pass: a title
 * only, a title with a description, an image sized to 24.dp, and rows fixed at 48.dp high with
 * 12.dp horizontal and 0.dp vertical padding. The trailing lambda of each call supplies the row's
 * end content, so each sample shows one kind of trailing control.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ItemLayoutSamples() {
    // padding(0.dp) adds no inset, so the rows reach the column edges, and spacedBy(8.dp) puts
    // space only between rows, not before the first or after the last.
    Column (
        modifier = Modifier.fillMaxWidth().padding(0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing content calls arrowIcon on ComposableSingletonsItemLayoutKt with this, the
        // receiver that IgsListItemView gives its content lambda.
        IgsListItemView(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.surface),
            title = "Example Title",
            onItemClick = {},
        ) { ComposableSingletonsItemLayoutKt.arrowIcon(this) }

        IgsListItemView(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.surface),
            title = "Example Title",
            description = "This is a description for the item.",
            onItemClick = {},
        ) { ComposableSingletonsItemLayoutKt.textAndArrow(this) }

        IgsListItemView(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.surface),
            // Framework drawable resource id
            imagePainter = painterResource(17301601),
            imageModifier = Modifier.size(24.dp),
            title = "Example Title",
            description = "This is a description for the item.",
            onItemClick = {},
        ) { ComposableSingletonsItemLayoutKt.smallButton(this) }

        // height(48.dp) comes before background, so the surface colour fills exactly the fixed
        // 48.dp row, and the zero vertical padding leaves the whole height to the title and
        // checkbox.
        IgsListItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(color = MaterialTheme.colorScheme.surface),
            title = "Example Title",
            onItemClick = {},
            contentPadding = PaddingValues(12.dp, 0.dp),
        ) { ItemLayoutCheckboxContent() }

        // Same fixed 48.dp row as the checkbox sample, with ItemLayoutRadioContent as the trailing
        // content.
        IgsListItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(color = MaterialTheme.colorScheme.surface),
            title = "Example Title",
            onItemClick = {},
            contentPadding = PaddingValues(12.dp, 0.dp),
        ) { ItemLayoutRadioContent() }

        // Same fixed 48.dp row again, here ending with ItemLayoutSwitchContent.
        IgsListItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(color = MaterialTheme.colorScheme.surface),
            title = "Example Title",
            onItemClick = {},
            contentPadding = PaddingValues(12.dp, 0.dp),
        ) { ItemLayoutSwitchContent() }
    }
}
