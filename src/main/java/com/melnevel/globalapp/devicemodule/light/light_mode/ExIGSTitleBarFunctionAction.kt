/*
 * Forwards each call to the optional callback, doing nothing when it is null.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

internal class ExIGSTitleBarFunctionAction(private val onFunctionClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onFunctionClick?.invoke()
    }
}
