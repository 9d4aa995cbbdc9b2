/*
 * Lets the user build a route on a map and save it. Long presses, marker taps and results from
 * MapSearchActivity start picks; the view model then records each change as a step in
 * viewModel.currentStep. Every step goes to one observer. It redraws the markers and line, copies
 * the distance, ascent and descent, sets the undo and redo flags, rebuilds pointList for the
 * waypoint RecyclerView, and shows or hides the panels. The map helper and the place-search
 * implementation are both chosen by the mapLayerType intent extra. mapHelper must be created in
 * onCreate before anything uses viewModel.mapInterface. Dragging a row in the list records the
 * first and last positions, and the reorder goes to the view model once the drag ends.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RoutePointV2
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityPlanningRouteBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RouteWaypointListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.ItemType
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.PointItemInfo
import com.melnevel.globalapp.devicemodule.route_planning.model.RouteStep
import com.melnevel.globalapp.devicemodule.route_planning.model.WayType
import com.melnevel.globalapp.devicemodule.route_planning.search.MapSearchActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.GPSUtil
import com.melnevel.globalapp.util.UnitType
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import java.util.Collections
import java.util.Locale

/**
 * Implements MapEventsCallback, so map clicks, long presses, marker taps, camera moves and
 * indicator updates arrive here. The Compose state fields below are read by the composables that
 * receive this activity.
 */
class PlanningRouteActivity : BaseActivity<PlanningRouteViewModel>(), MapEventsCallback {
  /**
   * Inflated on first access, which is the setContentView call in onCreate.
   */
  internal val binding by lazy { ActivityPlanningRouteBinding.inflate(layoutInflater) }
  private var mVibrator: Vibrator? = null
  /**
   * Set together with currentLocationState in onIndicatorPositionChanged. The LiveData is observed
   * once in requestUserLocation to cache and centre on the first fix, and the state copy feeds
   * Compose.
   */
  internal val currentLocation = MutableLiveData<Location?>(null)//当前设备位置
  internal var currentLocationState by mutableStateOf<Location?>(null)//当前设备位置
  /**
   * Set only after the long-press camera animation ends. If this flag, isAddTempPoint or a focus
   * marker is set, checkCurrentDisplayStatus hides the menu, the search bar and the save button.
   */
  internal var isAddInitialPoint by mutableStateOf(false)//正在添加初始值
  internal var isAddTempPoint by mutableStateOf(false)//正在添加临时点
  internal var isShowTip by mutableStateOf(false)
  /**
   * Assigned only by the step observer while no route is calculated. The start location is
   * preferred; if there is only an end, that is used and isOffsetPoint becomes true.
   */
  internal var tempStartEndLocation by mutableStateOf<Location?>(null)//已经添加的起终点的位置信息
  internal var currentFocusLocation by mutableStateOf<Location?>(null)//当前marker的位置信息,这个值为null时并不意味着currentFocusMarker的值为null
  private var currentFocusMarker by mutableStateOf<Any?>(null)//marker
  /**
   * Updated on every camera move. Opening search and the "map select" result both do nothing while
   * this is still null.
   */
  internal var currentCameraLocation by mutableStateOf<Location?>(null)
  /**
   * While non-null, results from MapSearchActivity edit or refocus this list point instead of
   * starting a new pick.
   */
  internal var listFocusLocation by mutableStateOf<Location?>(null)//点击点列表中的定位点后对应的位置信息
  internal var canUndo by mutableStateOf(false)
  internal var canRedo by mutableStateOf(false)
  /**
   * distance, ascent and descent are copied from directionInformation on every step and fall back
   * to 0.0 when no route is calculated.
   */
  internal var distance by mutableStateOf(0.0)
  internal var ascend by mutableStateOf(0.0)
  internal var descend by mutableStateOf(0.0)
  /**
   * Derived from routeStructure.wayType on every step. It also controls which rows onMove refuses.
   */
  internal var isOneWay by mutableStateOf(true)
  internal var isShowMore by mutableStateOf(false)
  internal var isShowReverse by mutableStateOf(false)
  internal var isOffsetPoint by mutableStateOf(false)
  /**
   * openStatus, content and sportType are passed to EditRoadBookBottomDialog.newInstance as the
   * dialog's starting values when the user saves.
   */
  internal var openStatus = 1
  internal var content = ""// 路书内容
  internal var sportType = 0
  /**
   * Backs RouteWaypointListAdapter, which holds this same instance. The list is cleared and
   * refilled in place on every step and never reassigned, so notifyDataSetChanged sees the new
   * rows.
   */
  internal var pointList = mutableListOf<PointItemInfo>()
  /**
   * Read from the intent. The -1 default becomes null, and null means a new route: only then do
   * the location callbacks move the camera.
   */
  var roadId: Int? = null
  private var rideId: Int? = null
  internal var mapLayerType: String? = null
  internal var snapshotLocation: Location? = null

  /**
   * Cancelled along with the view model's request job when the user cancels the loading dialog.
   */
  var saveJob: Job? = null
  /**
   * When non-null, this title replaces the generated "start -- end" title in the save click.
   */
  internal var title: String? = null

  /**
   * The view model is scoped to this activity through ViewModelProvider(this), so it outlives
   * configuration changes.
   */
  override fun initViewModel(): PlanningRouteViewModel {
    return ViewModelProvider(this).get(PlanningRouteViewModel::class.java)
  }

  /**
   * A cancellable loading dialog lets back dismiss it, which runs the cancel listener set up in
   * onCreate.
   */
  override fun isLoadingDialogCancelable(): Boolean {
    return true
  }

  /**
   * This override and the next keep the screen open when a device timeout or a Bluetooth error is
   * reported.
   */
  override fun isFinishOnDeviceTimeout(): Boolean {
    return false
  }

  override fun isFinishOnBluetoothError(): Boolean {
    return false
  }

