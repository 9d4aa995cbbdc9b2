package com.melnevel.globalapp.features.my.settings

// No-op default callback.
private object UnitItem1 : () -> Unit {
    /**
     * Shared singleton; invoking it has no effect and returns Unit.
     */
    override fun invoke() {
    }
}
