/*
 * Wraps a lambda as a LiveData Observer that passes each changed value straight to it.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ClubDetailObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash use only the wrapped function, so two wrappers around the same lambda
        // compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

}
