/*
 * Function object that calls the wrapped callback on each invoke.
 */
package com.melnevel.globalapp.features.club2.deatilClub

internal class BackClickAction(private val onBackClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackClick()
    }
}
