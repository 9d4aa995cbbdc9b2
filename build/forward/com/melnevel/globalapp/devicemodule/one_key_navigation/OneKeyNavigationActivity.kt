// Forward declaration for P09 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class OneKeyNavigationActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
        }
    }
}
