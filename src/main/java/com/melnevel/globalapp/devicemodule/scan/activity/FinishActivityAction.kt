/*
 * Closes the activity when the title bar back action is invoked.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

/** 标题栏返回，关闭当前页面 */
internal class FinishActivityAction(
    private val activity: WatchScanActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
