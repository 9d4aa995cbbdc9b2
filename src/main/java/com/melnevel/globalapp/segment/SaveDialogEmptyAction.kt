/*
 * A shared no-op action that does nothing and returns Unit.
 */
package com.melnevel.globalapp.segment

/** 保存对话框中的空操作 action。 */
internal object SaveDialogEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
