package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FriendActivityInfo
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.theme.dinFamily

class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {

    private var haveYouOperatedTheFollowButton: Boolean = false

    companion object {
        @JvmStatic
        fun jump(yourActivity: Activity, otherMemberID: Int) {
            val jumpIntent = Intent(yourActivity, PersonalCenterActivity::class.java)
            // The member id is passed under the "otherMemberID" key, so anything reading this
            // extra must use the same string.
            jumpIntent.putExtra("otherMemberID", otherMemberID)
            yourActivity.startActivity(jumpIntent)
        }
    }

    // Reports back to the caller whether the follow button was used before closing.
    private fun finishActivity() {
        LogUtils.d("back haveYouOperatedTheFollowButton = $haveYouOperatedTheFollowButton")
        val intent = Intent()
        intent.putExtra("back_data_is_click_follow", haveYouOperatedTheFollowButton)
        // RESULT_OK is sent even when the flag is false, so the caller must read the flag rather
        // than the result code to know whether follow was used.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Composable
    fun ActivityItem(info: FriendActivityInfo? = null) {
        // This style is built outside the MaterialTheme below, so h3 comes from whatever theme
        // encloses this call.
        val okStyle = MaterialTheme.typography.h3.copy(
            color = colorResource(R.color.color_242328),
            fontSize = 18.sp,
            fontFamily = dinFamily
        )
        MaterialTheme {
            ActivityItemContent(info, this@PersonalCenterActivity, okStyle)
        }
    }
}
