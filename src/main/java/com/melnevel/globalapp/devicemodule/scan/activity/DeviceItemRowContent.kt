/*
 * Renders one tappable device row: a 64dp white strip with a 48dp picture, a category name, an
 * optional description line and a trailing arrow. DeviceItemRowContent holds the data and
 * callback, and is drawn by calling the instance like a function through the operator invoke
 * extension. The picture is loaded from imageUrl through Coil when a URL is present, and otherwise
 * comes from the local imageResourceID.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.annotation.ExperimentalCoilApi
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R

/**
 * Opting in is required because rememberImagePainter is marked with ExperimentalCoilApi.
 */
@OptIn(ExperimentalCoilApi::class)
@Composable
internal operator fun DeviceItemRowContent.invoke() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(color = Color.White)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // When imageUrl is non-null, imageResourceID is ignored entirely; a null URL falls
            // back to the bundled resource.
            val painter = if (imageUrl != null) {
                rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .build(),
                    LocalImageLoader.current
                )
            } else {
                painterResource(id = imageResourceID)
            }

            Image(
                painter = painter,
                contentDescription = "device picture",
                modifier = Modifier.size(48.dp)
            )

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = categoryName,
                    fontSize = 15.sp
                )

                // With a null description only the category line is drawn, still centred
                // vertically in the row.
                description?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }

        Image(
            painter = painterResource(id = R.mipmap.another_right_arrow),
            contentDescription = "a right arrow",
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Plain holder for one row; onClick fires on a tap anywhere in the row, and imageResourceID must
 * be a valid drawable because it is used whenever imageUrl is null.
 */
internal class DeviceItemRowContent(
    val onClick: () -> Unit,
    val categoryName: String,
    val description: String?,
    val imageResourceID: Int,
    val imageUrl: String?,
)
