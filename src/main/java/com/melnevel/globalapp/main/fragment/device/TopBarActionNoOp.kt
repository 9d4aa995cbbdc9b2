/*
 * Provides one shared top-bar callback with an empty invoke body.
 */
package com.melnevel.globalapp.main.fragment.device

/** 默认的顶栏操作回调：空操作。 */
internal object TopBarActionNoOp : () -> Unit {
    override fun invoke() {}
}
