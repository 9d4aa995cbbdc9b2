// Forward declaration for P12 (build/forward/README.md): only the signature that P14's laboratory calls.
package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class SportsStartActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
        }
    }
}
