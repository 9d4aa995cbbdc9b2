/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as one observer.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import kotlin.Function

internal class ObserverFunctionAdapter(private val function: kotlin.jvm.functions.Function1<@kotlin.ParameterName(name = "p0")
kotlin.Any?, kotlin.Unit>) : androidx.lifecycle.Observer<kotlin.Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(p0: kotlin.Any?) {
        function(p0)
    }

    override fun equals(other: kotlin.Any?): Boolean {
        // An observer that is not also a FunctionAdapter never compares equal.
        return if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
