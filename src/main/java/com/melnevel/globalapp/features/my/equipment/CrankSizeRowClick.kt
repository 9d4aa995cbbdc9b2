/*
 * Function object that forwards each call to the wrapped click callback.
 */
package com.melnevel.globalapp.features.my.equipment

internal class CrankSizeRowClick(
    private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
