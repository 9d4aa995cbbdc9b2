/*
 * A LiveData observer that forwards each value to a lambda. Equality and hash follow the wrapped
 * function, so two wrappers of one lambda count as equal.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit):Observer<Any?>,FunctionAdapter  {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any FunctionAdapter observer with the same delegate matches, not only a
        // FunctionObserver.
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
