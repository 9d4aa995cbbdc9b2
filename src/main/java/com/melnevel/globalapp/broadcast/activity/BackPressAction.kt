/*
 * Sends a back action into the activity's onBackPressedDispatcher, so registered back callbacks,
 * or the dispatcher's fallback, handle it.
 */
package com.melnevel.globalapp.broadcast.activity

/**
 * 处理系统返回动作的匿名类
 */
private class BackPressAction(
    private val activity: PermissionSettingsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
