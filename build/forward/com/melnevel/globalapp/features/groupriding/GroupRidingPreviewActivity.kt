// Forward declaration for P12 (build/forward/README.md): the group riding preview's entry points, while its view
// model waits for LocationServiceManager (onlinesports/service).
package com.melnevel.globalapp.features.groupriding

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class GroupRidingPreviewActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
        }

        fun start(activity: Activity, roomId: Long?, adminId: Int?, isPassword: Boolean = false, roomName: String? = null) {
        }
    }
}
