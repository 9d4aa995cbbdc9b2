/*
 * Click handler for the privacy menu item: it dismisses the menu, then asks the fragment to show
 * its privacy dialog for this entry and position.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.core.DynamicListBean

@Suppress("DEPRECATION")
internal class PrivacyToggleAction(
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
