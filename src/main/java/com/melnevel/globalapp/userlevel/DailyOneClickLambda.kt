/*
 * Wraps a no-argument callback in a function object that invokes it.
 */
package com.melnevel.globalapp.userlevel

internal class DailyOneClickLambda(
    val onDailyOneClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onDailyOneClick()
}
