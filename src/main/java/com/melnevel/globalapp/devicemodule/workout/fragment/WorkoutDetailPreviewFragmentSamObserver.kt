/*
 * Wraps a lambda as a lifecycle Observer that passes each changed value to it, with equality and
 * hash code taken from that lambda.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class WorkoutDetailPreviewFragmentSamObserver(
    private val crossinlineFunction: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        crossinlineFunction(value)
    }

    /**
     * Equal only to an Observer that is also a FunctionAdapter with an equal delegate, so wrappers
     * of the same lambda match.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = crossinlineFunction

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
