/*
 * Adapts a plain function to a LiveData Observer and passes each value to it unchanged.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import androidx.lifecycle.Observer

class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is LiveDataObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
