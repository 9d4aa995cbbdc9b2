package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

// The companion helpers decide whether a visit to another member's profile goes to the
// Flutter screen, is refused for the signed-in user's own id, or opens this activity
// with the friend's member id.
class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {

    companion object {

        /**
         * Returns null both after starting the Flutter screen and for the user's own id, so
         * callers must treat null as "start nothing more".
         */
        fun getIntent(activity: Activity, otherMemberID: Int): Intent? {
            if (Util.isCN()) {
                FlutterPersonalCenterActivity.start(activity, otherMemberID.toString())
            } else {
                // The own-id check runs only outside CN. The Flutter path opens even for the
                // signed-in user's id.
                if (UserIdentity().getUserId() == otherMemberID) {
                    ToastUtils.showShort(R.string.this_is_yourself)
                    return null
                }
                return Intent(activity, PersonalCenterActivity::class.java).apply {
                    putExtra("FRIEND_MEMBER_ID", otherMemberID)
                }
            }
            return null
        }

        /**
         * Same routing as getIntent, but starts the activity itself. Keep the checks and the
         * "FRIEND_MEMBER_ID" key matching in both.
         */
        @JvmStatic
        fun jump(yourActivity: Activity, otherMemberID: Int) {
            if (Util.isCN()) {
                FlutterPersonalCenterActivity.start(yourActivity, otherMemberID.toString())
            } else {
                if (UserIdentity().getUserId() == otherMemberID) {
                    ToastUtils.showShort(R.string.this_is_yourself)
                } else {
                    yourActivity.startActivity(
                        Intent(yourActivity, PersonalCenterActivity::class.java).apply {
                            putExtra("FRIEND_MEMBER_ID", otherMemberID)
                        }
                    )
                }
            }
        }
    }
    
}
