package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.club2.createactivity.DividerLine
import java.io.File
import java.io.Serializable

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val intent = Intent(activity, CreateClubActivity::class.java)
            // The cast picks the Serializable overload of putExtra, so a null clubId can be stored
            // as a null extra. The primitive long overload cannot take null.
            intent.putExtra("extra_club_id", clubId as Serializable?)
            intent.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(intent)
        }
    }

    /**
     * One row that shows a title on the left and the chosen image (if any) with an enter arrow on the right.
     */
    @Composable
    private fun SelectImgItem(
        title: String,
        img: CreateClubViewModel.ClubImgBean?,
        required: Boolean = false,
        onClick: () -> Unit
    ) {
        // The title turns red only when the required check is on, the row is required and no image
        // has been chosen. Otherwise it is black at 90% alpha.
        val contentColor = if (viewModel.requiredCheckState && required && img == null) {
            colorResource(id = R.color.color_FF4B27)
        } else {
            Color.Black.copy(alpha = 0.9f)
        }

        // Clicks closer than 800 ms to the last accepted one are ignored
        var lastClickTime = remember { 0L }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(64.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // lastClickTime starts at 0, so the first click always passes the 800 ms
                    // check.
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime >= 800) {
                        lastClickTime = now
                        onClick.invoke()
                    }
                }, contentAlignment = Alignment.TopStart
        ) {
            Row(modifier = Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
                // The star and its 4 dp gap appear only on required rows, so the titles of other
                // rows start at the left edge.
                if (required) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_required_star),
                        contentDescription = "required star",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = title,
                    color = contentColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Row(modifier = Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // With no image chosen, only the spacer and the enter arrow are drawn on the
                // right.
                img?.also { imgBean ->
                    val imgPainter = if (imgBean.isLocal) {
                        // Local images load from the file path and remote ones from the url. Both
                        // use the image loader from the composition.
                        rememberImagePainter(data = File(imgBean.path ?: ""), imageLoader = LocalImageLoader.current)
                    } else {
                        rememberImagePainter(data = imgBean.url, imageLoader = LocalImageLoader.current)
                    }
                    Image(
                        painter = imgPainter,
                        contentDescription = "image",
                        modifier = Modifier
                            .size(40.dp)
                            .clip(shape = RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                Image(painter = painterResource(id = R.mipmap.icon_enter), contentDescription = "enter")
            }
            // The divider is aligned to the bottom of the same Box, so it sits under both rows.
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

}
