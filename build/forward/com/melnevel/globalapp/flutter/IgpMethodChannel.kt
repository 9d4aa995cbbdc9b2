// Forward declaration for P14 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.flutter

import io.flutter.plugin.common.BinaryMessenger

class IgpMethodChannel(messenger: BinaryMessenger) {
    fun init(argument: Map<String, Any>) {
    }

    fun updateAppTheme(themeInfo: String) {
    }

    fun languageChange(languageId: String) {
    }

    fun updateCreekPhoneBook(argument: Map<String, Any>? = null, callBack: () -> Unit) {
    }
}
