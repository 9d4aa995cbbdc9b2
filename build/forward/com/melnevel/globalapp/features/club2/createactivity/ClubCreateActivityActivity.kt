// Forward declaration for P11 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.features.club2.createactivity

import android.app.Activity
import android.content.Intent
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import androidx.appcompat.app.AppCompatActivity

class ClubCreateActivityActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity?, rideTeamId: Long) {
        }

        fun getIntent(activity: Activity, editActivityInfo: UpdateClubActivityRequestBean? = null): Intent = Intent()
    }
}
