/*
 * Each invocation builds a fresh BikeWeightEditAction from this instance's scope, drawer holder,
 * equipment and number states, and runs it. Both entry points therefore write the same states. The
 * constructor takes the drawer before the equipment, so the arguments are reordered when passed
 * along.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BikeWeightEditDrawerAction(
    private val scope: CoroutineScope,
    private val bikeWeightDrawerState: Ref.ObjectRef<BottomDrawerState>,
    private val equipmentBean: EquipmentBean,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Loads the current weight into the two wheels, then opens the drawer.
        BikeWeightEditAction(scope, equipmentBean, bikeWeightDrawerState, firstNumber, secondNumber).invoke()
    }
}
