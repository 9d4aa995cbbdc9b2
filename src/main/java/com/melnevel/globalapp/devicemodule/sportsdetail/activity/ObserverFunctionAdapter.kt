/*
 * Wraps a plain function as an androidx Observer, and onChanged hands each value straight to that
 * function.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  /**
   * Equality and hashCode depend only on the wrapped function, so two adapters built around one
   * function count as the same observer.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> &&
      other is FunctionAdapter &&
      getFunctionDelegate() == other.getFunctionDelegate()

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: Any?) {
    function(value)
  }
}
