// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.more.tool

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class UpdateRepairToolActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity, isCreekWatch: Boolean = false, address: String? = null, deviceName: String? = null) {
        }
    }
}
