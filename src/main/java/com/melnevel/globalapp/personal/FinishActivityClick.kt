/*
 * Click handler that closes the personal center through its finishActivity method.
 */
package com.melnevel.globalapp.personal

/**
 * 结束Activity回调
 */
internal class FinishActivityClick(
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    
    override fun invoke() {
        activity.finishActivity()
    }
}
