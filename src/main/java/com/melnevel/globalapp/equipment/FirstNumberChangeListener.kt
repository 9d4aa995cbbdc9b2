package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class FirstNumberChangeListener(private val firstNumber: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(new: Int) {
        // Routes each new value through the activity setter instead of assigning firstNumber
        // directly.
        EquipmentManagementActivity.setFirstNumber(firstNumber, new)
    }
}
