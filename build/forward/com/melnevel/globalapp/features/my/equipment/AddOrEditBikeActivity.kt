// Forward declaration for P13 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.features.my.equipment

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class AddOrEditBikeActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity, needToMyEquipmentList: Boolean = false) {}
    }
}
