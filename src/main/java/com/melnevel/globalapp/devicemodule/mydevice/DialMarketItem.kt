/*
 * Draws a white rounded card with one horizontal row of dial thumbnails, each with its name
 * underneath, and passes a tapped dial back to the caller. Each entry in the list gets an
 * equal-width column, and taps that come within 800 ms of that column's last accepted tap are
 * dropped. An empty list still draws the card, with an empty row.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.DialItemBean
import com.melnevel.globalapp.theme.dinFamily

// region Aggregates

@Composable
fun DialMarketItem(
    modifier: Modifier = Modifier,
    dials: List<DialItemBean>,
    onDialClick: (dial: DialItemBean) -> Unit = {},
) {
    // The padding is applied after the background, so it insets the content inside the white
    // rounded shape, with extra space at the top.
    Box(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(start = 12.dp, top = 24.dp, end = 12.dp, bottom = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Each pass of the loop makes its own remembered interaction source and last-tap time,
            // so every column debounces on its own.
            dials.forEachIndexed { index, dialItem ->
                val mutableInteractionSource = remember {
                    // This is passed to clickable with a null indication, so a tap shows no ripple
                    // or other visual feedback.
                    MutableInteractionSource()
                }
                //记录上次点击时长（快速点击卡顿问题，防抖处理）
                var lastClickTime by remember { mutableStateOf(0L) }
                // weight(1f) splits the row width equally among the columns, after the spacers are
                // taken out, so more dials mean narrower columns.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .clickable(mutableInteractionSource, null, onClick = {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - 800 >= lastClickTime) {
                                // For example, if the last accepted tap was at 1000 ms, a tap at
                                // 1500 ms fails because 700 is less than 1000, while a tap at 1800
                                // ms passes. The start value of 0 lets the first tap through.
                                onDialClick(dialItem)
                                //更新上次点击时长
                                lastClickTime = currentTime
                            }
                        }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Coil loads the thumbnail asynchronously, and the image draws blank until the
                    // load finishes.
                    val painter = rememberImagePainter(data = dialItem.thumbnail)

                    // The image is sized to 80% of the column width and kept square.
                    Image(
                        painter = painter,
                        contentDescription = "dial item",
                        modifier = Modifier
                            .fillMaxWidth(0.8F)
                            .aspectRatio(1f),
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // A null name shows as empty text, and a long name is cut to one line with an
                    // ellipsis.
                    Text(
                        text = dialItem.name ?: "",
                        color = colorResource(id = R.color.black).copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontFamily = dinFamily,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )

                }

                // Gaps go only between items, so three dials get two 24 dp spacers.
                if (index != dials.lastIndex) {
                    Spacer(modifier = Modifier.width(24.dp))
                }

            }

        }
    }
}

// endregion
