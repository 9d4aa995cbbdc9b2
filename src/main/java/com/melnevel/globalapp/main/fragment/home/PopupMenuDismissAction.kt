/*
 * Runs the given dismiss handler, then has the fragment show the private-state dialog for the same
 * post and list position.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.core.DynamicListBean

private class PopupMenuDismissAction(
    private val onDismiss: () -> Unit,
    private val fragment: HomeCommunityFragment,
    private val dynamicListBean: DynamicListBean,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        fragment.showPrivateStateDialog(dynamicListBean, position)
    }
}
