/*
 * Function object that forwards each invocation to the stored back-click callback.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

internal class ExIGSTitleBarBackAction(private val onBackClick: () -> Unit) : () -> Unit {
    override fun invoke() = onBackClick()
}
