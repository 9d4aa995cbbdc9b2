/*
 * Adapts a no-argument callback into a function object that forwards every call to it.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

internal class BottomButtonClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
