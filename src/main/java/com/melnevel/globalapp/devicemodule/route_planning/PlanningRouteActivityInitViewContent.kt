/*
 * Builds the Compose user interface of the route-planning screen from state held on
 * PlanningRouteActivity and its viewModel. The first composable draws the map view full screen,
 * then adds bottom panels for each active mode: adding a first point, showing a temporary start or
 * end location, or editing a focused marker. Each panel's callbacks are action objects built from
 * the activity and the lifecycle scope. While the add-point and focus panels are shown, the
 * View-based bottom sheet (and, for focus, the save button) is hidden through binding. The second
 * composable builds the map action menu and the route-method dropdown that isExpanded opens and
 * closes.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.compose.AddStartOrEndPointBottomView
import com.melnevel.globalapp.devicemodule.route_planning.compose.AddWaypointOrDestinationBottomView
import com.melnevel.globalapp.devicemodule.route_planning.compose.ShowDragHintBottomView
import com.melnevel.globalapp.devicemodule.route_planning.compose.ShowStartOrEndPointBottomView
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.RouteStep
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.DpOffset
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SizeUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionMenu
import com.melnevel.globalapp.devicemodule.route_planning.search.MapSearchActivity
import com.melnevel.globalapp.util.CommonUtils


@Composable
fun PlanningRouteActivity.InitViewContent(scope: LifecycleCoroutineScope) {

    // BottomCenter alignment is what pins the bottom panels to the screen edge. The inner overlay
    // Box sets its own alignment for the centered markers and the tip.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // 地图容器
        AndroidView(
            factory = MapViewProvider(this@InitViewContent),
            modifier = Modifier.fillMaxSize()
        )

        // 如果需要添加初始点
        if (isAddInitialPoint) {
            // These writes run during composition, so they repeat on every recomposition while
            // isAddInitialPoint holds. Clearing currentFocusLocation happens before the drag-hint
            // block below reads it.
            binding.llBottomSheet.visibility = View.GONE
            currentFocusLocation = null
            val currentStep: RouteStep? = viewModel.currentStep.value
            // takeIf yields startLocation only when endLocation is also set, so the test is null
            // if the step, its structure, the start or the end is missing. Example: a one-way
            // route with a start but no end goes here, while a route that is not one-way always
            // takes the else branch.
            if (isOneWay && (currentStep?.routeStructure?.startLocation?.takeIf { null != currentStep.routeStructure.endLocation } == null)) {
                // 单程且缺少起点或终点=>添加起点或终点
                val addressState = remember { mutableStateOf<String?>(null) }
                // The key on currentCameraLocation cancels the running lookup and starts a new one
                // each time the camera moves. Because addressState is remembered, the last address
                // stays visible until cameraAddressLookup writes a new one.
                LaunchedEffect(currentCameraLocation) {
                    cameraAddressLookup(addressState)
                }
                // distance is null when there is no current location or when it is exactly (0.0,
                // 0.0), which this branch treats as no fix. Otherwise the camera location is
                // asserted non-null and GpsMath.distance compares it with the device location.
                val distance: Double? = currentLocationState?.let {
                    if (!(it.latitude == 0.0 && it.longitude == 0.0)) {
                        GpsMath.distance(
                            currentCameraLocation!!.latitude,
                            currentCameraLocation!!.longitude,
                            it.latitude,
                            it.longitude
                        )
                    } else null
                }
                val latitude = currentCameraLocation?.latitude
                val longitude = currentCameraLocation?.longitude
                val currentLatitude = currentLocationState?.latitude
                val currentLongitude = currentLocationState?.longitude
                LogUtils.d("计算距离-> distance = $distance, latitude = $latitude, longitude = $longitude, currentLocationState latitude= $currentLatitude, longitude = $currentLongitude")
                // The start and end launchers are new objects on each recomposition, each holding
                // the scope and the activity.
                AddStartOrEndPointBottomView(
                    distance = distance,
                    onSetStartClick = AddStartPointLauncher(scope, this@InitViewContent),
                    onSetEndClick = AddEndPointLauncher(scope, this@InitViewContent),
                    getAddress = addressState.value
                )
            } else {
                // 非单程或已有起点和终点=>追加途径点或终点
                val addressState = remember { mutableStateOf<String?>(null) }
                LaunchedEffect(currentCameraLocation) {
                    cameraAddressLookup(addressState)
                }
                // The title is the waypoint string plus the number the next waypoint would get:
                // with 2 existing waypoints it ends in 3, and with no waypoint list it ends in 1.
                val markerTitle =
                    getString(R.string.waypoint) + (viewModel.currentStep.value?.routeStructure?.waypoints?.let {
                        it.size + 1
                    } ?: 1)
                // viewModel.lastMarkerType becomes the panel's preselected marker type, and
                // isEndEnable below lets the destination option through only on one-way routes.
                val addWaypointOrDestinationBottomView = viewModel.lastMarkerType
                AddWaypointOrDestinationBottomView(
                    pointName = markerTitle,
                    isEndEnable = isOneWay,
                    defaultMarkerType = addWaypointOrDestinationBottomView,
                    getAddress = addressState.value,
                    onAddClick = MarkerTypeSelected(this@InitViewContent, scope)
                )
            }
        }

        // 显示起点或终点
        tempStartEndLocation?.let { temp ->
            val distance = currentLocationState?.let { current ->
                GpsMath.distance(
                    temp.latitude,
                    temp.longitude,
                    current.latitude,
                    current.longitude
                )
            }
            // Only a temp location equal to the current start gets the outset title. Any other
            // value, including when currentStep is null, is labeled as the destination.
            val markerTitle = if (temp == (viewModel.currentStep.value?.routeStructure?.startLocation)) {
                getString(R.string.outset)
            } else {
                getString(R.string.destination)
            }
            // Unlike the other panels, which receive an already resolved address string, this one
            // gets a lambda that asks mapInterface for the address of temp.
            ShowStartOrEndPointBottomView(
                pointName = markerTitle,
                distance = distance,
                getAddress = { viewModel.mapInterface.requestLocationInformation(temp) }
            )
        }

        // 显示拖拽提示
        currentFocusLocation?.let { focus ->
            resetTempMarker()
            // Editing a focused marker first clears the temporary marker, then hides both the
            // bottom sheet and the save button, so only the drag-hint panel stays at the bottom.
            binding.llBottomSheet.visibility = View.GONE
            binding.saveButton.visibility = View.GONE

            val addressState = remember { mutableStateOf<String?>(null) }
            LaunchedEffect(currentCameraLocation) {
                cameraAddressLookup(addressState)
            }

            // The non-null assertion requires a current step to exist whenever a focus location is
            // set.
            val currentStepState = viewModel.currentStep.value!!
            // 判断焦点是起点、终点还是途径点
            when {
                // The branches are tested in order, so a location equal to both start and end is
                // handled as the start. Anything matching neither is treated as a waypoint.
                focus == currentStepState.routeStructure.startLocation -> {
                    // snapshotLocation is set only while null, so it keeps the camera position
                    // from the first composition with this focus. Later recompositions as the
                    // camera moves do not overwrite it.
                    if (snapshotLocation == null) {
                        snapshotLocation = currentCameraLocation
                    }
                    val outsetTitle = getString(R.string.outset)

                    // The unkeyed remember creates the derived state once while this branch stays
                    // composed. isDragged then updates only when CameraMovedCheckA's result
                    // changes, not on every state read.
                    val showDragHintState = remember {
                        derivedStateOf { CameraMovedCheckA(this@InitViewContent) }
                    }

                    // The start-point actions are wrapped in lambdas, so each action object is
                    // built only when its button is tapped.
                    ShowDragHintBottomView(
                        pointName = outsetTitle,
                        isDragged = showDragHintState.value,
                        onSureClick = { EditStartPointAction(scope, this@InitViewContent) },
                        onDeleteClick = { RemoveStartPointAction(scope, this@InitViewContent) },
                        onCloseClick = { ResetFocusMarkerAction(this@InitViewContent) },
                        getAddress = addressState.value
                    )
                }

                // The end-point branch mirrors the start branch, with CameraMovedCheckB feeding
                // the hint state.
                focus == currentStepState.routeStructure.endLocation -> {
                    if (snapshotLocation == null) {
                        snapshotLocation = currentCameraLocation
                    }
                    val destinationTitle = getString(R.string.destination)

                    val showDragHintState = remember {
                        derivedStateOf { CameraMovedCheckB(this@InitViewContent) }
                    }

                    // Here EditEndPointAction and RemoveEndPointAction are built during
                    // composition and passed directly as the click handlers.
                    ShowDragHintBottomView(
                        pointName = destinationTitle,
                        isDragged = showDragHintState.value,
                        onSureClick = EditEndPointAction(scope, this@InitViewContent),
                        onDeleteClick = RemoveEndPointAction(scope, this@InitViewContent),
                        onCloseClick = { ResetFocusMarkerAction(this@InitViewContent) },
                        getAddress = addressState.value
                    )
                }

                else -> {
                    if (snapshotLocation == null) {
                        snapshotLocation = currentCameraLocation
                    }
                    // The waypoint number is the focus's index in the waypoint list plus one, so
                    // the first waypoint, at index 0, is shown as 1.
                    val waypointTitle =
                        getString(R.string.waypoint) + (viewModel.currentStep.value?.routeStructure?.waypoints?.indexOf(
                            focus
                        )?.plus(
                            1
                        ))

                    // CameraMovedCheckC drives the waypoint hint state in the same
                    // once-remembered, derived way as the start and end branches.
                    val showDragHintState = remember {
                        derivedStateOf { CameraMovedCheckC(this@InitViewContent) }
                    }

                    // The edit and remove actions for a waypoint receive focus itself, so they act
                    // on that exact location.
                    ShowDragHintBottomView(
                        pointName = waypointTitle,
                        isDragged = showDragHintState.value,
                        onSureClick = { EditWaypointAction(scope, this@InitViewContent, focus) },
                        onDeleteClick = { RemoveWaypointAction(scope, this@InitViewContent, focus) },
                        onCloseClick = { ResetFocusMarkerAction(this@InitViewContent) },
                        getAddress = addressState.value
                    )
                }
            }
        }

        // Bottom padding of 80dp applies only when isOffsetPoint is set and the map implementation
        // is MapboxMapImplement. Centered children then sit 40dp above the map's center instead of
        // on it.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = if (this@InitViewContent.isOffsetPoint && viewModel.mapInterface is MapboxMapImplement) 80.dp else 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The initial-point marker image is drawn at the overlay's center while a first point
            // is being added.
            if (isAddInitialPoint) {
                Image(
                    painter = painterResource(id = R.mipmap.initial_marker),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // The temporary-point marker is drawn at the same centered spot while isAddTempPoint
            // is set, so both images overlap if both flags hold.
            if (isAddTempPoint) {
                Image(
                    painter = painterResource(id = R.mipmap.select_marker),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // 显示提示
            if (isShowTip) {
                // LocalConfiguration gives the screen width in dp, which limits how wide the tip
                // box can grow.
                val config = LocalConfiguration.current
                // 24.dp.value is the plain float 24, so a 360dp-wide screen gives a maximum tip
                // width of 336dp.
                val maxWidth = (config.screenWidthDp - 24.dp.value).toInt()

                // The tip box is at least 40dp high and 166dp wide, grows with its text up to
                // maxWidth, and is centered in the overlay.
                Box(
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .widthIn(
                            min = 166.dp,
                            max = maxWidth.dp
                        )
                        .background(
                            color = Color.Black,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 20dp end padding keeps the text clear of the 20dp close icon aligned to
                    // the box's end.
                    Text(
                        text = getString(R.string.long_press_map_add_points),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(end = 20.dp),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                    // Tapping the close icon runs HideTipAction, which receives the activity.
                    Image(
                        painter = painterResource(id = R.mipmap.icon_close_white),
                        contentDescription = "close tip",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable(onClick = HideTipAction(this@InitViewContent))
                            .align(Alignment.CenterEnd)
                    )
                }
            }
        }
    }
}



@Composable
internal fun PlanningRouteActivityInitViewContent(activity: PlanningRouteActivity, isExpanded: MutableState<Boolean>,items: List<String>,itemsImg:List<Int>) {
    // Both the menu and the dropdown are placed in this top-start Box.
    Box(
        Modifier,
        contentAlignment = Alignment.TopStart ) {

        // The menu icon follows viewModel.routeMethod. Any value other than the three listed falls
        // back to the bicycle icon.
        val arrowDrawable =
            when (activity.viewModel.routeMethod) {
            "BICYCLE" -> painterResource(R.mipmap.method_bicycle)
            "FAST" -> painterResource(R.mipmap.method_fast)
            "CUSTOM" -> painterResource(R.mipmap.method_custom)
            else -> painterResource(R.mipmap.method_bicycle)
        }
        // Arguments are passed by position, so their order must match MapActionMenu's parameter
        // list exactly. Reordering them would bind flags and callbacks to the wrong parameters.
        MapActionMenu(
            arrowDrawable,
            OpenRouteMethodDialogAction(activity),
            ShowMapModeAction(activity),
            activity.isShowMore,
            activity.isOneWay,
            ToggleWayTypeAction(activity),
            activity.isShowReverse,
            ReverseAction(activity.viewModel),
            activity.viewModel.currentStep.value?.routeStructure != null,
            activity.canUndo,
            {
                // The undo callback calls viewModel.undo(), while canUndo, passed just before it,
                // controls whether the button is enabled.
                activity.viewModel.undo()
            },
            activity.viewModel.isShowRedo,
            activity.canRedo,
            {
                // Redo is shown according to viewModel.isShowRedo and enabled according to
                // canRedo.
                activity.viewModel.redo()
            },
            {
                // The locate-me callback first checks whether location services are enabled. If
                // they are, it then checks for both coarse and fine location permissions.
                if (PlanningRouteActivity.isLocServiceEnable(activity)) {
                    val checkPermission = listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // Without both permissions, China builds (Util.isCN) first show a permission
                    // explanation dialog and call doOnMoveToMyLocation from its confirm callback.
                    // Other builds call doOnMoveToMyLocation directly.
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
                        // With permission granted, the camera moves only if a current location is
                        // known. The user location marker is requested either way.
                        activity.currentLocation.value?.let {
                            activity.viewModel.mapInterface.animateCameraTo(it)
                        }
                        activity.viewModel.mapInterface.showUserLocation()
                    }
                } else {
                    // With location services off, a dialog offers to open this app's details page
                    // in system settings, or to cancel.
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
                // The enabled flag just above uses observeAsState, so the fit-route button
                // recomposes when currentStep changes. The other flags read .value and do not
                // subscribe to it.
                activity.viewModel.currentStep.value?.routeStructure?.directionInformation?.lineLocations?.let {
                    // Fits the camera to the route line using two paddings converted from 100dp
                    // and 180dp to pixels, plus two fixed 200.0 values.
                    activity.viewModel.mapInterface.animateCameraToBound(it,SizeUtils.dp2px(100f).toDouble(), SizeUtils.dp2px(180f).toDouble(), 200.0, 200.0)
                }
            },
            {
                // Before the search screen opens, the temporary and focused markers are cleared.
                // The search starts only if a camera location is known, and the layer type falls
                // back to "TDT" when mapLayerType is null.
                activity.resetTempMarker()
                activity.resetCurrentFocusMarker()
                activity.currentCameraLocation?.let{ loc->
                    activity.activityResultLauncher.launch(MapSearchActivity.getIntent(activity,
                        false, loc, activity.mapLayerType ?:"TDT"))
                }
            }
        )

        // The dropdown is offset 44dp right and 240dp up from the Box's top-start corner.
        // Dismissing it writes false back into the shared isExpanded state.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = {isExpanded.value = false},
            offset = DpOffset(44.dp,-240.dp)
        ) {
            // RouteMethodMenuContent returns a function that is called right away with the
            // dropdown's column scope as its receiver, with isExpanded passed in so a selection
            // can close the menu.
            RouteMethodMenuContent(activity,items, itemsImg, isExpanded)(this)
        }
    }
}
