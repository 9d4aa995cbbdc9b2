/*
 * Calls onDismiss, then onPrivateClick, so closing always comes before applying the private
 * setting.
 */
package com.melnevel.globalapp.features.community

internal class PrivateStatePrivateAction(
    private val onDismiss: () -> Unit,
    private val onPrivateClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onPrivateClick()
    }
}
