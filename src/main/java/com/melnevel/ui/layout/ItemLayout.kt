/*
 * Draws one clickable list row: an optional leading image, a title with an optional description,
 * and optional trailing content supplied by the caller. The outer Row applies the caller's
 * modifier, then the padding, then a click handler with no press indication. Inside it, a left
 * group and an optional right group split the width by weight. The preview only applies AppTheme
 * and draws no item.
 */
package com.melnevel.ui.layout

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnevel.ui.theme.AppTheme

@Preview(name = "GenericItem")
@Composable
fun GenericItemPreview() = AppTheme {
    return@AppTheme
}

/**
 * A generic item view.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param imagePainter The painter that draws the leading image.
 * @param imageModifier Modifier for the icon image.
 * @param title The leading title text.
 * @param description The optional subtitle text.
 * @param onItemClick Called when the item is clicked.
 * @param contentPadding [PaddingValues] Content padding to be applied to the view.
 * @param rightRow An optional right row composable content.
 */
@SuppressLint("ModifierParameter")
@Composable
fun IgsListItemView(
    modifier: Modifier = Modifier,
    imagePainter: Painter? = null,
    imageModifier: Modifier = Modifier.size(40.dp),
    title: String,
    description: String? = null,
    onItemClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 12.dp),
    rightRow: @Composable (RowScope.() -> Unit)? = null,
) {
    // Remembered so the same interaction source survives recomposition; it is passed to clickable
    // together with a null indication, so presses show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes before clickable, so taps inside the content padding are outside the click
    // area.
    Row(
        modifier =
        modifier
            .padding(contentPadding)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onItemClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With rightRow present, the weights 7 and 3 split the width 70/30, e.g. 300dp gives 210dp
        // and 90dp; without it, this is the only weighted child and takes the full width.
        Row(
            modifier = Modifier.weight(7f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer sits inside this branch, so without an image the text starts flush at the
            // start edge.
            if (imagePainter != null) {
                Image(
                    painter = imagePainter,
                    contentDescription = title,
                    modifier = imageModifier,
                )
                Spacer(Modifier.width(16.dp))
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = title, color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.titleSmall)
                // The 2dp gap is added only with a description, so a title-only row has no
                // trailing space.
                if (description != null) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = description,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
        if (rightRow != null) {
            Row(
                modifier = Modifier.weight(3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Invoked with this inner Row as its RowScope receiver, so the caller's content is
                // end-aligned and vertically centred within the 3f share.
                rightRow()
            }
        }
    }
}
