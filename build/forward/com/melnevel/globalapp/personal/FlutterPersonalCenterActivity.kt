// Forward declaration for P12 (build/forward/README.md): only the signature that P14's tabs call.
package com.melnevel.globalapp.personal

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class FlutterPersonalCenterActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity, userId: String) {
        }
    }
}
