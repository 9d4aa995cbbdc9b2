// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class SportsDetailActivity : AppCompatActivity() {
    companion object {
        // P10's real signature (callers pass a source and, from the device's activity list, the fit id).
        fun jump(yourActivity: Context, rideId: Int, source: Int = 0, fitId: Long? = null) {
        }
    }
}
