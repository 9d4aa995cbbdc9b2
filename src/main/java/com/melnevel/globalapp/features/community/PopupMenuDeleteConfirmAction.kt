/*
 * Runs the delete callback when the confirmation prompt is accepted.
 */
package com.melnevel.globalapp.features.community

internal class PopupMenuDeleteConfirmAction(
    private val onDeleteClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDeleteClick()
    }
}
