/*
 * Wraps a no-argument callback so that invoking this object runs it.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

internal class ItemRadioClickListener(private val onClick: () -> Unit) : () ->
Unit {
    override fun invoke() {
        this.onClick()
    }

}
