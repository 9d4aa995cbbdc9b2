/*
 * Menu callback that does nothing and returns Unit when invoked.
 */
package com.melnevel.globalapp.features.community

internal object PopupMenuNoOp : () -> Unit {
    override fun invoke() = Unit
}
