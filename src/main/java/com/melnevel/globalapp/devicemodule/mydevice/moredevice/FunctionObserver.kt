/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash come from the lambda. A new
 * wrapper around the same lambda therefore equals an earlier one.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter compares by its delegate, not only other
        // FunctionObserver instances.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
