/*
 * Compose row showing a radio icon and a title, both coloured by the selection state, with one
 * click handler covering the whole row.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * Radio button icon followed by a title text; the whole row is clickable.
 */
@Composable
fun ItemRadioButtonAndText(modifier: Modifier, title: String, isSelected: Boolean, onClick: () -> Unit) {
    // Indication is turned off below, so a tap shows no ripple, and this source only feeds
    // clickable.
    val interactionSource = MutableInteractionSource()
    // Height and click handling come before the caller's modifier, so any padding the caller adds
    // stays inside the 32dp row's clickable area.
    Row(
        modifier = Modifier
            .height(32.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Icon and text use the same colour choice, primary when selected, so the two always
        // switch together.
        Icon(
            painter = painterResource(
                id = if (isSelected) {
                    R.mipmap.icon_selected_in_summary_fragment
                } else {
                    R.mipmap.icon_unselected_in_summary_fragment
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colorResource(id = if (isSelected) R.color.colorPrimary else R.color.color_7c7c7e)
        )
        // Fixed 16dp gap between icon and title.
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = title,
            color = colorResource(id = if (isSelected) R.color.colorPrimary else R.color.color_7c7c7e),
            fontSize = 14.sp
        )
    }
}
