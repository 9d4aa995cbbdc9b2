// Forward declaration for P04 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.base

enum class NetworkStatus {
    Connected, TimeOut, NotConnect, Unknown
}
