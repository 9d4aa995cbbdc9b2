// Forward declaration for P13 (build/forward/README.md): only the signature that P13 calls.
package com.melnevel.globalapp.features.onlinesports.sportslist

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class SportsListActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
        }
    }
}
