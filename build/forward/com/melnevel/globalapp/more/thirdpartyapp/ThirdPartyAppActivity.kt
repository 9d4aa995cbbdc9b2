// Forward declaration for P13 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.more.thirdpartyapp

import androidx.appcompat.app.AppCompatActivity

class ThirdPartyAppActivity : AppCompatActivity()
