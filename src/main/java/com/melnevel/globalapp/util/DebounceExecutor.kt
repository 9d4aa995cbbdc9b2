/*
 * Holds back an action until emitted values stop arriving for debounceTime milliseconds, then runs
 * it once with the latest value. The collector is started in init on scope, and each emit launches
 * on that same scope.
 */
package com.melnevel.globalapp.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class DebounceExecutor<T>(
    private val debounceTime: Long = 300L, private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Main
    ), private val action: (T) -> Unit
) {

    private val eventFlow = MutableSharedFlow<T>()

    init {
        scope.launch {
            eventFlow.debounce(debounceTime).collectLatest { value ->
                action(value)
            }
        }
    }

    fun emit(value: T) {
        scope.launch { eventFlow.emit(value) }
    }
}
