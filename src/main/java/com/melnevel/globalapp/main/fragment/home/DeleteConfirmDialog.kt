/*
 * Closes the popup menu, then asks the hosting activity for a confirmation prompt whose confirm
 * action launches deletion of this entry at its list position.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity

@Suppress("DEPRECATION")
internal class DeleteConfirmDialog(
    private val onDismiss: () -> Unit,
    private val fragment: HomeCommunityFragment,
    private val dynamicListBean: DynamicListBean,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // The menu is dismissed first. If the activity is not a BaseActivity, no prompt is shown.
        onDismiss()
        (fragment.requireActivity() as? BaseActivity<*>)?.showPromptDialog(
            content = "确认删除吗？",
            onConfirm = DeleteDynamicLauncher(fragment, dynamicListBean, position)
        )
    }
}
