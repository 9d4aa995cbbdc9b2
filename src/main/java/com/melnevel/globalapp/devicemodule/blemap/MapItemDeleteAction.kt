/*
 * Forwards a delete tap to an optional callback; a null callback does nothing.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class MapItemDeleteAction(
    private val onDeleteClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onDeleteClick?.invoke()
    }
}
