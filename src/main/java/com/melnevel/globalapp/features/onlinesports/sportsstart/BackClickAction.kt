/*
 * Wraps a back callback as a plain function that forwards each call.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

internal class BackClickAction(private val onBackClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackClicked()
    }
}
