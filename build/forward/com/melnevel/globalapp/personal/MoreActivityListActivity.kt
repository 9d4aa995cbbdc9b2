// Forward declaration for P12 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.personal

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class MoreActivityListActivity : AppCompatActivity() {
    companion object {
        fun start(
            activity: Context?,
            userId: Int,
            userName: String,
            isCreateSegment: Boolean = false,
            isCreateRoute: Boolean = false
        ) {
        }
    }
}
