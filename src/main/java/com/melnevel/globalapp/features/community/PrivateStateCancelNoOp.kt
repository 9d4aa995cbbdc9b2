/*
 * Privacy-state cancel callback that does nothing and returns Unit.
 */
package com.melnevel.globalapp.features.community

internal object PrivateStateCancelNoOp : () -> Unit {
    override fun invoke() = Unit
}
