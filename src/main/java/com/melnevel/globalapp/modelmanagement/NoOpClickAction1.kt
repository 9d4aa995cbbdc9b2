package com.melnevel.globalapp.modelmanagement

/**
 * Empty click callback: invoking it has no effect.
 */
private object NoOpClickAction1 : () -> Unit {
    override fun invoke() {
    }
}
