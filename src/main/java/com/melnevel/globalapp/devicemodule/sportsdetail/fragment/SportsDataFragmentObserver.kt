/*
 * Adapts an (Any?) -> Unit lambda into an Observer<Any?> whose onChanged forwards each value to
 * it. FunctionAdapter makes equals and hashCode follow the wrapped lambda.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrappers of the same lambda instance are equal and hash alike, so equality-based lookups treat
 * them as one observer.
 */
internal class SportsDataFragmentObserver(private val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter {
    // 实现onChanged方法
    override fun onChanged(value: Any?) {
        // 触发传递的lambda函数
        function.invoke(value)
    }

    // 重写FunctionAdapter的getFunctionDelegate方法
    override fun getFunctionDelegate(): Function<*> = function

    // 重写equals方法
    override fun equals(other: Any?): Boolean =
        // 判断对象是否是Observer类型，并且是否是FunctionAdapter类型
        if (other is Observer<*> && other is FunctionAdapter)
        // 判断两个FunctionAdapter的getFunctionDelegate方法返回的实例是否相等
            getFunctionDelegate() == other.getFunctionDelegate()
        else
        // 如果对象不是Observer类型或FunctionAdapter类型，则返回false
            false

    // 重写hashCode方法
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
