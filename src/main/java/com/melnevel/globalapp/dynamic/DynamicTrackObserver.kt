/*
 * Adapts a function to a LiveData Observer. Equality and hash follow the wrapped function, so
 * wrappers around equal functions match each other.
 */
package com.melnevel.globalapp.dynamic

import androidx.lifecycle.Observer

/** 将函数包装为 Observer。 */
internal class DynamicTrackObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is DynamicTrackObserver && other.function == function

    override fun hashCode(): Int = function.hashCode()
}
