// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class SportsDetailActivity : AppCompatActivity() {
    companion object {
        fun jump(activity: Activity?, rideId: Int) {
        }
    }
}
