/*
 * Composable that draws the close-dialog image from mipmaps, with "close" as its content
 * description.
 */
package com.melnevel.globalapp.dialog

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

@Composable
fun SelectRouteMethodCloseIcon() {
    Image(
        painter = painterResource(id = R.mipmap.icon_close_dialog),
        contentDescription = "close"
    )
}
