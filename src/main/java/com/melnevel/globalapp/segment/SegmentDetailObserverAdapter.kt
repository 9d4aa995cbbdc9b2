/*
 * Wraps a lambda as a LiveData Observer. Its equality and hash come from that lambda, so two
 * adapters around the same function count as the same observer.
 */
package com.melnevel.globalapp.segment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SegmentDetailObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        this.function(t)
    }
}
