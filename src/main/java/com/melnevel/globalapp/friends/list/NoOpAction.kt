/*
 * Shared callback that does nothing, for places that need a () -> Unit but should take no action.
 */
package com.melnevel.globalapp.friends.list

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
