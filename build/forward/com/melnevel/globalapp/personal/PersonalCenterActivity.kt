// Forward declaration for P12 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class PersonalCenterActivity : AppCompatActivity() {
    companion object {
        fun jump(activity: Activity?, userId: Int) {
        }

        fun getIntent(activity: Activity, otherMemberID: Int): Intent? = null
    }
}
