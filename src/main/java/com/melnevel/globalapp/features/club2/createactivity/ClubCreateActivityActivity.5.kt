package com.melnevel.globalapp.features.club2.createactivity

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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

// This file holds part of the class ClubCreateActivityActivity: the companion helpers that build
// its launch intents, and a composable that lays out the registration start and end time fields.
// Members used here but declared in other parts:
//   @Composable private fun Time(modifier: Modifier, text: String, alpha: Float, onClick: () -> Unit)
//   private fun Date.toYearMonthDayHourMinuteStr(): String?
class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {

    companion object {

        /**
         * The keys are private, so launching must go through start or getIntent to keep the extra
         * names matching.
         */
        private const val ClubIdKey = "club_id"
        private const val ActivityDetailKey = "activity_detail"

        /**
         * Only the club id is passed, with no activity detail, so this always opens the screen in
         * create mode.
         */
        fun start(activity: Activity, clubId: Long) {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            intent.putExtra(ClubIdKey, clubId)
            activity.startActivity(intent)
        }

        /***
         * @param editActivityInfo 如果该不为空，传入则代表编辑修改俱乐部活动信息；
         * 如果为空，则代表创建活动信息
         */
        fun getIntent(activity: Activity, editActivityInfo: UpdateClubActivityRequestBean? = null): Intent {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            // A null bean opens the screen to create an activity, and a non-null bean opens it to
            // edit that activity.
            intent.putExtra(ActivityDetailKey, editActivityInfo)
            return intent
        }
    }

    @Composable
    fun ActivityRegistrationTimeStart(title: String, startTimeDate: Date?, endTimeDate: Date?, startTimeHint: String,
                                      endTimeHint: String, onStartTimeClick: () -> Unit, onEndTimeClick: () -> Unit,
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painterResource(R.mipmap.ic_required_star),
                        contentDescription = "required star",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = title,
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp), verticalAlignment = Alignment.Top) {
                    // Both fields take weight 1f, so they split the row width evenly after the
                    // 16dp spacer.
                    Time(
                        Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        (if (startTimeDate == null) startTimeHint else startTimeDate.toYearMonthDayHourMinuteStr()
                            ?: startTimeHint),
                        if (startTimeDate == null) 0.4f else 0.9f,
                        onStartTimeClick
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Time(
                        Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        (if (endTimeDate == null) endTimeHint else endTimeDate.toYearMonthDayHourMinuteStr()
                            ?: endTimeHint),
                        if (endTimeDate == null) 0.4f else 0.9f,
                        onEndTimeClick
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
            // Aligned to the Box bottom, the divider sits below the 20dp bottom spacer, not under
            // the time row.
            DividerLine(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

}
