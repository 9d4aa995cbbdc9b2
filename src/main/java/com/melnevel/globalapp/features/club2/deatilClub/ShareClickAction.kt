/*
 * Forwards each invoke to the optional callback; null makes it a no-op.
 */
package com.melnevel.globalapp.features.club2.deatilClub

internal class ShareClickAction(private val onShareClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onShareClick?.invoke()
    }
}
