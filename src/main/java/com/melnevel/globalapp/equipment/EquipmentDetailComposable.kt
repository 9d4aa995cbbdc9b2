/*
 * Draws the equipment detail screen in Compose. A top card holds the picture, brand, model,
 * weight, wheel and crank rows, and a second card holds three mileage rows. Buttons sit at the
 * bottom, and a launch-time dialog appears when its flag is set. The class keeps state handed in
 * by its creator and passes it into action objects used as onClick handlers, so the UI reads the
 * state and the actions change it. Values come from equipmentBean and activity.viewModel at each
 * composition, and a remembered flag per card lets that card recompose after an edit.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.getWeight
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.ktx.weightUnit
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.SecondaryButton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState and Ref.ObjectRef parameters are shared with the caller, so writes by the
 * action objects are seen by whoever created this instance. Because bikeWeightDrawerState is a
 * Ref, its element is read again at each composition rather than captured once at construction.
 * The operator invoke lets an instance be called like a composable function, as
 * EquipmentDetailComposable(...)(), and it must be called from a composable context.
 */
internal class EquipmentDetailComposable(private val isShowLaunchTimeEditDialog: MutableState<Boolean>,
                                        private val activity: EquipmentManagementActivity,
                                        private val equipmentBean: EquipmentBean,
                                        private val bikeWeightDrawerState: Ref.ObjectRef<BottomDrawerState>,
                                        private val scope: CoroutineScope,
                                        private val firstNumber: MutableState<Int>,
                                        private val secondNumber: MutableState<Int>,
                                        private val navigator: NavHostController) {
  @Composable
  operator fun invoke() {
    // Box overlays its children: the form column at the top start, the button column aligned to
    // the bottom centre, and the dialog while it is shown.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF2F2F2)),
        contentAlignment = Alignment.TopStart
    ) {
      Column(modifier = Modifier
          .fillMaxWidth()
          .background(Color(0xFFF2F2F2)),
          verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
      ) {
        // Only the bottom corners are rounded, so the card meets the top edge square.
        Column(modifier = Modifier
            .background(Color(0xFFFFFFFF), shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 8.dp
                )
            )
            .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
          // The whole 80 dp row is the click target, and a new CameraPermissionCheckAction is
          // built on each recomposition with the current activity, scope and bean.
          Row(modifier = Modifier
              .fillMaxWidth()
              .height(80.dp)
              .background(Color.White)
              .clickable(onClick = CameraPermissionCheckAction(activity,
                  scope,
                  equipmentBean
              ))
              .padding(horizontal = 16.dp),
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.CenterVertically
          ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
              // The red star marks the picture row the same way isWithStar marks the brand and
              // model rows.
              Text(
                  text = "*",
                  fontSize = 15.sp,
                  color = Color.Red
              )
              Text(
                  text = stringResource(id = R.string.bicycle_pictures),
                  fontSize = 15.sp,
                  color = Color(0xFF242328)
              )
            }
            // The image source is chosen by priority: viewModel.tempImage, then a non-blank
            // imageUrl, then the local placeholder. For example, a null tempImage with imageUrl "
            // " fails isNotBlank, and a null imageUrl makes the ?. chain null so == true is false;
            // both cases show the placeholder. Only the tempImage branch passes
            // LocalImageLoader.current explicitly.
            val image = when {
              activity.viewModel.tempImage != null -> rememberImagePainter(
                  data = activity.viewModel.tempImage,
                  imageLoader = LocalImageLoader.current
              )
              equipmentBean.imageUrl?.isNotBlank() == true -> rememberImagePainter(
                  data = equipmentBean.imageUrl
              )
              else -> painterResource(id = R.mipmap.grey_background_bike)
            }
            Image(
                painter = image,
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
            )
          }
          // One flag is shared by the brand and model actions. Reading it at the end of this card
          // subscribes the card's scope, so when either action flips it, brand and model are read
          // again from equipmentBean.
          val isBrandShowEditFlag = remember { mutableStateOf(false) }
          activity.ItemSettingRow(parameterName = stringResource(id = R.string.brand),
              hintString = stringResource(id = R.string.pls_input_bike_brand),
              isWithStar = true,
              value = equipmentBean.equipmentBrand,
              onClick = BrandInputAction(
                  activity,
                  equipmentBean,
                  isBrandShowEditFlag
              )
          )
          activity.ItemSettingRow(parameterName = stringResource(id = R.string.model),
              hintString = stringResource(id = R.string.pls_input_bike_model),
              isWithStar = true,
              value = equipmentBean.equipmentName,
              onClick = ModelInputAction(
                  activity,
                  equipmentBean,
                  isBrandShowEditFlag
              )
          )
          // While the drawer is open, the row shows "..." followed by the unit instead of a
          // number. Once the drawer is closed, it shows bikeWeight passed through getWeight and
          // oneDecimal. The drawer state is read through element at composition time.
          activity.ItemSettingRow(parameterName = stringResource(id = R.string.bike_weight),
              isWithStar = false,
              value = if (bikeWeightDrawerState.element.isClosed) "${equipmentBean.bikeWeight.getWeight().oneDecimal()} ${weightUnit()}" else "... ${weightUnit()}",
              onClick = BikeWeightEditAction(
                  scope,
                  equipmentBean,
                  bikeWeightDrawerState,
                  firstNumber,
                  secondNumber
              )
          )
          // wheelSize is shown as stored, with a fixed mm suffix, and the action receives only the
          // navigator.
          activity.ItemSettingRow(parameterName = stringResource(id = R.string.wheel_diameter),
              isWithStar = false,
              value = "${equipmentBean.wheelSize} mm",
              onClick = WheelSizeNavAction(navigator)
          )
          // This label uses activity.getString instead of stringResource, unlike the rows above.
          activity.ItemSettingRow(parameterName = activity.getString(R.string.crank_length),
              isWithStar = false,
              value = "${equipmentBean.crankLength.display()} mm",
              onClick = CrankLengthNavAction(
                  navigator
              )
          )
          // Read the flag so this scope recomposes when it changes
          isBrandShowEditFlag.value
        }
        Spacer(Modifier.height(12.dp))
        Column(modifier = Modifier
            .background(Color(0xFFFFFFFF), shape = RoundedCornerShape(8.dp))
            .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
          // The same subscription pattern as the brand flag, here shared by all three mileage rows
          // below.
          val isUseMilesShowEditFlag = remember { mutableStateOf(false) }
          // Each mileage is converted with getLength, formatted with twoDecimals and suffixed with
          // activity.lengthUnit().
          activity.ItemSettingRow(parameterName = stringResource(id = R.string.use_miles),
              isWithStar = false,
              value = "${equipmentBean.initialMileage.getLength().twoDecimals()} ${activity.lengthUnit()}",
              onClick = InitialMileageEditAction(
                  activity,
                  equipmentBean,
                  isUseMilesShowEditFlag
              )
          )
          activity.ItemSettingRow(parameterName = stringResource(id = R.string.maintenance_mileage),
              isWithStar = false,
              value = "${equipmentBean.maintainMileage.getLength().twoDecimals()} ${activity.lengthUnit()}",
              onClick = MaintainMileageEditAction(
                  activity,
                  equipmentBean,
                  isUseMilesShowEditFlag
              )
          )
          activity.ItemSettingRow(parameterName = stringResource(id = R.string.cycle_mileage),
              isWithStar = false,
              value = "${equipmentBean.periodMileage.getLength().twoDecimals()} ${activity.lengthUnit()}",
              onClick = PeriodMileageEditAction(
                  activity,
                  equipmentBean,
                  isUseMilesShowEditFlag
              )
          )
          // Read the flag so this scope recomposes when it changes
          isUseMilesShowEditFlag.value
        }
      }


      // Padding of 16 dp at the sides and 24 dp at the bottom keeps the buttons off the screen
      // edge.
      Column(modifier = Modifier
          .fillMaxWidth()
          .align(Alignment.BottomCenter)
          .padding(horizontal = 16.dp)
          .padding(bottom = 24.dp),
          verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
      ) {
        // The enable button appears only when an existing item is being edited and isActivated ==
        // 0. It is clickable only when both name and brand are non-empty. For example, isAddDevice
        // false with isActivated 1 shows neither the button nor its spacer.
        if (!activity.viewModel.isAddDevice && equipmentBean.isActivated == 0) {
          CommonRedButton(
              onClick = SaveEquipmentAction(scope, activity, equipmentBean, navigator),
              buttonText = activity.getString(R.string.enable),
              modifier = Modifier
                  .fillMaxWidth()
                  .height(48.dp),
              isEnable = equipmentBean.equipmentName.isNotEmpty() && equipmentBean.equipmentBrand.isNotEmpty()
          )
          // The spacer sits inside the if, so the gap exists only when the enable button does.
          Spacer(Modifier.height(12.dp))
        }
        // In add mode this button saves. Otherwise the same slot retires the equipment, and
        // EquipmentSaveAction receives the same arguments in both cases.
        SecondaryButton(
            onClick = EquipmentSaveAction(activity, scope, equipmentBean, navigator),
            btnText = if (activity.viewModel.isAddDevice) activity.getString(R.string.save) else stringResource(
                id = R.string.retired_equipment
            ),
            isEnable = equipmentBean.equipmentName.isNotEmpty() && equipmentBean.equipmentBrand.isNotEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        )
      }
      // The dialog stays in composition while the flag is true, and its dismiss handler sets the
      // flag back to false.
      if (isShowLaunchTimeEditDialog.value) {
        // Because remember sits inside the if, the value is seeded from launchedTimestamp each
        // time the dialog opens. Edits left from a previous opening are dropped.
        val value = remember { mutableStateOf(equipmentBean.launchedTimestamp) }
        // Keying remember on the MutableState object keeps the same dismiss lambda across
        // recompositions while that object is unchanged.
        AlertDialog(onDismissRequest = remember(isShowLaunchTimeEditDialog) {
          { isShowLaunchTimeEditDialog.value = false }
        }, buttons = {
          LaunchTimeCalendarView(activity,
              equipmentBean,
              value,
              isShowLaunchTimeEditDialog
          )
        })
      }
    }
  }
}