  /**
   * Asks before leaving only when the current step has a start location or a calculated route.
   * "Continue" stays on the screen and "abandon" finishes. For example, a step with only an end
   * point and no route finishes at once.
   */
  override fun onBackPressed() {
    val routeStructure = viewModel.currentStep.value?.routeStructure
    val shown =
      !(routeStructure?.startLocation == null && routeStructure?.directionInformation == null)
    if (shown) {
      showPromptDialog(
        content = getString(R.string.route_abandon_create_toast),
        positiveButtonResId = R.string.continues,
        negativeButtonResId = R.string.abandon,
        onConfirm = {},
        onCancel = {
          finish()
        }
      )
    } else {
      finish()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    isShowTip = LocalCacheManager.getInstance().isShowMapTip(mUserIdentity.userId)

    // Cancelling the loading dialog stops the in-flight request and save jobs and clears the pick
    // state. It then sets currentStep to its own value, because LiveData notifies observers even
    // for an unchanged value, so the observer redraws the last step.
    loadingDialog.setOnCancelListener {
      viewModel.requestJob?.cancel("user press back")
      saveJob?.cancel("user press back")
      resetTempMarker()
      resetCurrentFocusMarker()
      viewModel.currentStep.value = viewModel.currentStep.value
    }
    StateAppBar.translucentStatusBar(this, true)
    StatusBarUtils.setStatusTextColor(true, this)
    // takeUnless maps the -1 default to null, so an id of -1 is treated as absent. rideId below
    // works the same way.
    roadId = intent.getIntExtra(INTENT_EXTRA_ROUTE_ID, -1)
      .takeUnless { it == -1 }
    mapLayerType = intent.getStringExtra(INTENT_EXTRA_MAP_LAYER_TYPE)
    rideId = intent.getIntExtra(INTENT_EXTRA_RIDE_ID, -1)
      .takeUnless { it == -1 }

    // Must come before any use of viewModel.mapInterface. The map receives savedInstanceState
    // here, and the top margin leaves room for the status bar plus 80dp.
    mapHelper = MapHelper(this, this, mapLayerType)
    viewModel.mapInterface = mapHelper.mapInterface
    mapHelper.mapInterface.onCreate(savedInstanceState)
    mapHelper.init(
      marginTop = (BarUtils.getStatusBarHeight() + SizeUtils.dp2px(80f)).toFloat()
    )
    // The search backend is chosen by the same string as the map. A null or unknown value falls
    // back to TdtSearchImplement, just as the search launches default to "TDT".
    viewModel.placeSearchInterface = when (mapLayerType) {
      "TDT" -> TdtSearchImplement()
      "GaoDeAMap" -> AMapSearchImplement(this@PlanningRouteActivity)
      "Mapbox" -> MapBoxSearchImplement()
      else -> TdtSearchImplement()
    }


    // Does nothing unless the activity was opened with a ride id.
    getRideLine()

    // Loading an existing route sets isRequesting on the main thread and then runs onRoadIdLoaded
    // on the IO dispatcher.
    roadId?.let {
      lifecycleScope.launch {
        viewModel.isRequesting.value = true
        withContext(Dispatchers.IO) {
          onRoadIdLoaded()
        }
      }
    }
    mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
    // Location display, location request, listeners and views are all set up before the step
    // observer is registered, so the observer can rely on the bottom sheet and the compose views.
    viewModel.mapInterface.showUserLocation()
    requestUserLocation()
    initListener()
    initView()
    // Runs for every step, including the forced re-emit from the dialog cancel listener. A null
    // step is ignored.
    viewModel.currentStep.observe(this) { uiState ->
      if (uiState == null) return@observe
      // The focus state is cleared before redrawing because reDrawMarkerAndLine removes every
      // marker, including a focus marker.
      resetTempMarker()
      resetCurrentFocusMarker()
      distance = uiState.routeStructure.directionInformation?.distance ?: 0.0
      ascend = uiState.routeStructure.directionInformation?.ascent ?: 0.0
      descend = uiState.routeStructure.directionInformation?.descent ?: 0.0
      reDrawMarkerAndLine(uiState)
      canRedo = uiState.canRedo
      canUndo = uiState.canUndo
      isOneWay = uiState.routeStructure.wayType == WayType.OneWay
      // One-way needs both a start and an end. A round trip needs a start and a waypoint list that
      // is not empty. A null list also counts, because null?.size == 0 is false.
      isShowMore =
        if (isOneWay) !(uiState.routeStructure.startLocation == null || uiState.routeStructure.endLocation == null) else (uiState.routeStructure.startLocation != null && !(uiState.routeStructure.waypoints?.size == 0))
      isShowReverse = isShowMore
      // Inside the observer, currentStep.value is the same step as uiState.
      if (viewModel.currentStep.value?.routeStructure?.directionInformation == null) {
        tempStartEndLocation = null
        if (viewModel.currentStep.value?.routeStructure?.startLocation != null) {
          tempStartEndLocation = viewModel.currentStep.value?.routeStructure?.startLocation
        } else if (viewModel.currentStep.value?.routeStructure?.endLocation != null) {
          tempStartEndLocation = viewModel.currentStep.value?.routeStructure?.endLocation
          isOffsetPoint = true
        }
        // Cleared whenever the route disappears, so the next calculated route fits the camera
        // again.
        haveCalculatedRoute = false
      } else {
        isOffsetPoint = true
        // The camera fits the whole line only on the first step that has a route after one
        // without. Later edits to the route leave the camera where the user put it.
        if (!haveCalculatedRoute) {
          haveCalculatedRoute = true
          val lineLocations = uiState.routeStructure.directionInformation?.lineLocations
          lineLocations?.let {
            LogUtils.d("======= reset map ====== 4")
            viewModel.mapInterface.animateCameraToBound(
              it, SizeUtils.dp2px(100f).toDouble(),
              SizeUtils.dp2px(280f).toDouble(),
              200.0, 200.0
            )
          }
        }
        tempStartEndLocation = null
      }
      checkCurrentDisplayStatus()
      // Clears pointList and the drag positions before the rows are rebuilt.
      reset()
      uiState.routeStructure.startLocation?.let { item ->
        pointList.add(PointItemInfo(ItemType.StartPoint, item))
      }
      uiState.routeStructure.waypoints?.let { list ->
        if (list.isNotEmpty()) {
          // The bar row carries the waypoint count. For example, a one-way route with 3 waypoints
          // gives Start, Bar(3), Way1, Way2, Way3, End, which is 6 rows.
          pointList.add(PointItemInfo(ItemType.TelescopicBar, null, false, list.size))
          list.forEachIndexed { index, item ->
            pointList.add(
              PointItemInfo(
                ItemType.WayPoint,
                item,
                false,
                waypointIndex = index + 1
              )
            )
          }
        }
      }
      if (uiState.routeStructure.wayType == WayType.OneWay) {
        uiState.routeStructure.endLocation?.let { item ->
          pointList.add(PointItemInfo(ItemType.EndPoint, item))
        }
      } else {
        // A round trip closes the list with the start location again, as a second StartPoint row
        // with different trailing arguments.
        uiState.routeStructure.startLocation?.let { item ->
          pointList.add(PointItemInfo(ItemType.StartPoint, item, null, null, null, false))
        }
      }
      // The adapter and the touch helper are created on the first step only. Later steps just
      // notify the adapter, since it shares the pointList instance.
      if (pointListAdapter == null) {
        binding.recyclerView.run {
          layoutManager = LinearLayoutManager(context)
          pointListAdapter = RouteWaypointListAdapter(this@PlanningRouteActivity, pointList)
          // Long-press drag is disabled in callback, so a drag starts only when startDrag is
          // called on this helper, which is handed to the item listener.
          val itemTouchHelper = ItemTouchHelper(callback)
          pointListAdapter?.setOnItemOperateListener(RouteWaypointItemListener(this@PlanningRouteActivity, itemTouchHelper))
          adapter = this@PlanningRouteActivity.pointListAdapter
          itemTouchHelper.attachToRecyclerView(this)
        }
      } else {
        pointListAdapter?.notifyDataSetChanged()
      }

      // The add-waypoint row shows for a one-way route with both ends set, or for a round trip
      // with a start.
      binding.llAddWaypoint.visibility = if ((isOneWay && uiState.routeStructure.startLocation != null && uiState.routeStructure.endLocation != null) ||
        (!isOneWay && uiState.routeStructure.startLocation != null)
      ) View.VISIBLE else View.GONE
      // The listener is set again on every step. It opens search at the current camera centre, and
      // nothing happens while that centre is unknown.
      binding.llAddWaypoint.setOnClickListener {
        currentCameraLocation?.let {
          activityResultLauncher.launch(
            MapSearchActivity.getIntent(this, false, it, mapLayerType ?: "TDT")
          )
        }
      }
    }
  }


  /**
   * The map is destroyed after the activity, and any running vibration is cancelled.
   */
  override fun onDestroy() {
    super.onDestroy()
    mapHelper.mapInterface.onDestroy()
    mVibrator?.cancel()
  }

  override fun onPause() {
    super.onPause()
    mapHelper.mapInterface.onPause()
  }

  override fun onResume() {
    super.onResume()
    mapHelper.mapInterface.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    mapHelper.mapInterface.onSaveInstanceState(outState)
  }

  /**
   * The coordinates come from decrypt(viewModel.mapInterface) rather than from the raw fields. A
   * null poiInformation becomes an empty name.
   */
  fun Location.toRoutePoint(): RoutePointV2 =
    decrypt(viewModel.mapInterface).let {
      RoutePointV2(poiInformation ?: "", it.latitude, it.longitude, it.altitude)
    }

  /**
   * collectLatest suspends until the ride-line flow completes. A thrown error is logged by catch
   * and sets failed; the flow then completes without emitting, and the code after it still runs.
   */
  private fun getRideLine() {
    rideId?.let { id ->
      lifecycleScope.launch {
        var failed = false
        viewModel.isRequesting.postValue(true)
        viewModel.requestRideLine(id)
          .catch { e ->
            e.printStackTrace()
            failed = true
          }
          .collectLatest {
            LogUtils.d("requestRideLine result = $it")
            // Each emitted ride line is handed to a new RideLineHandler bound to this activity.
            RideLineHandler(this@PlanningRouteActivity)(it)
          }
        viewModel.isRequesting.postValue(false)
        // This runs once the ride line flow finishes. If it did not fail, the save click then opens
        // the road book dialog for the loaded line.
        if (!failed) {
          binding.saveButton.callOnClick()
        }
      }
    }
  }

  /**
   * The bottom sheet and the save button start hidden, and checkCurrentDisplayStatus shows them
   * once a route exists. Four compose surfaces are set up here: the map overlay, the info column,
   * the elevation chart and the action menu.
   */
  private fun initView() {
    binding.llBottomSheet.visibility = View.GONE
    binding.saveButton.visibility = View.GONE
    binding.composeMapView.setContent {
      QiWuTheme {
        Column {
          InitViewContent(lifecycleScope)
        }
      }
    }
    binding.composeViewInfo.setContent {
      QiWuTheme {
        PlanningRouteColumnContent(this@PlanningRouteActivity)
      }
    }
    // The chart observes currentStep itself and draws nothing while there is no route. Without
    // elevation support the view is removed from layout.
    if (viewModel.supportElevation) {
      binding.composeElevationView.setContent {
        val uiState by viewModel.currentStep.observeAsState()
        val locations = uiState?.routeStructure?.directionInformation?.lineLocations
        locations ?: return@setContent
        // A single point without altitude hides the whole chart. For example, one null among 500
        // line points shows nothing.
        if (locations.any { it.altitude == null }) return@setContent
        Column {
          // time of the last accepted click, clicks within 800 ms are ignored
          var lastClickTime by remember { mutableStateOf(0L) }
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp)
              .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
              ) {
                val now = System.currentTimeMillis()
                // Example: a click at 1000 ms is accepted, one at 1500 ms is ignored, and one at
                // 1800 ms is accepted, since 800 ms have passed.
                if (now - lastClickTime >= 800) {
                  lastClickTime = now
                  onElevationClick()
                }
              },
            verticalAlignment = Alignment.CenterVertically
          ) {


            Text(text = getString(R.string.altitude_information_specification),
              modifier = Modifier.padding(end = 4.dp),
              color = colorResource(id = R.color.color_494A4E),
              fontSize = 12.sp,
              fontWeight = FontWeight.Medium)
            Image(painter = painterResource(id = R.mipmap.ic_tips_gray), contentDescription = "")
          }
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .height(124.dp)
              .padding(horizontal = 16.dp)
          ) {
            AndroidView(
              factory = AltitudeChartFactory(this@PlanningRouteActivity),
              modifier = Modifier.fillMaxSize(),
              update = AltitudeChartUpdater(this@PlanningRouteActivity, locations)
            )
            Box(
              Modifier
                .fillMaxSize()
                .padding(end = 0.dp, bottom = 1.6.dp),
              contentAlignment = Alignment.BottomEnd
            ) {
              // The axis unit follows the user's length unit: "km" for metric and "mile" for
              // anything else.
              Text(
                text = if (mUnitTypeLength == UnitType.Metric) "km" else "mile",
                color = Color(0xFF7C7C7C),
                fontSize = 10.sp)

            }

          }

        }
      }
    } else {
      binding.composeElevationView.visibility = View.GONE
    }
    binding.composeMapActionMenuView.setContent {
      // Remembered across recompositions. titles and icons are paired by index: index 0 is one-way
      // and index 1 is round trip.
      val isExpand = remember {
        mutableStateOf(false)
      }
      val titles = listOf(getString(R.string.unidirectional), getString(R.string.round_trip))
      val icons = listOf(R.mipmap.ic_one_way, R.mipmap.ic_round_trip)
      QiWuTheme {
        Column {
          PlanningRouteActivityInitViewContent(this@PlanningRouteActivity, isExpand, titles, icons)
        }
      }
    }
    // Clears any pending pick, then opens search at the camera centre. The result comes back
    // through activityResultLauncher.
    binding.layoutSearch.setOnClickListener {
      resetTempMarker()
      resetCurrentFocusMarker()
      currentCameraLocation?.let {
        activityResultLauncher.launch(
          MapSearchActivity.getIntent(this, false, it, mapLayerType ?: "TDT")
        )
      }
    }
    initBottomSheet()
  }

  @SuppressLint("CheckResult")
  fun checkCurrentDisplayStatus() {
    if (isAddInitialPoint || currentFocusMarker != null || isAddTempPoint) {
      binding.composeMapActionMenuView.visibility = View.GONE
      binding.layoutSearch.visibility = View.GONE
      collapsedBottomSheet()
    } else {
      binding.composeMapActionMenuView.visibility = View.VISIBLE
      binding.layoutSearch.visibility = View.VISIBLE
      collapsedBottomSheet()
    }

    if (viewModel.currentStep.value?.routeStructure?.directionInformation != null) {
      binding.llBottomSheet.visibility = View.VISIBLE
      if (currentFocusMarker != null || isAddInitialPoint || isAddTempPoint) {
        binding.saveButton.visibility = View.GONE
      } else {
        binding.saveButton.visibility = View.VISIBLE
      }
    } else {
      binding.llBottomSheet.visibility = View.GONE
      binding.saveButton.visibility = View.GONE
    }

  }

  /**
   * This and collapsedBottomSheet do nothing until initBottomSheet has assigned
   * bottomSheetBehavior.
   */
  internal fun expandedBottomSheet() {
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  fun collapsedBottomSheet() {
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
  }

  /**
   * Assigned in onCreate. The lifecycle overrides and viewModel.mapInterface depend on it.
   */
  lateinit var mapHelper: MapHelper
  var pointListAdapter: RouteWaypointListAdapter? = null

  private fun initListener() {

    // Routes longer than 5000000 in the route's distance unit are refused with a prompt. For
    // example, 5000001 stops here and 5000000 goes through.
    binding.saveButton.setOnClickListener {
      val distance = viewModel.currentStep.value?.routeStructure?.directionInformation?.distance
        ?: 0.0
      LogUtils.d("保存Route-> distance = $distance")
      if (distance > 5000000) {
        showPromptDialog(
          content = getString(R.string.route_too_long_pls_change)
        )
        return@setOnClickListener
      }
      // A title set earlier wins. Otherwise it is "start -- end" for one-way and "start -- start"
      // for a round trip. A missing place name is left empty.
      val title = if (isOneWay) {
        // Example: a one-way route whose start is named "A" and whose end has no name gets the
        // title "A -- ".
        this.title ?: "${viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation ?: ""} -- ${viewModel.currentStep.value?.routeStructure?.endLocation?.poiInformation ?: ""}"
      } else {
        this.title ?: "${viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation ?: ""} -- ${viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation ?: ""}"
      }
      val roadBookBottomDialog =
        EditRoadBookBottomDialog.newInstance(openStatus, sportType, title, content)
      // The listener receives both this activity and the dialog it belongs to.
      roadBookBottomDialog.listener = RoadBookConfirmListener(this, roadBookBottomDialog)
      roadBookBottomDialog.show(supportFragmentManager, null)
    }

    binding.llBack.setOnClickListener {
      onBackPressed()
    }
  }

  /**
   * A plain tap on the map cancels any pending pick and restores the panels.
   */
  override fun onMapClick(location: Location) {
    resetTempMarker()
    resetCurrentFocusMarker()
    checkCurrentDisplayStatus()
    tempStartEndLocation = null
  }

  override fun onMapLongClick(location: Location) {
    // Gives a 50 ms vibration only when the device has a vibrator.
    if ((mVibrator != null) && mVibrator!!.hasVibrator()) {
      mVibrator!!.vibrate(50)
    }
    mapLongClick(location)
  }

  /**
   * Shared by long presses and by search results with no focused list point. It turns off the map
   * tip and saves that for the user, clears any pick, and centres the camera. Only when the
   * animation ends does it enter the add-initial-point mode and update the panels.
   */
  private fun mapLongClick(location: Location) {
    isShowTip = false
    LocalCacheManager.getInstance().setShowMapTip(mUserIdentity.userId, isShowTip)
    tempStartEndLocation = null
    resetTempMarker()
    resetCurrentFocusMarker()
    viewModel.mapInterface.animateCameraTo(
      location,
      onFinish = {
        isAddInitialPoint = true
        checkCurrentDisplayStatus()
      })
  }

  override fun onMarkerClick(marker: Any, location: Location) {
    // A tap on the location already in focus is ignored, using == on Location.
    if (location == currentFocusLocation) return
    resetTempMarker()
    resetCurrentFocusMarker()
    // The focus location and isAddTempPoint are set only after the camera has reached the marker.
    viewModel.mapInterface.animateCameraTo(
      location,
      onFinish = {
        currentFocusLocation = location
        isAddTempPoint = true
        checkCurrentDisplayStatus()
      }
    )

  }

  fun resetTempMarker(){
    isAddInitialPoint = false
  }

  /**
   * Clears every pick flag, including isAddInitialPoint, so it also covers resetTempMarker. The
   * map marker is removed only while a focus location is set.
   */
  fun resetCurrentFocusMarker() {
    if (currentFocusLocation != null) {
      currentFocusMarker?.also { viewModel.mapInterface.removeMarker(it) }
    }
    currentFocusMarker = null
    currentFocusLocation = null
    snapshotLocation = null
    isAddTempPoint = false
    isAddInitialPoint = false
  }

  /**
   * The latest centre is the starting point for search and the location used by a "map select"
   * result.
   */
  override fun onCameraMove(location: Location) {
    currentCameraLocation = location
  }

  override fun onIndicatorPositionChanged(location: Location) {
    currentLocation.value = location
    currentLocationState = location
  }

  private val gpsUtil by lazy(GpsUtilFactory)

  @SuppressLint("CheckResult")
  fun reDrawMarkerAndLine(uiState: RouteStep) {
    viewModel.mapInterface.deleteLine()
    viewModel.mapInterface.removeAllMarkers()
    uiState.routeStructure.startLocation?.let {

      val startBitmap = BitmapFactory.decodeResource(resources, R.mipmap.start_green)
      viewModel.mapInterface.addMarker(it, startBitmap)
    }
    uiState.routeStructure.endLocation?.let {
      val endBitmap = BitmapFactory.decodeResource(resources, R.mipmap.end_mark)
      viewModel.mapInterface.addMarker(it, endBitmap)
    }
    uiState.routeStructure.waypoints?.forEachIndexed { index, item ->
      viewModel.mapInterface.addMarker(item, index + 1)
    }
    uiState.routeStructure.directionInformation?.lineLocations?.let {
      viewModel.mapInterface.drawLine(it)
    }
  }

  /**
   * Registered as a property initializer, so registration happens before the activity starts, as
   * the Activity Result API requires. Only RESULT_OK results with a "back_data" action are
   * handled.
   */
  val activityResultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.data != null && result.resultCode == Activity.RESULT_OK) {
        result.data?.getStringExtra("back_data")?.also {
          LogUtils.d("registerForActivityResult result = $it")
          when (it) {
            "operation_type_map_select" -> {
              currentCameraLocation?.also { location ->
                if (listFocusLocation != null) {
                  listFocusLocation?.also {
                    this.onMarkerClick(
                      it,
                      it
                    )
                  }
                  listFocusLocation = null
                } else {
                  mapLongClick(location)
                }
              }
            }

            "operation_type_select_search_address" -> {
              // If a list point is focused, the chosen place edits that point. Otherwise the place
              // is treated like a long press at its location.
              val searchResultBean =
                result.data?.getSerializableExtra("back_data_search_result") as SearchResultBean
              LogUtils.d("registerForActivityResult  searchResultBean  $searchResultBean")
              searchResultBean.location?.also { location ->
                if (listFocusLocation != null) {
                  lifecycleScope.launch {
                    onSearchLocationChosen(location)
                  }
                } else {
                  mapLongClick(location)
                }
              }

            }

            "operation_type_current_position" -> {
              // Uses the last known device location and does nothing if no fix has arrived yet.
              currentLocation.value?.also { location ->
                if (listFocusLocation != null) {
                  lifecycleScope.launch {
                    onCurrentPositionChosen(location)
                  }
                } else {
                  mapLongClick(location)
                }
              }
            }

            "operation_type_delete" -> {
              lifecycleScope.launch {
                onDeleteChosen()
              }
              // Cleared at once, before the delayed removal in onDeleteChosen runs.
              tempStartEndLocation = null
            }
          }


        }
      }
    }

  var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

  /**
   * maxHeight is the screen height minus the navigation bar, 60dp and 50dp. For example, a 2400 px
   * screen with a 126 px bar at density 3 gives 2400 − 126 − 180 − 150 = 1944 px.
   */
  private fun initBottomSheet() {
    bottomSheetBehavior = BottomSheetBehavior.from(binding.llBottomSheet)
    val maxHeight =
      (ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() - SizeUtils.dp2px(60f)
              - (SizeUtils.dp2px(50f)))
    bottomSheetBehavior?.addBottomSheetCallback(object :
      BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Sheets taller than 165dp lift the action menu to height × (offset / 1.1) + 165dp. For
        // example, a 1200 px sheet at offset 0.55 and density 3 gives 600 + 495 = 1095 px of
        // bottom margin.
        if (bottomSheet.height > SizeUtils.dp2px(165f)) {
          val dp2px =
            bottomSheet.height * (slideOffset / 1.1) + SizeUtils.dp2px(
              165f
            )
          (binding.composeMapActionMenuView.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = dp2px.toInt()
            binding.composeMapActionMenuView.layoutParams = this
          }
        }
        // For sheets taller than half the screen layout, the menu and search hide past offset 0.7.
        // Below that they come back unless a marker pick is active. Shorter sheets always show
        // them.
        if (bottomSheet.height > binding.coordinatorLayout.height / 2) {
          if (slideOffset > 0.7) {
            binding.composeMapActionMenuView.visibility = View.GONE
            binding.layoutSearch.visibility = View.GONE
          } else if (!isAddTempPoint) {
            binding.composeMapActionMenuView.visibility = View.VISIBLE
            binding.layoutSearch.visibility = View.VISIBLE
          }
        } else {
          binding.composeMapActionMenuView.visibility = View.VISIBLE
          binding.layoutSearch.visibility = View.VISIBLE
        }
        LogUtils.d(
          "onSlide  coordinatorLayout = ${binding.coordinatorLayout.height}, ${bottomSheet.height}" +
                  "    slideOffset=$slideOffset "
        )
      }

      // The expanded or collapsed state is recorded in the view model. Only a sheet at least
      // maxHeight tall swaps to the dark top bar and light status text while expanded.
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          viewModel.isExpandState = true
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          viewModel.isExpandState = false
        }
        if (bottomSheet.height >= maxHeight) {
          if (newState != BottomSheetBehavior.STATE_EXPANDED) {
            binding.viewBlackTopBar.visibility = View.GONE
            StatusBarUtils.setStatusTextColor(true, this@PlanningRouteActivity)
          } else {
            StatusBarUtils.setStatusTextColor(false, this@PlanningRouteActivity)
            binding.viewBlackTopBar.visibility = View.VISIBLE
          }
        }
      }

    })
  }

  /**
   * Adapter positions of the current drag, with -1 meaning no drag. Set by onMoved and consumed
   * and reset by onDragFinished and reset.
   */
  var startPosition = -1
  var endPosition = -1

  /**
   * Tells the step observer whether the camera has already been fitted to the current route.
   */
  private var haveCalculatedRoute = false

  /**
   * First centres a new route on the cached coordinates at zoom 14. With a location service on, it
   * asks for permission or goes straight to a GPS fix. With none on, it offers app settings and
   * falls back to the cached point or to the user's city at zoom 11.
   */
  private fun requestUserLocation() {
    var userLatitude = LocalCacheManager.getInstance().userLat.toDouble()

    var userLongitude = LocalCacheManager.getInstance().userLng.toDouble()


    // Both cached coordinates must be non-zero here. Any error from the camera move is swallowed,
    // and the same holds for the other fallback moves.
    if (roadId == null && userLatitude != 0.0 && userLongitude != 0.0) {
      try {
        viewModel.mapInterface.moveCameraTo(
          Location(
            userLatitude, userLongitude
          ), 14.0
        )
      } catch (_: Throwable) {
      }
    }

    if (isLocServiceEnable(this)) {
      val permissions = listOf(
        Permission.ACCESS_COARSE_LOCATION,
        Permission.ACCESS_FINE_LOCATION
      )
      if (!XXPermissions.isGranted(this, permissions)) {
        // Where Util.isCN is true, a description dialog is shown first and the permission request
        // runs from its callback.
        if (Util.isCN()) {
          CommonUtils.showPermissionDialogDesc(
            "定位权限说明：\n用于规划、展示路书地图信息。", this
          ) {
            doLocService(userLatitude, userLongitude, 14.0, permissions)
          }
        } else {
          doLocService(userLatitude, userLongitude, 14.0, permissions)
        }
      } else {
        todoLocService(userLatitude, userLongitude, 14.0)
      }
    } else {
      MaterialDialog(this).show {
        message(R.string.need_to_turn_on_location_permission)
        positiveButton(R.string.setting) {
          val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
          intent.data = Uri.fromParts("package", this@PlanningRouteActivity.packageName, null)
          this@PlanningRouteActivity.startActivity(intent)
        }
        negativeButton(R.string.cancel)
      }
      if (roadId == null) {
        // This fallback checks only the latitude, unlike the check above.
        if (userLatitude != 0.0) {
          try {
            viewModel.mapInterface.moveCameraTo(
              Location(
                userLatitude,
                userLongitude
              ), 14.0
            )
          } catch (_: Throwable) {
          }
        } else {
          // A fresh UserIdentity supplies the city name. A null name leaves the camera where it
          // is.
          UserIdentity().also { identity ->
            identity.userInformation.cityName?.also {
              lifecycleScope.launch {
                val placeSearchInterface = viewModel.placeSearchInterface
                placeSearchInterface.searchPlace(null, it)?.firstOrNull()?.also {
                  viewModel.placeSearchInterface.getPlaceInformation(it)?.also {
                    viewModel.mapInterface.moveCameraTo(
                      it,
                      11.0
                    )
                  }
                }
              }
            }
          }

        }

      }
    }

    // Only the first non-null fix is used. It is cached as strings and centres a new route at zoom
    // 14, then every observer this activity added to currentLocation is removed.
    currentLocation.observe(this) {
      it?.let {
        LocalCacheManager.getInstance().saveUserLat(it.latitude.toString())
        LocalCacheManager.getInstance().saveUserLng(it.longitude.toString())
        if (roadId == null) {
          viewModel.mapInterface.moveCameraTo(
            it,
            14.0
          )
        }
        currentLocation.removeObservers(this)
      }
    }

  }

  /**
   * Requests the location permissions. Full grant goes to the GPS fix. A partial grant or a denial
   * moves the camera to the fallback location for new routes and then points the user to app
   * settings.
   */
  @SuppressLint("CheckResult")
  @Suppress("SameParameterValue")
  private fun doLocService(
    defaultLatitude: Double,
    defaultLongitude: Double,
    zoomValue: Double,
    permissions: List<String>
  ) {
    var userLatitude = defaultLatitude
    var userLongitude = defaultLongitude
    XXPermissions.with(this)
      // 申请权限
      .permission(permissions)
      .request(object : OnPermissionCallback {
        override fun onGranted(
          permissions: List<String>, all: Boolean
        ) {
          for (permission in permissions) {
            LogUtils.e("onGranted:$permission")
          }
          if (all) {
            todoLocService(userLatitude, userLongitude, zoomValue)
          } else {
            if (roadId == null) {
              if (userLatitude != 0.0) {
                try {
                  val location = Location(userLatitude, userLongitude)
                  viewModel.mapInterface.moveCameraTo(location, zoomValue)
                } catch (_: Throwable) {
                }
              } else {
                UserIdentity().also { identity ->
                  identity.userInformation.cityName?.also {
                    lifecycleScope.launch {
                      onCityLocated(it)
                    }
                  }
                }

              }

            }
            showPromptDialog(
              content = getString(R.string.need_to_turn_on_location_permission),
              positiveButtonResId = R.string.setting, onConfirm = {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
              }

            )
          }
        }

        override fun onDenied(
          permissions: List<String>, never: Boolean
        ) {
          super.onDenied(permissions, never)
          if (roadId == null) {
            if (userLatitude != 0.0) {
              try {
                val location = Location(userLatitude, userLongitude)
                viewModel.mapInterface.moveCameraTo(location, zoomValue)
              } catch (_: Throwable) {
              }
            } else {
              UserIdentity().also { identity ->
                identity.userInformation.cityName?.also {
                  lifecycleScope.launch {
                    onCityLocated(it)
                  }
                }
              }

            }

          }
          MaterialDialog(this@PlanningRouteActivity).show {
            message(R.string.need_to_turn_on_location_permission)
            positiveButton(R.string.setting) {
              val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
              intent.data = Uri.fromParts("package", this@PlanningRouteActivity.packageName, null)
              this@PlanningRouteActivity.startActivity(intent)
            }
            negativeButton(R.string.cancel)
          }
        }
      })
  }

  /**
   * Fully granted means the granted list contains every requested permission. The camera then
   * animates to the last fix, if there is one, and the location indicator is shown. Anything less
   * leads to the settings dialog.
   */
  @SuppressLint("CheckResult")
  fun doOnMoveToMyLocation(permissions: List<String>) {
    XXPermissions.with(this)
      // 申请权限
      .permission(permissions)
      .request(object : OnPermissionCallback {
        override fun onGranted(
          grantedPermissions: List<String>, all: Boolean
        ) {
          for (permission in grantedPermissions) {
            LogUtils.e("onGranted:$permission")
          }
          if (grantedPermissions.containsAll(permissions)) {
            currentLocation.value?.also {
              viewModel.mapInterface.animateCameraTo(it)
            }
            viewModel.mapInterface.showUserLocation()
          } else {
            MaterialDialog(this@PlanningRouteActivity).show {
              message(R.string.need_to_turn_on_location_permission)
              positiveButton(R.string.setting) {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", this@PlanningRouteActivity.packageName, null)
                this@PlanningRouteActivity.startActivity(intent)
              }
              negativeButton(R.string.cancel)
            }
          }
        }

        override fun onDenied(
          permissions: List<String>, never: Boolean
        ) {
          super.onDenied(permissions, never)
          MaterialDialog(this@PlanningRouteActivity).show {
            message(R.string.need_to_turn_on_location_permission)
            positiveButton(R.string.setting) {
              val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
              intent.data = Uri.fromParts("package", this@PlanningRouteActivity.packageName, null)
              this@PlanningRouteActivity.startActivity(intent)
            }
            negativeButton(R.string.cancel)
          }
        }
      })
  }

  /**
   * Confirming the prompt opens the FAQ page under Constants.NEW_API_HOST.
   */
  private fun onElevationClick() {
    showPromptDialog(
      content = getString(R.string.altitude_information_specification_desc),
      onConfirm = {
        toWeb(Constants.NEW_API_HOST + "/mobile/resource/FAQ")
      }
    )
  }

  /**
   * The loading dialog is shown and dismissed around building the WebFrameSettings, which go to
   * WebFrameActivitySimple under the "settings" extra.
   */
  internal fun toWeb(url: String) {
    lifecycleScope.launch {
      loadingDialog.show()
      WebFrameSettings().let {
        LogUtils.d("常见问题详情URL = $url")
        it.url = url
        it.title = getString(R.string.altitude_information_specification)
        it.noActionBar = true
        it.backEnable = true
        val intent = Intent(this@PlanningRouteActivity, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", it)
        loadingDialog.dismiss()
        startActivity(intent)
      }
    }
  }

  /**
   * Waits for a single fix from gpsUtil. A successful fix triggers the currentLocation observer; a
   * missing or failed fix falls back like the permission paths; a thrown error stops location
   * updates.
   */
  private fun todoLocService(
    defaultLatitude: Double,
    defaultLongitude: Double ,
    zoomValue: Double
  ) {
    lifecycleScope.launch {
      runCatching {
        val results = gpsUtil.getSingleLocationIn10Seconds()
        if (results != null && results.isSuccess) {
          val lat = results.lat
          val lon = results.lon
          LogUtils.d(" 规划线路获取定位成功 lat = ${lat} , lon = ${lon} ")
          // A fix from the indicator that arrived earlier is kept, so the observer does not fire
          // twice.
          if (currentLocation.value == null) {
            currentLocation.value = Location(lat, lon)
          }
        } else {
          LogUtils.d(" 规划线路获取定位失败")
          if (roadId == null) {
            if (defaultLatitude != 0.0) {
              try {
                val location = Location(defaultLatitude, defaultLongitude)
                viewModel.mapInterface.moveCameraTo(location, zoomValue)
              } catch (_: Throwable) {
              }
            } else {
              UserIdentity().also { identity ->
                identity.userInformation.cityName?.also {
                  lifecycleScope.launch {
                    onCityLocated(it)
                  }
                }
              }

            }
          }

        }
      }.onFailure {
        gpsUtil.stopLocation()
      }
    }
  }

  /**
   * Must run before the observer refills pointList, so that stale drag positions do not reach
   * onDragFinished.
   */
  private fun reset() {
    startPosition = -1
    endPosition = -1
    pointList.clear()
  }


  companion object {
    private const val INTENT_EXTRA_ROUTE_ID = "intent_extra_route_id"

    private const val INTENT_EXTRA_MAP_LAYER_TYPE = "intent_extra_map_layer_type"
    private const val INTENT_EXTRA_RIDE_ID = "intent_extra_ride_id"
    /**
     * True if either the GPS or the network provider is enabled. Permissions are not checked here.
     */
    fun isLocServiceEnable(context: Context): Boolean {
      val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      return (locationManager.isProviderEnabled(
        LocationManager.GPS_PROVIDER
      ) ||
              locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
              ))
    }

    /**
     * Builds a launch intent with an optional route id and map type but no ride id. showActivity
     * below can also carry a ride id and starts the activity itself.
     */
    fun getIntent(
      activity: Activity, id: Int? = null, mapLayerType: String? = null
    ): Intent {
      val intent = Intent(activity, PlanningRouteActivity::class.java)
      id?.let {
        intent.putExtra(INTENT_EXTRA_ROUTE_ID, it)
      }
      mapLayerType?.let {
        intent.putExtra(INTENT_EXTRA_MAP_LAYER_TYPE, mapLayerType)
      }

      return intent
    }

    fun showActivity(
      context: Context,
      id: Int? = null,
      mapLayerType: String? = null,
      rideId: Int? = null
    ) {
      val intent = Intent(context, PlanningRouteActivity::class.java)
      id?.let {
        intent.putExtra(INTENT_EXTRA_ROUTE_ID, it)
      }
      mapLayerType?.let {
        intent.putExtra(INTENT_EXTRA_MAP_LAYER_TYPE, mapLayerType)
      }
      rideId?.let {
        intent.putExtra(INTENT_EXTRA_RIDE_ID, it)
      }
      context.startActivity(intent)
    }
  }

  /**
   * Metric: 2500 with coefficient 1 gives "2.50km" and 800 gives "800m". Otherwise: 2500 gives 2.5
   * × 0.621 → "1.55mile" and 800 gives rint(2624.8) → "2625ft". Exactly 1000 takes the small-value
   * branch.
   */
  private fun convertDistance(
    coefficient: Double, distance: Long, isWithUnit: Boolean
  ): String {
    return when (mUnitTypeLength) {
      UnitType.Metric -> if (distance > 1000) {
        val km = java.lang.String.format(Locale.ENGLISH, "%.2f", distance * coefficient / 1000)
        if (isWithUnit) "${km}km" else "${km}"
      } else {
        val m = Math.rint(distance * coefficient).toInt().toString()
        if (isWithUnit) "${m}m" else "$m"
      }

      else -> {
        if (distance > 1000) {
          val km =
            java.lang.String.format(
              Locale.ENGLISH, "%.2f", distance * coefficient / 1000 * 0.621
            )
          if (isWithUnit) "${km}mile" else "$km"
        } else {
          val ft = Math.rint(distance * coefficient * 3.281).toInt().toString()
          if (isWithUnit) "${ft}ft" else "$ft"
        }
      }
    }
  }

  /**
   * Allows vertical dragging only, with no swipe, and drags do not start on long press.
   */
  var callback: ItemTouchHelper.Callback = object :
    ItemTouchHelper.Callback() {

    /** 是否允许长按触发拖拽  */
    override fun isLongPressDragEnabled(): Boolean {
      return false
    }


    override fun canDropOver(
      recyclerView: RecyclerView, current: RecyclerView.ViewHolder,
      target: RecyclerView.ViewHolder
    ): Boolean {
      return true
    }


    override fun getMovementFlags(
      recyclerView: RecyclerView,
      viewHolder: RecyclerView.ViewHolder
    ): Int { // 设置要监听的拖拽事件,拖动只响应上下的，水平方向无影响
      return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }


    override fun onMove(
      recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
      target: RecyclerView.ViewHolder
    ): Boolean {
      // && binds tighter than ||. A move is refused onto position 1 when the list has more than 2
      // rows, and onto the last row of a round trip. For example, in [Start, Bar, W1, W2, End]
      // nothing can be dropped on the bar.
      if (pointList.size > 2 && target.adapterPosition == 1 || !isOneWay && target.adapterPosition == pointList.size - 1) {
        return false
      }

      return true
    }


    override fun onMoved(
      recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
      fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int
    ) {
      super.onMoved(
        recyclerView, viewHolder, fromPos, target, toPos,
        x, y
      )
      LogUtils.e("startPosition1 = $fromPos , endPosition1 = $toPos")

      // The first move of a drag fixes startPosition, and each move updates endPosition. For
      // example, dragging 2→3 and then 3→4 records 2 and 4.
      if (startPosition == -1) {
        startPosition = fromPos
      }
      endPosition = toPos
      pointListAdapter?.notifyItemMoved(fromPos, toPos)
      // pointList is swapped in step with the adapter notification, so the rows and the data stay
      // aligned during the drag.
      Collections.swap(pointList, fromPos, toPos)

    }


    override fun onSwiped(
      viewHolder: RecyclerView.ViewHolder,
      direction: Int
    ) { // 滑动事件
    }


    override fun onSelectedChanged(
      viewHolder: RecyclerView.ViewHolder?,
      actionState: Int
    ) {
      super.onSelectedChanged(viewHolder, actionState)
      LogUtils.e("actionState = $actionState")
      // Highlights the waypoint row being dragged. When the state returns to idle, including at
      // the end of a drag, the reorder is handed to onDragFinished.
      if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) { // 选中并且可拖动的viewHolder
        if (viewHolder is RouteWaypointListAdapter.WaypointViewHolder) {
          val waypointViewHolder = viewHolder
          waypointViewHolder.mLayoutContainer.setBackgroundResource(R.drawable.bg_dragging)
        }
      }
      if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
        lifecycleScope.launch {
          onDragFinished()
        }
      }

    }


    override fun clearView(
      recyclerView: RecyclerView,
      viewHolder: RecyclerView.ViewHolder
    ) {
      // Restores the white background that the drag highlight replaced.
      super.clearView(recyclerView, viewHolder) // 当一个动画结束时被调用
      if (viewHolder is RouteWaypointListAdapter.WaypointViewHolder) {
        viewHolder.mLayoutContainer.setBackgroundResource(R.drawable.bg_white)
      }
    }
  }

  private suspend fun onRoadIdLoaded() {
    // The loaded route's open status and sport type become the defaults for the road book dialog.
    loadRouteDetails(this)
  }

  /**
   * Centres on the first search hit for the city at zoom 11. If there is no hit or no place
   * information, the camera stays put.
   */
  private suspend fun onCityLocated(city: String) {
    viewModel.placeSearchInterface.searchPlace(null, city)?.firstOrNull()?.also {
      viewModel.placeSearchInterface.getPlaceInformation(it)?.also {
        viewModel.mapInterface.moveCameraTo(
          it,
          11.0
        )
      }
    }
  }

  /**
   * With a focused list point, waits 500 ms before applying the edit. Otherwise the place becomes
   * a new end point.
   */
  private suspend fun onSearchLocationChosen(location: Location) {

    if (listFocusLocation != null) {
      delay(500)
      applyLocationEdit(this, location)
    } else {
      viewModel.addEndPoint(location)
    }
  }

  /**
   * The focus is read once into a local. Without one, the location becomes the start if there is
   * none yet, otherwise the end.
   */
  private suspend fun onCurrentPositionChosen(location: Location) {
    val listFocusLocation = this.listFocusLocation
    if (listFocusLocation != null) {
      delay(500)
      applyLocationEditAlt(this, location)
    } else {
      if (viewModel.currentStep.value?.routeStructure?.startLocation == null) {
        viewModel.addStartPoint(location)
      } else {
        viewModel.addEndPoint(location)
      }
    }
  }

  /**
   * Waits 500 ms before removing the focused point.
   */
  private suspend fun onDeleteChosen() {
    delay(500)
    applyLocationRemoval(this)
  }

  /**
   * Adapter positions are shifted down by one before going to the view model. For example, a drag
   * from 2 to 4 calls exchangePoints(1, 3). If the drag recorded no move, startPosition stays -1
   * and nothing happens.
   */
  private fun onDragFinished() {
    LogUtils.e("onDragFinished startPosition2 = $startPosition , endPosition2 = $endPosition")
    if (startPosition != -1) {
      val from = startPosition - 1
      val to = endPosition - 1
      lifecycleScope.launch { viewModel.exchangePoints(from, to) }
      startPosition = -1
      endPosition = -1
    }

  }

}
