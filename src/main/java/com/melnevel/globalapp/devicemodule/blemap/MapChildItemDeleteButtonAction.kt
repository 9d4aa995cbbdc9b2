/*
 * Wraps a delete-button callback as a no-argument function that simply forwards each invocation.
 */
package com.melnevel.globalapp.devicemodule.blemap

class MapChildItemDeleteButtonAction(
    private val onDeleteClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDeleteClick.invoke()
    }
}
