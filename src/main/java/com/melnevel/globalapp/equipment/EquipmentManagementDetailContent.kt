/*
 * Builds the equipment detail screen: a grey full-screen column with a titled top bar and a back
 * button, and the detail form wrapped in a bottom drawer for picking the bike weight. The caller
 * owns the drawer state, the two wheel values and the dialog flag, and they are passed on to
 * EquipmentDetailComposable as well. On confirm, the wheels are read, the bike weight is written
 * into equipmentBean, and the drawer closes. Text focus is cleared on any tap in the column and
 * each time the drawer changes state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.ktx.setWeight
import com.melnevel.globalapp.ktx.weightUnit
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.melnevel.globalapp.R

import kotlinx.coroutines.CoroutineScope

import kotlin.Unit
import kotlin.jvm.internal.Ref

/**
 * The drawer state is read through element on every use, so whatever BottomDrawerState the shared
 * holder points to at recomposition is the one shown.
 */
class EquipmentManagementDetailContent(
    private val bikeWeightDrawerState: Ref.ObjectRef<BottomDrawerState>,
    private val activity: EquipmentManagementActivity,
    private val title: String,
    private val equipmentBean: EquipmentBean,
    private val dirty: Int,
    private val scope: CoroutineScope,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val isShowLaunchTimeEditDialog: MutableState<Boolean>,
    private val navigator: NavHostController
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val focusManager = LocalFocusManager.current


        Column(modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .pointerInput(Unit) {
                // Keyed on Unit, so the tap detector is set up once and kept across
                // recompositions.
                detectTapGestures(onTap = ClearFocusOnTap(focusManager))
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            TopAppBar(title = {
                Text(text = title)
            },
                    navigationIcon = {
                        EquipmentManagementNavIcon(activity, dirty)()
                    },
                backgroundColor = Color.White,
                contentColor = colorResource(id = R.color.color_242328))

            // Re-run whenever the bike weight drawer opens or closes
            LaunchedEffect(key1 = bikeWeightDrawerState.element.isOpen) {
                // This stops a field in the form behind the drawer from keeping focus while the
                // wheels are shown, or after they close.
                focusManager.clearFocus()
            }

            BottomDrawer(modifier = Modifier,
                drawerState = bikeWeightDrawerState.element,
                gesturesEnabled = bikeWeightDrawerState.element.isOpen,
                drawerShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                drawerContent = {
                    // The weight as two wheels, whole units and tenths, in the user's weight unit.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Together, the two ranges allow weights from 0.0 to 99.9 in the shown
                        // unit.
                        NumberPicker(0..99, firstNumber.value, FirstNumberChangeListener(firstNumber))
                        Text(".")
                        NumberPicker(0..9, secondNumber.value, SecondNumberChangeListener(secondNumber))
                        Text(weightUnit())
                    }
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            // Stored in grams, whatever unit the wheels show.
                            equipmentBean.bikeWeight =
                                "${firstNumber.value}.${secondNumber.value}".toDouble().setWeight().toInt()
                            scope.launch { bikeWeightDrawerState.element.close() }
                        }
                    ) { Text(stringResource(R.string.yes)) }
                },
                content = {
                    EquipmentDetailComposable(isShowLaunchTimeEditDialog, activity, equipmentBean,
                        bikeWeightDrawerState, scope, firstNumber, secondNumber, navigator)()
                })
        }

    }
}
