// Forward declaration for P11 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class CreateClubActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity?, clubId: Long? = null, isCaptain: Boolean = true) {
        }
    }
}
