// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.main

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    fun enterToDevicePage(devAddress: String?) {
    }
}
