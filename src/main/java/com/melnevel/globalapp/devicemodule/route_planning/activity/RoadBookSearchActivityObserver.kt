/*
 * Wraps a plain Kotlin function as a LiveData Observer, passing each emitted value straight to it.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.lifecycle.Observer

internal class RoadBookSearchActivityObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
