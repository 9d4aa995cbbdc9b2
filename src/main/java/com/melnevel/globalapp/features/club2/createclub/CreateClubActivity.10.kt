package com.melnevel.globalapp.features.club2.createclub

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import java.io.Serializable

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        fun start(
            activity: Activity,
            clubId: Long? = null,
            isCaptain: Boolean = true, /* 是否是队长 */
        ) {
            val intent = Intent(activity, CreateClubActivity::class.java)
            // The cast picks the Serializable overload of putExtra so a null club id can be
            // passed; a null club id with the default captain flag opens the screen for a new
            // club.
            intent.putExtra("extra_club_id", clubId as Serializable?)
            intent.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(intent)
        }
    }

    @Composable
    private fun ProductServiceAgreement(
        isChecked: Boolean,
        onCheckClick: () -> Unit = {},
        onUserAgreementClick: (String) -> Unit = {},
        onPrivacyPolicyClick: (String) -> Unit = {},
        onClubServiceAgreementClick: (String) -> Unit = {},
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                val annotatedString = buildAnnotatedString {
                    // The six leading spaces leave room at the start of the first line for the
                    // checkbox icon, which is drawn over the text in the same Box.
                    append("      ")
                    append("我已阅读并同意迹驰")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.color_FF4B27),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        // The tag is what the click handler looks up, and the annotation carries
                        // the URL passed to the matching callback.
                        pushStringAnnotation(
                            tag = "用户协议",
                            annotation = Constants.SERVICE_AGREEMENT_URL
                        )
                        append("《用户协议》")
                    }
                    append("和")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.color_FF4B27),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        pushStringAnnotation(
                            tag = "隐私政策",
                            annotation = Constants.PRIVACY_POLICY_URL
                        )
                        // Only this label comes from a string resource; the other labels are fixed
                        // text.
                        append("《${stringResource(R.string.policy)}》")
                    }
                    append("和")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.color_FF4B27),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    ) {
                        pushStringAnnotation(
                            "迹驰俱乐部产品服务协议",
                            annotation = Constants.CLUB_SERVICE_AGREEMENT_URL
                        )
                        append("《迹驰俱乐部产品服务协议》")
                    }
                }

                val textStyle = TextStyle(
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Keyed on the text and all three callbacks, so the click lambda is rebuilt
                // whenever any of them changes and never calls a stale callback.
                val onTextClick: (Int) -> Unit = remember(
                    annotatedString,
                    onUserAgreementClick,
                    onPrivacyPolicyClick,
                    onClubServiceAgreementClick
                ) {
                    { offset: Int ->
                        annotatedString.getStringAnnotations(tag = "用户协议", start = offset, end = offset)
                            .firstOrNull()?.let { onUserAgreementClick(it.item) }
                        // Each tag is checked on its own, so every callback whose annotation
                        // covers the tapped offset is called.
                        annotatedString.getStringAnnotations(tag = "隐私政策", start = offset, end = offset)
                            .firstOrNull()?.let { onPrivacyPolicyClick(it.item) }
                        annotatedString.getStringAnnotations(tag = "迹驰俱乐部产品服务协议", start = offset, end = offset)
                            .firstOrNull()?.let { onClubServiceAgreementClick(it.item) }
                    }
                }
                // 可点击的文本
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.fillMaxWidth(),
                    style = textStyle,
                    onClick = onTextClick
                )
            }

            // This icon holder comes after the text in the Box, so it is drawn over the leading
            // spaces.
            Box(
                modifier = Modifier
                    .height(19.dp)
                    .padding(start = 1.dp, end = 2.dp),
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
            // 前置的checkbox
            var lastClickTime = remember { 0L }
            // With this source and a null indication, the tap area shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // This area is declared last, so it sits on top and takes taps on the icon and the
            // first 50dp of the text before the clickable text does.
            Box(
                modifier = Modifier
                    .width(50.dp)
                    .height(18.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClick = {
                            // Ignore repeated taps within 800 ms
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime >= 800) {
                                // The timestamp changes only on an accepted tap, so the 800 ms
                                // window runs from the last accepted tap.
                                lastClickTime = now
                                onCheckClick()
                            }
                        }
                    )
            )
        }

    }
}
