/*
 * Shared action that does nothing when invoked.
 */
package com.melnevel.globalapp.features.my.settings

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
