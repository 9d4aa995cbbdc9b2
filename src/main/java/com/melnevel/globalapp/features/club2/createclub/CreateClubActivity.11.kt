package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.club2.createactivity.DividerLine

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val i = Intent(activity, CreateClubActivity::class.java)
            // clubId is a Long?, so it is put as a boxed value rather than a primitive long, and a
            // null is still written as an extra.
            i.putExtra("extra_club_id", clubId)
            i.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(i)
        }
    }

    /** 所在位置 */
    @Composable
    private fun SelectAreaItem(clubArea: String, isCreate: Boolean, onClick: () -> Unit = {}) {
        // The label turns red only once requiredCheckState is set and no area is chosen; before a
        // check an empty area stays black.
        val textColor =
            if (viewModel.requiredCheckState && clubArea.isEmpty()) colorResource(R.color.color_FF4B27) else Color.Black.copy(
                alpha = 0.9f
            )
        // Debounced click: ignores clicks within 800 ms of the previous one
        var lastTime = remember { 0L }
        // Clicks are disabled when isCreate is false, so the area can be picked only while
        // creating.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isCreate,
                ) {
                    val currentTime = System.currentTimeMillis()
                    // Only accepted clicks move lastTime, so rejected taps do not extend the 800
                    // ms window.
                    if (currentTime - lastTime < 800) return@clickable
                    lastTime = currentTime
                    onClick()
                },
        ) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp))
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "所在位置",
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }

            // Right Side
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An empty area shows the hint at 0.4 alpha instead of the chosen value at 0.9.
                val displayPath = clubArea.ifEmpty {
                    "请选择所在省份/城市"
                }
                Text(
                    text = displayPath,
                    color = if (clubArea.isEmpty()) {
                        Color.Black.copy(alpha = 0.4f)

                    } else {
                        Color.Black.copy(alpha = 0.9f)
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painterResource(id = R.mipmap.icon_enter), contentDescription = "enter"
                )
            }
            // The 70% white layer is drawn after both rows so it dims them as read-only; it comes
            // before the divider, which stays undimmed.
            if (!isCreate) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.7f))
                )
            }
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

}
