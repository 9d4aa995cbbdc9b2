/*
 * Supplies the radio button's click handler as a parameterless function with an empty body.
 */
package com.melnevel.ui.layout

internal fun ItemLayoutRadioOnClick() {
    // No-op
}
