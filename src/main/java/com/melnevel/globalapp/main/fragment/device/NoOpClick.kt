/*
 * Click handler that does nothing, for places that need a callback but no action.
 */
package com.melnevel.globalapp.main.fragment.device

internal object NoOpClick : () -> Unit {
    override fun invoke() = Unit
}
