package com.melnevel.globalapp.equipment

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BikeWeightEditDrawerAction(
    private val scope: CoroutineScope,
    private val isShowBikeWeightEditDrawer: Ref.ObjectRef<BottomDrawerState>,
    private val equipmentBean: EquipmentBean,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // The ObjectRef itself is passed, so the block sees the drawer state held in it when it
        // runs, not when this action was built.
        scope.launch(
            block = BikeWeightLoadBlock(
                isShowBikeWeightEditDrawer,
                equipmentBean,
                firstNumber,
                secondNumber
            )
        )
    }
}
