/*
 * Forwards each new text value, unchanged, to the wrapped change callback.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

internal class TitleBarValueChange(
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onValueChange(it)
    }
}
