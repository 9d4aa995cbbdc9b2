/*
 * Renders a one-line label: a 12dp drawable icon, a 6dp gap, then a 12sp title in a translucent
 * black color resource, all centered vertically in a row whose size and placement come from the
 * caller's modifier.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
fun ImageAndTextItem(
    @DrawableRes icon: Int,
    title: String?,
    modifier: Modifier
) {
    // The caller's modifier applies to the whole row only, while the icon keeps its own fixed 12dp
    // size regardless of it.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(12.dp)
        )

        // Spacer and title
        Spacer(modifier = Modifier.width(6.dp))
        // A null title is shown as "--", but an empty string is passed through unchanged and shows
        // no text.
        Text(
            text = title ?: "--",
            fontSize = 12.sp,
            color = colorResource(id = R.color.black_alpha_60)
        )

    }
}
