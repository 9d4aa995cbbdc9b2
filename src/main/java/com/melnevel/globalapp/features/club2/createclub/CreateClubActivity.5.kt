package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.club2.createactivity.DividerLine
import com.melnevel.globalapp.uic.compose.CustomEditHint

// 创建车队及编辑
class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        /**
         * @param clubId 车队 id，创建时为 null
         * @param isCaptain 是否是队长
         */
        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            // When clubId is null the extra is still put, with a null value; a null id means
            // create mode and a non-null id means edit mode.
            val intent = Intent(activity, CreateClubActivity::class.java).apply {
                putExtra("extra_club_id", clubId)
                putExtra("extra_is_captain", isCaptain)
            }
            activity.startActivity(intent)
        }
    }

    @Composable
    private fun ClubNameInputItem(
        inputValue: String,
        clubNameRepeat: Boolean,
        onValueChange: (String) -> Unit
    ){
        // Name fields shorter than 2 characters turn red only once requiredCheckState is set, so
        // an untouched form shows no error.
        val hintS = if (viewModel.requiredCheckState && inputValue.length < 2) {
            colorResource(id = R.color.color_FF4B27)
        } else Color.Black.copy(alpha = 0.4f)

        // The entered text follows the same rule as the hint, so a too-short name is red in both
        // states.
        val textS = if (viewModel.requiredCheckState && inputValue.length < 2) {
            colorResource(id = R.color.color_FF4B27)
        } else Color.Black.copy(alpha = 0.9f)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(64.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // fillMaxSize gives the input all the row width left after the 12dp star and the
                // 4dp spacer.
                CustomEditHint(
                    value = inputValue,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxSize(),
                    hintValue = "请输入车队名称",
                    singleLine = true,
                    hintColor = hintS,
                    contentAlignment = Alignment.CenterStart,
                    textStyle = TextStyle(
                        color = textS,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500
                    )
                )
            }

            // Drawn in the same Box at CenterEnd, this warning sits over the right end of the
            // input rather than below it.
            if (clubNameRepeat) {
                Text(
                    text = "已有重名",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    color = colorResource(id = R.color.color_FF4B27),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W500
                )
            }

            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 5.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The count uses String.length, so it counts UTF-16 units: an emoji counts as 2
                // toward the 14 shown.
                Text(
                    text = "${inputValue.length}",
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 10.sp
                )
                Text(
                    text = "/14",
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 10.sp
                )
            }

            // Aligned to the bottom of the 64dp Box, so the divider lies under both the input and
            // the counter.
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}
