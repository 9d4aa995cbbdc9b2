package com.melnevel.globalapp.uic.compose

/**
 * Shared lambda that always answers false.
 */
private object LocalePlaceholderFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
