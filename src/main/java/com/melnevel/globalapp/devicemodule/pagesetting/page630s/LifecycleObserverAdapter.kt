/*
 * Wraps a lambda as a lifecycle Observer that passes each changed value straight to it. Equality
 * and hash come from the wrapped function, so two adapters around the same lambda compare equal
 * and hash alike.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

@Suppress("INVISIBLE_MEMBER")
internal class LifecycleObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
