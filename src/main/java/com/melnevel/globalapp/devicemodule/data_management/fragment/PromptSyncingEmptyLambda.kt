/*
 * A function object whose invocation does nothing, usable wherever a non-null () -> Unit is
 * required.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

private object PromptSyncingEmptyLambda : () -> Unit {
    override fun invoke() {

    }
}
