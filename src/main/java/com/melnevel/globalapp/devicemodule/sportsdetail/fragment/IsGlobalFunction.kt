/*
 * Wraps Util.isGlobal as a no-argument Boolean function that is re-evaluated on every call.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.common.Util

private object IsGlobalFunction : () -> Boolean {
    override fun invoke(): Boolean {
        return Util.isGlobal()
    }
}
