/*
 * Lets a plain Kotlin lambda act as a lifecycle Observer, with onChanged passing each value to
 * that function.
 */
package com.melnevel.globalapp.features.club.detaliclub

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为 Observer，相等性与哈希按被包装的函数计算。
 */
internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter counts as equal if it wraps the same function,
     * and hashCode follows the function, so equal wrappers behave as one hash key.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(result: Any?) {
        function.invoke(result)
    }
}
