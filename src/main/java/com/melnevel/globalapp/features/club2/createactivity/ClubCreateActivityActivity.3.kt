package com.melnevel.globalapp.features.club2.createactivity

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {

    /**
     * 勾选的产品服务协议
     */
    @Composable
    private fun ProductServiceAgreement(
        isChecked: Boolean,
        onCheckClick: () -> Unit = {},
        onDisclaimerClick: (String) -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // tipsTag both tags the title and is used to look it up on tap, so both uses must
                // stay the same string.
                val readTips = "我已阅读并同意示例"
                val tipsTag = "车队活动免责声明"
                val tips = "《车队活动免责声明》"
                val commitTips = "，我承诺本次活动不包含任何商业化行为"
                val builder = buildAnnotatedString {
                    // 前导空格为复选框图标留出位置
                    append("      ")
                    append(readTips)
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.color_FF4B27),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        // The annotation is pushed inside withStyle, so it closes when that block
                        // pops its style. Only the bracketed title carries the link; commitTips
                        // does not.
                        pushStringAnnotation(
                            tag = tipsTag,
                            annotation = Constants.CLUB_ACTIVITY_DISCLAIMER_URL
                        )
                        append(tips)
                    }
                    append(commitTips)
                }
                val style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color.Black.copy(0.6f)
                )
                // Tapping outside the bracketed title finds no annotation and does nothing.
                // Tapping the title passes the disclaimer URL to onDisclaimerClick. The handler is
                // remembered against builder and the callback, so it changes when either one
                // changes.
                ClickableText(
                    text = builder,
                    modifier = Modifier.fillMaxWidth(),
                    style = style,
                    onClick = remember<(Int) -> Unit>(builder, onDisclaimerClick) {
                        { offset ->
                            builder.getStringAnnotations(tag = tipsTag, start = offset, end = offset)
                                .firstOrNull()
                                ?.let { onDisclaimerClick(it.item) }
                        }
                    }
                )
            }

            // 800ms 内的重复点击被忽略
            var lastClickTime = remember { 0L }
            // Passing this source with a null indication gives the checkbox no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // This Box comes after the Row in the same outer Box, so the icon is drawn over the
            // leading spaces at the start of the text.
            Box(
                modifier = Modifier
                    .height(19.dp)
                    .padding(start = 1.dp, end = 2.dp)
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        enabled = true,
                        onClick = {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime >= 800) {
                                // The time is recorded only when a click is accepted, so ignored
                                // taps never extend the window. With taps at 0, 500 and 900 ms,
                                // only the taps at 0 and 900 reach onCheckClick.
                                lastClickTime = currentTime
                                onCheckClick()
                            }
                        },
                        role = null,
                        onClickLabel = null
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(
                        id = if (isChecked) R.mipmap.ic_club_checked else R.mipmap.ic_club_unchecked
                    ),
                    contentDescription = "check icon",
                    modifier = Modifier.size(12.dp)
                )
            }
        }
    }

    companion object {
        /**
         * Used for editing. It sets only "activity_detail", and the caller decides how to launch
         * the intent.
         */
        fun getIntent(
            activity: Activity,
            editActivityInfo: UpdateClubActivityRequestBean? = null
        ): Intent {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            intent.putExtra("activity_detail", editActivityInfo)
            return intent
        }

        /**
         * Used for creating. It sets only "club_id" and starts the screen at once.
         */
        fun start(activity: Activity, clubId: Long) {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            intent.putExtra("club_id", clubId)
            activity.startActivity(intent)
        }
    }

}
