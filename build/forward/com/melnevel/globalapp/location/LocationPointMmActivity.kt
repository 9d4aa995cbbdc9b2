// Forward declaration for P09 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.location

import androidx.appcompat.app.AppCompatActivity

class LocationPointMmActivity : AppCompatActivity()
