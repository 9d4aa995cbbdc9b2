package com.melnevel.globalapp.userinfo.view

/**
 * Shared stateless no-op for places that require a () -> Unit.
 */
internal object ZonePreviewEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
