/*
 * Singleton usable anywhere a () -> Unit is expected; invoking it has no effect.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

object SportDetailFromLocalAction : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
