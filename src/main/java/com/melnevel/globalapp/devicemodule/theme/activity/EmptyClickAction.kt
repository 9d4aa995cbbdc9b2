/*
 * A private singleton click handler that does nothing when invoked.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

private object EmptyClickAction : () -> Unit {
    override fun invoke() {

    }

}
