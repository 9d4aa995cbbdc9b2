// Forward declaration for P13 (build/forward/README.md): only the signature that earlier parts call.
// The class itself is written (by P05, J20) at src/main/java/.../features/my/tools/ActiveRecordFileRepairToolActivity.kt.
package com.melnevel.globalapp.features.my.tools

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class ActiveRecordFileRepairToolActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
        }
    }
}
