/*
 * Wraps the one-key navigation action as a Function0 that runs it on invoke.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

private class OneKeyNavigationClick(private val oneKeyNavigation: () -> Unit): Function0<Unit> {
    override fun invoke() {
        oneKeyNavigation.invoke()
    }
}
