package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ClubBadgeBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity

// Screen for creating or editing a club; the companion object starts it.
class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {

        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val intent = Intent(activity, CreateClubActivity::class.java)
            // A Long? matches the Serializable overload of putExtra, so a missing club id is
            // stored as a null extra.
            intent.putExtra("extra_club_id", clubId)
            intent.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(intent)
        }
    }

    // Draws a club emblem, with a check badge in the bottom end corner when it is selected.
    @Composable
    fun ClubEmblemItem(bean: ClubBadgeBean, onClick: () -> Unit) {
        // Holds the time of the last accepted click; it starts at 0, so the first click always
        // passes the 800 ms check.
        var lastClickTime = remember { 0L }
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        // Ignore clicks that follow the previous one within 800 ms
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 800) {
                            // Only accepted clicks move the timestamp, so tapping faster than
                            // every 800 ms still lets one click through per interval.
                            lastClickTime = now
                            onClick()
                        }
                    })
        ) {
            // The emblem is forced into a square and stretched to fill it, so a non-square source
            // image is distorted.
            Image(
                painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(bean.systemAvatarUrl)
                        .build(),
                    imageLoader = LocalImageLoader.current
                ),
                contentDescription = "club badge",
                modifier = Modifier.aspectRatio(1f),
                contentScale = ContentScale.FillBounds,
            )
            // The check badge is drawn over the emblem only when this badge is selected.
            if (bean.check) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_selected_white),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.BottomEnd)
                        .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 4.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.color_reset))
                )
            }
        }
    }
}
