/*
 * Adapts onUserLevelCardClick to a plain () -> Unit that forwards every call.
 */
package com.melnevel.globalapp.userlevel

private class UserLevelCardClickAction(
    private val onUserLevelCardClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUserLevelCardClick()
    }
}
