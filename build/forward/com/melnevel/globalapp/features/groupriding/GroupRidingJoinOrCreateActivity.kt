// Forward declaration for P12 (build/forward/README.md): the entry point of the join-or-create screen, while its
// view model waits for LocationServiceManager (onlinesports/service).
package com.melnevel.globalapp.features.groupriding

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class GroupRidingJoinOrCreateActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
        }
    }
}
