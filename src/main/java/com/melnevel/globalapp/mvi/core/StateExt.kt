package com.melnevel.globalapp.mvi.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlin.reflect.KProperty1

/**
 * Observes one property of a UI state held in LiveData: the observer runs when that property's
 * value changes (equals), not on every state emission.
 */
fun <T, A> LiveData<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    action: (A) -> Unit
) {
    this.map { prop1.get(it) }
        .distinctUntilChanged()
        .observe(lifecycleOwner) { a -> action.invoke(a) }
}
