/*
 * Forwards each invoke to the optional callback; null makes it a no-op.
 */
package com.melnevel.globalapp.features.club2.deatilClub

internal class FunctionClickAction(private val onFunctionClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onFunctionClick?.invoke()
    }
}
