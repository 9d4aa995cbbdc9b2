/*
 * Wraps a Boolean callback as a function object that passes each checked value through unchanged.
 */
package com.melnevel.globalapp.features.club2.createclub

private class AllowAutoJoinCheckedChange(
    private val onCheckedChange: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) = onCheckedChange(it)
}
