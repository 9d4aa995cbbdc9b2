/*
 * Suspending helper on a coroutine scope that copies the input text into a Compose text state
 * without actually suspending.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateTitleText(
    inputText: String,
    textState: MutableState<String>
) {
    textState.value = inputText
}
