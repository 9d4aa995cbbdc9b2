/*
 * Callback that does nothing, usable wherever a () -> Unit handler is required.
 */
package com.melnevel.globalapp.features.community

internal object DynamicFragmentNoOp : () -> Unit {
    override fun invoke() = Unit
}
