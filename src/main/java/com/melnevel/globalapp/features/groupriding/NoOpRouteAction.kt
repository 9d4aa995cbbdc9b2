/*
 * Callback with an empty body, so invoking it has no effect.
 */
package com.melnevel.globalapp.features.groupriding

internal object NoOpRouteAction : () -> Unit {
    override fun invoke() {
    }
}
