package com.melnevel.globalapp.features.my.settings

// No-op default callback for a unit type selection.
private object UnitSwitchRow1 : (UnitTypeEnum) -> Unit {
    /**
     * The given unit type is ignored; no selection is stored or reported.
     */
    override fun invoke(it: UnitTypeEnum) {
    }
}
