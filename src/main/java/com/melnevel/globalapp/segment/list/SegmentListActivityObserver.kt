/*
 * Adapts a plain (Any) -> Unit function to a LiveData Observer, forwarding every onChanged value
 * to it unchanged.
 */
package com.melnevel.globalapp.segment.list

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class SegmentListActivityObserver(private val function: (Any) -> Unit) : Observer<Any>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(it: Any) {
        function(it)
    }

    /**
     * Two observers are equal when both are Observer and FunctionAdapter with equal delegates, so
     * wrapping the same function twice gives equal observers and equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
