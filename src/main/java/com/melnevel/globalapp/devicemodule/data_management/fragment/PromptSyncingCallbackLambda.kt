/*
 * Wraps an optional callback as a no-argument function; invoking it does nothing when the callback
 * is null.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

private class PromptSyncingCallbackLambda(private val callBack: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callBack?.invoke()
    }
}
