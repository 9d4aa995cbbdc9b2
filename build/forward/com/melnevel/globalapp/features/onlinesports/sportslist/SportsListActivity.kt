// Forward declaration for P13 (build/forward/README.md): only the signature that P13 calls.
package com.melnevel.globalapp.features.onlinesports.sportslist

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.ExerciseBigType

class SportsListActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity, exerciseBigType: ExerciseBigType = ExerciseBigType.All, title: String = "") {
        }
    }
}
