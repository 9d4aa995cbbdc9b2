/*
 * Handles a delete-row tap by closing the menu, then asking for confirmation before deleting.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.devicemodule.base.BaseActivity

internal class PopupMenuDeleteAction(
    private val onDismiss: () -> Unit,
    private val fragment: DynamicFragment,
    private val onDeleteClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        // A host activity that isn't a BaseActivity gets no prompt, so deletion never runs.
        with(fragment) {
            (requireActivity() as? BaseActivity<*>)?.showPromptDialog(
                content = "确认删除吗？",
                onConfirm = PopupMenuDeleteConfirmAction(onDeleteClick),
            )
        }
    }
}
