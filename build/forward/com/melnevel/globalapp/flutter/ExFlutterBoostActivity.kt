// Forward declaration for P14 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.flutter

import com.idlefish.flutterboost.containers.FlutterBoostActivity

class ExFlutterBoostActivity : FlutterBoostActivity()
