/*
 * Calls onDismiss, then onPublicClick, so closing always comes before applying the public setting.
 */
package com.melnevel.globalapp.features.community

internal class PrivateStatePublicAction(
    private val onDismiss: () -> Unit,
    private val onPublicClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onPublicClick()
    }
}
