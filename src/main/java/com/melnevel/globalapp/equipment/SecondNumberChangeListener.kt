package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class SecondNumberChangeListener(private val secondNumber: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(new: Int) {
        // Routes each new value through the activity setter instead of assigning secondNumber
        // directly.
        EquipmentManagementActivity.setSecondNumber(secondNumber, new)
    }
}
