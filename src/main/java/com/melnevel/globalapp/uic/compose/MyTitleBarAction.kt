/*
 * Singleton zero-argument callback whose invocation does nothing, for non-null handler parameters.
 */
package com.melnevel.globalapp.uic.compose

object MyTitleBarAction : () -> Unit {
    override fun invoke() {
    }
}
