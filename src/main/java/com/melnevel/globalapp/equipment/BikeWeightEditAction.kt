/*
 * When invoked, launches a coroutine on the given scope that turns the equipment's bike weight
 * into one-decimal text. It splits that text at the dot into whole and fractional parts, writes
 * them into the two shared number states, and then opens the bike-weight drawer.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.ktx.getWeight
import com.melnevel.globalapp.ktx.oneDecimal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BikeWeightEditAction(
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val bikeWeightDrawerState: Ref.ObjectRef<BottomDrawerState>,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,

    ) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // For the text "72.5", firstNumber becomes 72 and secondNumber becomes 5. Both are set
            // before open() so the drawer shows the stored weight.
            firstNumber.value = equipmentBean.bikeWeight.getWeight().oneDecimal().split(".")[0].toInt()
            secondNumber.value = equipmentBean.bikeWeight.getWeight().oneDecimal().split(".")[1].toInt()
            // open() suspends, which is why the whole body runs inside scope.launch.
            bikeWeightDrawerState.element.open()
        }
    }
}
