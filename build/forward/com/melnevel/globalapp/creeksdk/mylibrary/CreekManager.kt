// Forward declaration for P02 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.creeksdk.mylibrary

import io.flutter.embedding.engine.FlutterEngine

class CreekManager {
    fun register(flutterEngine: FlutterEngine) {
    }

    fun initSDK() {
    }

    companion object {
        val sInstance: CreekManager by lazy { CreekManager() }
    }
}
