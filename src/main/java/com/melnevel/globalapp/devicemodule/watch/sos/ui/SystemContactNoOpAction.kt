/*
 * Does nothing when invoked; fills a slot needing a no-argument action.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

internal object SystemContactNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
