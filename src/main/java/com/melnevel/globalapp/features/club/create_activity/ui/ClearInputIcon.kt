/*
 * Draws the clear-input icon from a mipmap resource at a fixed 24 by 24 dp, with no content
 * description, so it is treated as decorative.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

@Composable
fun ClearInputIcon() {
    Icon(
        painter = painterResource(id = R.mipmap.icon_input_clear),
        contentDescription = null,
        modifier = Modifier.size(24.dp, 24.dp)
    )
}
