/*
 * Suspend effect body that copies the given inputText into the shared text state; its coroutine
 * scope argument is unused.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class TitleBarInputEffect(
  private val inputText: String,
  private val textDelegate: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    textDelegate.value = inputText
  }
}
