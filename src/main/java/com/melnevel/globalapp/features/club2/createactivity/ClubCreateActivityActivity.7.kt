package com.melnevel.globalapp.features.club2.createactivity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {
    companion object {
        fun getIntent(
            activity: Activity,
            editActivityInfo: UpdateClubActivityRequestBean? = null
        ): Intent {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            // Casting to Parcelable? selects the Parcelable overload of putExtra. A null
            // editActivityInfo still writes the "activity_detail" key, with a null value.
            intent.putExtra("activity_detail", editActivityInfo as Parcelable?)
            return intent
        }

        /**
         * This intent carries only "club_id" and no "activity_detail". getIntent does the reverse,
         * so each entry point supplies just one of the two extras.
         */
        fun start(activity: Activity, clubId: Long) {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            intent.putExtra("club_id", clubId)
            activity.startActivity(intent)
        }
    }

    /**
     * This draws a 64 dp tappable row with the title on the left and the chosen route on the
     * right. When a route has an image, a 132 dp preview appears below the row, and a divider is
     * drawn across the bottom of the whole block.
     */
    @Composable
    fun RelatedRoadBook(
        title: String,
        routeUiState: RouteUiState?,
        onClick: () -> Unit = {},
        onDelete: () -> Unit = {}
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The debounce time is a plain local var seeded from remember. It lives only as
                // long as the lambda that captures it.
                var lastClickTime = remember { 0L }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Ignore clicks that arrive within 800 ms of the previous one
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime >= 800) {
                                lastClickTime = currentTime
                                onClick.invoke()
                            }
                        },
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                ) {
                    Row(
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    ) {
                        Text(
                            text = title,
                            color = Color.Black.copy(alpha = 0.9f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = routeUiState?.title
                                ?: stringResource(R.string.choose_road_plan),
                            color = Color.Black.copy(alpha = if (routeUiState != null) 0.9f else 0.4f),
                            fontSize = 14.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // A chosen route swaps the enter arrow for a delete icon. That icon has
                        // its own clickable and debounce, separate from the row's onClick.
                        if (routeUiState != null) {
                            var lastDeleteClickTime = remember { 0L }
                            Image(
                                painter = painterResource(id = R.mipmap.icon_del_black),
                                contentDescription = "enter",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(start = 10.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Ignore clicks that arrive within 800 ms of the previous one
                                        val currentTime = System.currentTimeMillis()
                                        if (currentTime - lastDeleteClickTime >= 800) {
                                            lastDeleteClickTime = currentTime
                                            onDelete()
                                        }
                                    }
                            )
                        } else {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_enter),
                                contentDescription = "enter",
                                modifier = Modifier.padding(start = 4.dp)
                            )
                        }
                    }
                }
                LogUtils.d("routeUiState?.routeImage = ${routeUiState?.routeImage}")
                val routeImage = routeUiState?.routeImage
                if (routeImage != null) {
                    // Both children sit in the same Box, which stacks them from the top. A 56 dp
                    // top padding under a 64 dp row makes the image start 8 dp before the row ends
                    // (64 - 56 = 8).
                    Column(
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                        horizontalAlignment = androidx.compose.ui.Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 56.dp)
                    ) {
                        val context = LocalContext.current
                        val imageLoader = LocalImageLoader.current
                        val painter = rememberImagePainter(
                            request = ImageRequest.Builder(context)
                                .data(routeImage).build(),
                            imageLoader = imageLoader
                        )
                        Image(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(132.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            painter = painter,
                            contentDescription = "road book img",
                            contentScale = ContentScale.FillBounds
                        )
                        // The 12 dp spacer keeps the image clear of the divider, which is aligned
                        // to the bottom of the outer Box.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
            // The divider is drawn on top of the content at the bottom edge. It is not laid out
            // below it, so it takes no height of its own.
            DividerLine(Modifier.align(Alignment.BottomCenter))
        }
    }
}
