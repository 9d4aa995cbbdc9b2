package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.uic.compose.CustomEditHint

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {
    /**
     * Verification code input row with a button on the right to request the code.
     * When [enable] is false the row is covered by a translucent white overlay.
     */
    @Composable
    private fun PhoneCodeInputItem(
        inputValue: String,
        enable: Boolean,
        onValueChange: (String) -> Unit,
        onGetCodeClick: () -> Boolean
    ) {
        // The hint turns red only after the required-field check is switched on and nothing has
        // been typed yet.
        val requiredColor = if (viewModel.requiredCheckState && inputValue.isEmpty()) {
            colorResource(id = R.color.color_FF4B27)
        } else {
            Color.Black.copy(alpha = 0.4f)
        }

        val windowInfo = LocalConfiguration.current
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = 24.dp), contentAlignment = Alignment.TopStart) {
            // The Box stacks its children, so the input row is capped at half the screen width to
            // stay clear of the code button on the right. On a 360dp-wide screen the row is 180dp
            // wide.
            Row(modifier = Modifier
                .width((windowInfo.screenWidthDp / 2).dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))

                val fontColor = Color.Black.copy(alpha = 0.9f)
                CustomEditHint(
                    value = inputValue,
                    onValueChange = onValueChange,
                    singleLine = true,
                    modifier = Modifier.fillMaxSize(),
                    hint = "请输入验证码",
                    hintColor = requiredColor,
                    textStyle = TextStyle(color = fontColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    alignment = Alignment.CenterStart,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }

            // The button is aligned to the end and fills the Box height, which is 64dp less no
            // vertical padding.
            GetPhoneCode(onGetCodeClick = onGetCodeClick, modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd))

            // This overlay is declared last, so it is drawn over both the input and the code
            // button.
            if (!enable) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = 0.7f)))
            }
        }
    }

    companion object {
        fun start(activity: android.app.Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val intent = android.content.Intent(activity, CreateClubActivity::class.java)
            // A nullable Long goes through the Serializable overload of putExtra. As a result, a
            // null clubId is stored as a null extra rather than left out.
            intent.putExtra("extra_club_id", clubId)
            intent.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(intent)
        }
    }
}
