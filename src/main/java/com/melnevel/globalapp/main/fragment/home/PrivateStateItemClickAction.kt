/*
 * A private callback that forwards each invocation to onClick.
 */
package com.melnevel.globalapp.main.fragment.home

private class PrivateStateItemClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
