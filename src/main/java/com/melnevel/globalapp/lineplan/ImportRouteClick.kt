/*
 * Wraps a callback in a function object that forwards every invocation.
 */
package com.melnevel.globalapp.lineplan

private class ImportRouteClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
