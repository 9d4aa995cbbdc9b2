/*
 * Privacy-state dismiss callback that does nothing and returns Unit.
 */
package com.melnevel.globalapp.features.community

internal object PrivateStateDismissNoOp : () -> Unit {
    override fun invoke() = Unit
}
