/*
 * Shared zero-argument callback whose invocation does nothing at all.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

private object PopularDeviceItemNoOp : () -> Unit {
    override fun invoke() {
        //no op
    }
}
