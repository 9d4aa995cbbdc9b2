// Forward declaration for P05 and P14 (build/forward/README.md): only the signatures that compiled files call.
package com.melnevel.globalapp.main

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    fun enterToDevicePage(devAddress: String?) {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
