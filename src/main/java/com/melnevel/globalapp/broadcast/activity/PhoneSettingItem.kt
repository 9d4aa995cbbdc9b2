/*
 * Draws one guide image, loaded by Coil from its address and scaled to fit without cropping.
 */
package com.melnevel.globalapp.broadcast.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.broadcast.model.ImageItem

/**
 * One image of a phone's settings guide, 160 dp wide with rounded corners.
 */
@Composable
fun PhoneSettingItem(image: ImageItem) {
    // The 176 dp width less 8 dp of padding on each side leaves 160 dp for the picture. The clip
    // comes after the padding, so the 4 dp rounding applies to the picture and not to the outer
    // gap.
    Image(
        painter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current).data(image.imageUrl).build(),
        ),
        contentDescription = "",
        modifier = Modifier
            .width(176.dp)
            .padding(start = 8.dp, end = 8.dp)
            .clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Fit,
    )
}
