/*
 * Singleton zero-argument callback whose invocation does nothing, for non-null handler parameters.
 */
package com.melnevel.globalapp.uic.compose

object MySearchBarClear : () -> Unit {
    override fun invoke() {

    }
}
