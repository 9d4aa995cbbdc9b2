/*
 * Adapts a no-argument search handler into a keyboard action and ignores the KeyboardActionScope
 * it receives.
 */
package com.melnevel.globalapp.location

/**
 * TitleBar Search Action 包装类
 */
class TitleBarSearchAction(
    private val onSearch: () -> Unit
) : (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.text.KeyboardActionScope) {
        onSearch()
    }
}
