// Forward declaration for P12 group riding (s4b; build/forward/README.md): only the entry SportsStartJoinGroupRiding calls.
package com.melnevel.globalapp.features.groupriding

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class GroupRidingPreviewActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
        }
    }
}
