/*
 * A single shared callback object whose invocation has no effect.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

/**
 * 不执行任何操作的回调
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {

    }

}
