/*
 * Adapts a lambda into a LiveData Observer whose equality and hash follow the wrapped function.
 * Two wrappers of the same function instance therefore compare equal, which matters when an
 * observer built from that lambda is removed.
 */
package com.melnevel.globalapp.devicemodule.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
