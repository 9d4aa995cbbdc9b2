/*
 * Adapts a (Boolean?) -> Unit function into a LiveData Observer, passing each changed value
 * straight to that function. Equality and hashing follow the wrapped function, so two adapters
 * around one function count as the same observer.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WatchUnitObserverAdapter(private val function: (Boolean?) -> Unit) :
    Observer<Boolean?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that also implements FunctionAdapter is compared by its delegate, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Boolean?) {
        function(value)
    }
}
