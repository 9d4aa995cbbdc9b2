package com.melnevel.globalapp.features.community

/**
 * Function0 adapter for PrivateState onClick
 */
class PrivateStateItemClickLambda(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Each call forwards to the wrapped callback, which holds all behavior.
     */
    override fun invoke() {
        onClick()
    }
}
