package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import java.io.Serializable

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        /**
         * Opens the screen with an optional club id and the captain flag, which defaults to true.
         */
        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val intent = Intent(activity, CreateClubActivity::class.java)
            // Casting to Serializable? picks the putExtra overload that accepts null; a Long?
            // cannot go to the primitive long overload, so a missing club id is stored as a null
            // extra.
            intent.putExtra("extra_club_id", clubId as Serializable?)
            intent.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(intent)
        }
    }


    /**
     * Club introduction field with a required marker and a character counter, inside a fixed 95dp
     * box.
     */
    @Composable
    private fun ClubIntroduceItem(
        inputValue: String, onValueChange: (String) -> Unit
    ) {
        // Highlight the hint when the required-field check is on and nothing was entered
        val colorHighLight = if (viewModel.requiredCheckState && inputValue.isEmpty()) {
            colorResource(id = R.color.color_FF4B27)
        } else {
            Color.Black.copy(alpha = 0.4f)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(95.dp)
                .padding(horizontal = 24.dp), contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    modifier = Modifier.size(12.dp),
                    painter = painterResource(id = R.mipmap.ic_required_star),
                    contentDescription = "required star"
                )
                Spacer(modifier = Modifier.width(4.dp))
                // fillMaxSize makes the multi-line editor take the rest of the box height, so
                // longer text stays inside the 95dp area above the divider.
                CustomEditHint(
                    value = inputValue,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxSize(),
                    hint = "请输入车队介绍",
                    singleLine = false,
                    borderEnable = false,
                    background = false,
                    textStyle = TextStyle(
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    hintColor = colorHighLight,
                    textAlignment = Alignment.CenterStart
                )
            }

            // Aligned bottom-end, this counter overlays the editor instead of adding height.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // length counts UTF-16 chars, e.g. "abc" shows 3/50.
                Text(
                    text = "${inputValue.length}",
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 10.sp
                )
                Text(
                    text = "/50",
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 10.sp
                )
            }

            // Bottom-aligned in the same box, so the divider sits at the item's lower edge.
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }

    }
}
