/*
 * Keeps only the activity reference and reads activity.viewModel again on each call, so it always
 * acts on the activity's current view model.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

/**
 * 点击标题栏的移动图标：
 * 1、切换抖动状态，
 * 2、隐藏提示
 */
internal class TitleBarShakeToggle(private val activity: MoreDeviceActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isShake = !activity.viewModel.isShake
        activity.viewModel.hideTooltip()
    }
}
