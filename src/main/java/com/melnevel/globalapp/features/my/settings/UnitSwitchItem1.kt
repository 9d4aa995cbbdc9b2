package com.melnevel.globalapp.features.my.settings

// No-op default callback.
private object UnitSwitchItem1 : () -> Unit {
    /**
     * One instance serves all callers; calling it performs no action.
     */
    override fun invoke() {
    }
}
