/*
 * Turns a check-change callback into a no-argument action that always reports checked.
 */
package com.melnevel.globalapp.modelmanagement

internal class CheckedModelItemCheckAction(
    private val onCheckedChange: (checked: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(true)
    }
}
