/*
 * Wraps a one-argument function as a LiveData Observer that forwards each onChanged value to it.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as equal.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
  Observer<Any?>,
  FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?) =
    other is Observer<*> &&
        other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

  override fun hashCode() = functionDelegate.hashCode()

  override fun onChanged(value: Any?) {
    this.function.invoke(value)
  }
}
