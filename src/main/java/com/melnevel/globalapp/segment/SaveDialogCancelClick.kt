package com.melnevel.globalapp.segment

/** 保存对话框取消按钮 click action 的 Wrapper 类。 */
internal class SaveDialogCancelClick(private val onCancelClick: () -> Unit) : () -> Unit {
    /**
     * Only forwards to onCancelClick and does not close the dialog itself.
     */
    override fun invoke() = onCancelClick()
}
