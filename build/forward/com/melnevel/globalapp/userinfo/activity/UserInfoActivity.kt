// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.userinfo.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class UserInfoActivity : AppCompatActivity() {
    companion object {
        fun jump(yourActivity: Context, ifFirstRegistration: Boolean = false, isEditMonthlyCyclingTarget: Boolean = false, isEditHrZone: Boolean = false, isEditPowerZone: Boolean = false) {
        }
    }
}
