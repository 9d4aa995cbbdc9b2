package com.melnevel.globalapp.devicemodule.route_planning

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SizeUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionMenu
import com.melnevel.globalapp.devicemodule.route_planning.search.MapSearchActivity
import com.melnevel.globalapp.util.CommonUtils

@Composable
internal fun PlanningRouteActivityInitViewContent(activity: PlanningRouteActivity, isExpanded: MutableState<Boolean>,items: List<String>,itemsImg:List<Int>) {
    Box(
        Modifier,
        contentAlignment = Alignment.TopStart ) {

        // Any routeMethod other than the three known values falls back to the bicycle icon.
        val arrowDrawable =
            when (activity.viewModel.routeMethod) {
            "BICYCLE" -> painterResource(R.mipmap.method_bicycle)
            "FAST" -> painterResource(R.mipmap.method_fast)
            "CUSTOM" -> painterResource(R.mipmap.method_custom)
            else -> painterResource(R.mipmap.method_bicycle)
        }
        // Arguments are positional, so their order must match MapActionMenu's parameters. The
        // fit-route flag reads currentStep through observeAsState, so a new step recomposes this
        // content; the reverse and redo flags read currentStep.value directly.
        MapActionMenu(
            arrowDrawable,
            {
                activity.toggleIsOneWay()
            },
            {
                activity.toggleIsShowMore()
            },
            activity.isShowMore,
            activity.isOneWay,
            {
                activity.toggleWaysIsShow()
            },
            activity.isShowReverse,
            {
                activity.viewModel.reverseRoute()
            },
            activity.viewModel.currentStep.value?.routeStructure != null,
            activity.canUndo,
            {
                activity.viewModel.undo()
            },
            activity.viewModel.isShowRedo,
            activity.canRedo,
            {
                activity.viewModel.redo()
            },
            {
                // Location services off: the dialog's positive button opens this app's details
                // page in system settings, not the location toggle.
                if (PlanningRouteActivity.isLocServiceEnable(activity)) {
                    val checkPermission = listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // Permission missing: in China an explanation dialog is shown first and the
                    // request continues only from its callback; elsewhere it continues at once.
                    if (!XXPermissions.isGranted(activity,checkPermission)) {
                        if (Util.isCN()) {
                            CommonUtils.showPermissionDialogDesc(
                                "定位权限说明：\n用于规划、展示路书地图信息。",
                                activity
                            ) {
                                activity.doOnMoveToMyLocation(checkPermission)
                            }
                        } else {
                            activity.doOnMoveToMyLocation(checkPermission)
                        }
                    } else {
                        // With no known location the camera stays where it is, but the
                        // user-location layer is still shown.
                        activity.currentLocation.value?.let {
                            activity.viewModel.mapInterface.animateCameraTo(it)
                        }
                        activity.viewModel.mapInterface.showUserLocation()
                    }
                } else {
                    MaterialDialog(activity).show {
                        message(R.string.need_to_turn_on_location_permission)
                        positiveButton(R.string.setting) {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null)
                            )
                            activity.startActivity(intent)
                        }
                        negativeButton(R.string.cancel) {
                            it.dismiss()
                        }
                    }
                }
            },
            activity.viewModel.currentStep.observeAsState().value?.routeStructure?.directionInformation != null,
            {
                activity.viewModel.currentStep.value?.routeStructure?.directionInformation?.lineLocations?.let {
                    // Padding is given in dp and converted to pixels, so 100f becomes 100 × screen
                    // density px.
                    activity.viewModel.mapInterface.animateCameraToBound(it,SizeUtils.dp2px(100f), SizeUtils.dp2px(180f), 200.0, 200.0)
                }
            },
            {
                // Temporary and focus markers are cleared before the search screen opens; the map
                // layer defaults to "TDT" when none is set.
                activity.resetTempMarker()
                activity.resetCurrentFocusMarker()
                activity.activityResultLauncher.launch(activity.currentCameraLocation?.let{ loc->
                    MapSearchActivity.getIntent(activity,
                        false, loc, activity.mapLayerType ?:"TDT")
                })
            }
        )

        // The menu sits 44dp right and 240dp above the Box's top-start corner; dismissing it
        // clears isExpanded.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = {isExpanded.value = false},
            offset = DpOffset(44.dp,-240.dp)
        ) {
            PlanningRouteActivityMenuContent(activity,items, itemsImg, isExpanded)
        }
    }
}
