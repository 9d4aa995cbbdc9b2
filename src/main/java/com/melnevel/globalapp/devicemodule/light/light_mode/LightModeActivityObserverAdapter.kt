/*
 * Adapts a Kotlin lambda into a lifecycle Observer that passes each changed value to that lambda.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LightModeActivityObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Equality and hash depend only on the wrapped function, so two adapters around one lambda
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
