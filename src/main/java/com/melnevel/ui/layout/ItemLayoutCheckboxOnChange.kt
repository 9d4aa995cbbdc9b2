/*
 * Supplies the checkbox change handler, which accepts the new checked state and discards it.
 */
package com.melnevel.ui.layout

internal fun ItemLayoutCheckboxOnChange(
    @Suppress("UNUSED_PARAMETER") checked: Boolean,
) { /* no-op */
}
