// Forward declaration for P14 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.activity.v3

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {
    companion object {
        var instance: SplashActivity? = null
    }
}
