/*
 * Callback that, when invoked, passes the stored permission list to the owner's doCheckConnect.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

internal class DfuModeConnectAction(
    private val owner: DfuModePromptListener,
    private val permissions: List<String>
) : () -> Unit {
    override fun invoke() {
        owner.doCheckConnect(permissions)
    }
}
