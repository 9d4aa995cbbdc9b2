/*
 * Wraps the activity's back handling as a no-argument callback.
 */
package com.melnevel.globalapp.notice.activity

/**
 * 执行返回操作
 */
internal class NavigateBackAction(private val activity: GenericNoticeActivity)
    : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
