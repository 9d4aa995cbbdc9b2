/*
 * Forwards a back-button click to the wrapped callback each time it is invoked.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

internal class TitleBarBackClick(
    private val onBackClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackClick()
    }
}
