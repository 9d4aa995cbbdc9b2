/*
 * Handles a tap on the privacy-state row by closing the menu, then asking the fragment to show its
 * privacy-state dialog for the given item with both choice callbacks.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean

internal class PopupMenuPrivateStateAction(
    private val onDismiss: () -> Unit,
    private val fragment: DynamicFragment,
    private val bean: DynamicListBean,
    private val onPublicClick: () -> Unit,
    private val onPrivateClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        fragment.showPrivateStateDialog(
            dynamicListBean = bean,
            onPublicClick = onPublicClick,
            onPrivateClick = onPrivateClick,
        )
    }
}
