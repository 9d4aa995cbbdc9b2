/*
 * Singleton no-argument callback whose invoke body is empty, so calling it does nothing.
 */
package com.melnevel.globalapp.devicemodule.route_planning.compose

internal object AddStartOrEndPointBottomViewAction : () -> Unit {
    override fun invoke() {

    }
}
