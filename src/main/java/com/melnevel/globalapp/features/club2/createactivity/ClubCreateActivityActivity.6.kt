package com.melnevel.globalapp.features.club2.createactivity

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import java.util.Date

class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {

    companion object {
        fun getIntent(
            activity: Activity,
            editActivityInfo: UpdateClubActivityRequestBean? = null
        ): Intent {
            val intent =
                Intent(activity, ClubCreateActivityActivity::class.java)
            // Only "activity_detail" is set here, even when editActivityInfo is null, and no
            // "club_id" extra is added.
            intent.putExtra("activity_detail", editActivityInfo)
            return intent
        }

        fun start(activity: Activity, clubId: Long) {
            activity.startActivity(
                Intent(
                    activity,
                    ClubCreateActivityActivity::class.java
                ).apply {
                    // Only "club_id" is set on this path, with no "activity_detail" extra; the key
                    // names must match what this screen reads.
                    putExtra("club_id", clubId)
                }
            )
        }
    }


    // Row with the required title on the left and the start-time picker on the right.
    @Composable
    fun ActivityStartTime(title: String, date: Date?, onTimeClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 24.dp)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.mipmap.ic_required_star),
                    contentDescription = "required star",
                    modifier = Modifier
                        .size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = title,
                    color = Color.Black.copy(alpha = 0.9f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // The picker has a fixed 163×48 dp size and is pinned to the end of the same Box as
            // the title row.
            Time(
                Modifier
                    .align(Alignment.CenterEnd)
                    .size(width = 163.dp, height = 48.dp),
                date?.let {
                    it.toYearMonthDayHourMinuteStr()
                } ?: getString(R.string.input_start_time),
                if (viewModel.startDateState == null) 0.4f else 0.9f,
                onTimeClick
            )
            // The divider sits on the bottom edge of the 64 dp row.
            DividerLine(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            )
        }
    }

}
