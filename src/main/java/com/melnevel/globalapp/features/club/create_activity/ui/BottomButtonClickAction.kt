/*
 * Wraps a click lambda as a no-argument callback that just runs it.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

private class BottomButtonClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
