/*
 * Wraps a lambda as a named click handler that forwards each call unchanged.
 */
package com.melnevel.globalapp.features.club.home

class BottomButtonClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
