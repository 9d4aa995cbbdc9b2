/*
 * Compose section of an activity-creation form that shows the images chosen so far. It takes
 * caller-owned AddImageBean entries: add-icon entries become the tap-to-add tile, and the other
 * entries load through Coil from a local file or a remote URL. Tile size comes from the screen
 * width so that four tiles fit in one row. When the list holds exactly one entry, a background
 * image URL is fetched once and drawn behind that tile. The list is never changed here; add and
 * delete taps go to the caller through the two callbacks.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity

import java.io.File

// Draws the row of picked images with its counter, the add and delete buttons and the divider.
@Composable
fun AddImage(
    imageList: MutableList<CreateActivityActivity.AddImageBean>,
    onAddClick: () -> Unit,
    onDeleteClick: (CreateActivityActivity.AddImageBean) -> Unit
) {
    val context = LocalContext.current
    val imageLoader = LocalImageLoader.current
    // This padding is used twice, for the column insets and in the tile-width sum below, so
    // changing it resizes the tiles too.
    val padding = 24.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.add_image),
                color = Color.Black.copy(alpha = 0.9f),
                fontSize = 16.sp
            )
            // The counter leaves out add-icon entries, so three photos plus the add tile show
            // "3/4".
            val list = imageList.filterNot { it.isAddIcon }
            Text(
                text = "${list.size}/4",
                color = Color.Black.copy(alpha = 0.9f),
                fontSize = 12.sp
            )
        }

        // Four tiles and three 13dp gaps share the width left after 24dp padding on each side. On
        // a 360dp screen that is (360 - 48 - 39) / 4 = 68.25dp per square tile.
        val width =
            (LocalConfiguration.current.screenWidthDp.dp - 2 * padding - 3 * 13.dp) / 4
        val height = width
        // The row is sized to exactly n tiles plus n-1 gaps, so SpaceBetween leaves 13dp between
        // tiles. For two tiles of 68.25dp this is 136.5 + 13 = 149.5dp.
        val imgBoxWidth = width * imageList.size + 13.dp * (imageList.size - 1)
        val imgBoxHeight = height
        Row(
            modifier = Modifier.width(imgBoxWidth).height(imgBoxHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            for (index in imageList.indices) {
                val item = imageList[index]
                val isAddIcon = item.isAddIcon
                // TopEnd alignment puts the 18dp delete badge in the top-right corner of the tile.
                // The children that fill the tile are unaffected because they have the tile's full
                // size.
                Box(contentAlignment = Alignment.TopEnd) {
                    // The painter source is chosen by case: the add flag wins over isLocalImage,
                    // which loads a File built from imagePath; any other entry loads imageUrl.
                    val painter = when {
                        isAddIcon -> painterResource(R.mipmap.ic_add_img)
                        item.isLocalImage -> {
                            val file = File(item.imagePath)
                            rememberImagePainter(
                                ImageRequest.Builder(context)
                                    .data(file)
                                    .build(),
                                imageLoader
                            )
                        }
                        else -> {
                            rememberImagePainter(
                                ImageRequest.Builder(context)
                                    .data(item.imageUrl)
                                    .build(),
                                imageLoader
                            )
                        }
                    }
                    // This box is placed before the tile image, so whatever it draws sits
                    // underneath that image in the stack.
                    Box(modifier = Modifier.size(height), contentAlignment = Alignment.TopStart) {
                        // The background is shown only when the list holds exactly one entry,
                        // whatever kind that entry is.
                        if (imageList.size == 1) {
                            val addImgDefaultUrl = remember { mutableStateOf<String?>(null) }
                            //加载背景图
                            LaunchedEffect(key1 = Unit) {
                                // The effect is keyed on Unit, so the request runs once each time
                                // this branch enters composition. A thrown error goes to
                                // onFailure, which only logs it and leaves the URL null.
                                kotlin.runCatching {
                                    NewApiService.getInstance().getAddImageDefaultBgUrl()
                                }.onSuccess {
                                    //获取成功
                                    addImgDefaultUrl.value = it.data as String
                                }.onFailure {
                                    //获取失败
                                    LogUtils.e("获取背景图失败")
                                }
                            }
                            // The URL stays null until the fetch succeeds. The state change then
                            // triggers recomposition, which builds a new request with the fetched
                            // URL.
                            val url = addImgDefaultUrl.value
                            val defPainter = rememberImagePainter(
                                ImageRequest.Builder(context)
                                    .data(url)
                                    .build(),
                                imageLoader
                            )
                            //加载背景图
                            Image(
                                painter = defPainter,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(4.dp)),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }

                    // Fit keeps the whole add icon visible, while Crop fills the square with
                    // photos of any aspect ratio.
                    val cScale = if (isAddIcon) ContentScale.Fit else ContentScale.Crop
                    // Each tile remembers its own last accepted click time.
                    var lastClickTime by remember { mutableStateOf(0L) }
                    // Together with indication = null, this gives the tile a click target with no
                    // ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    Image(
                        painter = painter,
                        contentDescription = "image",
                        modifier = Modifier
                            .size(height)
                            .clip(RoundedCornerShape(4.dp))
                            .clickable(
                                indication = null,
                                interactionSource = interactionSource
                            ) {
                                val curTime = System.currentTimeMillis()
                                // Clicks within 800ms of the last accepted one are ignored. For
                                // example, after a click at 1000ms, a click at 1500 is dropped and
                                // one at 1800 is taken. The time is recorded for photo tiles as
                                // well, even though only the add tile calls back.
                                if (curTime - 800 >= lastClickTime) {
                                    if (isAddIcon) {
                                        onAddClick()
                                    }
                                    lastClickTime = curTime
                                }
                            },
                        contentScale = cScale
                    )
                    // Only real images get a delete badge. It is drawn last so it sits over the
                    // photo, and it passes the exact item back without any click throttling.
                    if (!isAddIcon) {
                        val deletePainter = painterResource(R.mipmap.ic_delete_new)
                        Image(
                            painter = deletePainter,
                            contentDescription = "delete",
                            modifier = Modifier
                                .size(18.dp)
                                .padding(1.5.dp)
                                .clickable { onDeleteClick(item) }
                        )
                    }
                }
            }
        }

        // A fixed 14dp gap separates the image row from the DividerLine that ends the section.
        Spacer(Modifier.height(14.dp))
        DividerLine()
    }
}
