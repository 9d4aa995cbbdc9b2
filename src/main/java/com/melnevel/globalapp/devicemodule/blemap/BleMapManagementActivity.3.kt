package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean
import com.melnevel.globalapp.ktx.oneDecimal

class BleMapManagementActivity :
    BaseActivity<BleMapManagementViewModel>() {

    // One row of the map download list: the map name, its size, a state-dependent
    // control on the right, and the progress bar below.
    @Composable
    fun MapDownloadingItem(itemBean: DownloadingMapBean) {
        val fullName = itemBean.fullName
        // Converts bytes to megabytes with float division so fractions survive. For example,
        // 1572864 / 1024 / 1024 = 1.5, where integer division would give 1.
        val mapSize = itemBean.mapSize.toFloat() / 1024.0f / 1024.0f
        val url = itemBean.mapPathUrl
        val formatSize = mapSize.oneDecimal()
        val downloadingState = itemBean.state
        var curProgress = itemBean.progress
        // animateContentSize animates height changes of the whole row, including the progress bar
        // below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(Color.White)
                    .padding(start = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = fullName,
                        color = Color.Black,
                        fontSize = 15.sp
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = "${formatSize}MB",
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 10.sp
                    )
                }
                // The Box stacks its children, so this Row sits at the right edge over the same
                // 54dp strip as the name column.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only Waiting and Sending offer a cancel button. Downloading shows a static
                    // icon with no percentage.
                    when (downloadingState) {
                        MapItemState.Waiting -> {
                            // Cancelling removes this bean from the view model's list, so the row
                            // is dropped from the download list.
                            IconButton(
                                onClick = {
                                    viewModel.downloadingMapList.remove(itemBean)
                                    curProgress = 0
                                },
                                modifier = Modifier.size(20.dp)
                            ) {
                                Image(
                                    imageVector = Icons.Filled.Clear,
                                    contentDescription = "delete",
                                    colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.6f)),
                                )
                            }
                        }
                        // The percentage is shown only while sending. Waiting and Downloading
                        // leave it out.
                        MapItemState.Sending -> {
                            Text(
                                text = "$curProgress%",
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.black_alpha_87)
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            IconButton(
                                onClick = {
                                    viewModel.downloadingMapList.remove(itemBean)
                                    curProgress = 0
                                },
                                modifier = Modifier.size(20.dp)
                            ) {
                                Image(
                                    imageVector = Icons.Filled.Clear,
                                    contentDescription = "clear",
                                    colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.6f)),
                                )
                            }
                        }

                       MapItemState.Downloading -> {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_uploading),
                                contentDescription = "downloading",
                                modifier = Modifier.size(20.dp)
                            )
                        }

                        else -> {
                            // The placeholder is always visible, so this literal is never
                            // readable. It only gives the shimmer block the width of a four-digit
                            // label, making the row look like a loading percentage in any state
                            // other than the three above.
                            Text(
                                text = "1234",
                                modifier = Modifier.placeholder(
                                    visible = true,
                                    highlight = PlaceholderHighlight.shimmer(),
                                ),
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.black_alpha_87)
                            )
                        }
                    }
                }
            }
            // Progress is a percentage from 0 to 100, as the "%" label shows. The bar takes a
            // fraction, so 45 becomes 0.45.
            val curProgress1 = curProgress/ 100.0f
            DownLoadingProgressItem(curProgress1)
        }
    }
}
