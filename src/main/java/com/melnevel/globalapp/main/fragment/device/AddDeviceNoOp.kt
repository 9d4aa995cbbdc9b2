/*
 * Provides one shared function object that ignores every call.
 */
package com.melnevel.globalapp.main.fragment.device

/** 默认的添加设备回调：空操作。 */
internal object AddDeviceNoOp : () -> Unit {
    override fun invoke() {}
}
