package com.melnevel.globalapp.uic.compose

/**
 * Shared no-op click action used where an item has nothing to do.
 */
private object IgsCommonItemEmptyAction : () -> Unit {
    override fun invoke() {}
}
