// Forward declaration for P11 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.features.club2.deatilClub

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class ClubDetailActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity?, clubActivityId: Long?, auditId: Long?) {
        }
    }
}
