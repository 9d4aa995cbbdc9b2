// Forward declaration for P12 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.personal

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class PersonalCenterActivity : AppCompatActivity() {
    companion object {
        fun jump(activity: Activity?, userId: Int) {
        }
    }
}
