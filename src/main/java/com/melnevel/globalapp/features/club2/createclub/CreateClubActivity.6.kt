package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {
    companion object {
        /**
         * Minimum gap in milliseconds between two accepted taps on a selector; a gap of exactly
         * 800 is still rejected.
         */
        private const val CLICK_SPACE = 800L

        /**
         * 跳转创建车队页面
         * @param activity 当前页面
         * @param clubId   车队ID
         * @param isCaptain 是否为队长
         */
        fun start(activity: Activity, clubId: Long?=null, isCaptain:Boolean=true) {
            val intent = Intent(activity, CreateClubActivity::class.java)
            // When clubId is omitted, null is passed here as the extra's value.
            intent.putExtra("extra_club_id", clubId)
            intent.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(intent)
        }
    }

    @Composable
    private fun ClubTypeItem(
        clubType: String,
        clubMemberLimit: String,
        isCreate: Boolean,
        onClick: () -> Unit
    ) {
        // Box stacks its children, so the label row and the selector row share the same 64dp
        // height, one at the start and one at the end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 24.dp, vertical = 0.dp)
        ) {
            //车队类型
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "车队类型",
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // clubMemberLimit is shown exactly as passed in, with no number formatting.
                    Text(
                        text = "人员上限：${clubMemberLimit}人",
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 14.sp
                    )
                }
            }
            //点击（防止连续点击）
            var lastClick = remember { 0L }
            val interactionSource = remember { MutableInteractionSource() }
            // Only this right-hand selector takes taps, and only while isCreate is true;
            // indication is null, so a tap shows no ripple.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = isCreate,
                        onClick = {
                            val current = System.currentTimeMillis()
                            if ((current - lastClick) > CLICK_SPACE) {
                                // The timestamp is stored before onClick runs, so a tap arriving
                                // while the handler is still busy is already measured against it.
                                // With CLICK_SPACE 800, taps at 1000 ms and 1500 ms give a gap of
                                // 500, so the second is ignored; a tap at 1900 ms gives 900 and is
                                // accepted.
                                lastClick = current
                                onClick()
                            }
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = clubType,
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Image(
                    painter = painterResource(R.mipmap.icon_down_workout),
                    contentDescription = "enter",
                    modifier = Modifier.width(10.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            //不可编辑时的白色遮罩
            if (!isCreate) {
                // Drawn last in the Box, so it covers both rows and dims the whole item when it
                // cannot be edited.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.7f))
                )
            }
        }
    }
}
