/*
 * Switch callback that ignores the checked state and does nothing.
 */
package com.melnevel.globalapp.features.my.settings

internal object IndividuationItemSwitchListener : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) = Unit
}
