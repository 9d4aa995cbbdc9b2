/*
 * Lets the user pick a place on a map and hands it back to the caller as an activity result. On
 * create, the map helper is started and bound to the lifecycle, and a drag listener flags moves
 * made by the user. Location updates center the camera once, on the first fix, and query nearby
 * places. Camera moves reach onCameraMoved, which searches around the new center only while the
 * view model's isHandTouchingMovingMap flag is set; focusing the search field clears that flag, so
 * typed searches steer the camera instead. The Compose screen reads the results, the selected
 * address and the list title from the view model, and the OK button writes the selected address
 * and coordinates as result extras before finishing.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.location.LocationSearchActivity
import com.melnevel.globalapp.uic.compose.IgsCommonRoundButton
import com.melnevel.globalapp.util.location.CommonLocationBean
import com.melnevel.globalapp.util.location.CommonLocationUtil
import com.melnevel.globalapp.util.location.OnLocationListener
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import kotlinx.coroutines.launch

/**
 * Callers should build the launch intent with getIntent so the title and icon extras are present,
 * and read the picked place from the RESULT_EXTRA_* keys, which are set only together with
 * RESULT_OK.
 */
class SelectLocationActivity : BaseActivity<SelectLocationViewModel>() {
    /**
     * Heading shown above the selected address in the sheet header; when the extra is absent it
     * falls back to the current-position string.
     */
    private val locationTitle by lazy {
        intent.getStringExtra(EXTRA_LOCATION_TITLE) ?: getString(R.string.current_position)
    }
    /**
     * Drawable shown at the end of the sheet header; it uses the same default as getIntent when
     * the extra is missing.
     */
    private val locationIconRes by lazy {
        intent.getIntExtra(
            EXTRA_LOCATION_ICON_RES,
            R.mipmap.ic_one_key_navi_location
        )
    }

    /**
     * Answers false to the base activity's hook that asks whether a Bluetooth error should finish
     * this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * The lazy initializer has no locking, so its first read must happen on a single thread; here
     * that read is in onCreate. Its callback forwards every camera move reported by the map to
     * onCameraMoved.
     */
    internal val mapHelper: LifecycleMapHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        LifecycleMapHelper(
            this,
            callback = object : MapEventsCallback {
                override fun onCameraMove(location: Location) {
                    onCameraMoved(location)
                }
            }
        )
    }

    /**
     * Picks the search backend once, on first use: the Mapbox implementation when Util.isGlobal()
     * is true, otherwise the AMap one, which is given this activity.
     */
    internal val placeSearchLayer: PlaceSearchLayer by lazy {
        if (Util.isGlobal()) MapBoxSearchImplement() else AMapSearchImplement(this)
    }

    /**
     * Holds the location-update subscription started in onCreate; onDestroy releases it.
     */
    private val commonLocationUtil by lazy {
        CommonLocationUtil(this)
    }

    /**
     * Set by the first location callback so that centering and the nearby search happen once;
     * later fixes only refresh viewModel.currLocation.
     */
    private var firstFixHandled = false

    // Marks the map as moved by the user as soon as a drag gesture is detected
    private fun initMapTouchListener() {
        // The helper may wrap either map SDK's view, so the view's type decides which gesture API
        // is hooked. For any other view type no listener is added, and the user's drags never set
        // the flag.
        val mapView = mapHelper.mapInterface.getView()
        if (mapView is MapView) {
            mapView.getMapboxMap().addOnMoveListener(object : OnMoveListener {
                // Returning false leaves the gesture unconsumed, so the map still pans while the
                // flag is raised on every move frame.
                override fun onMove(detector: MoveGestureDetector): Boolean {
                    viewModel.isHandTouchingMovingMap = true
                    return false
                }

                // Begin and end need no handling: the flag stays raised after the drag and is
                // lowered only when the search field gains focus.
                override fun onMoveBegin(detector: MoveGestureDetector) {
                }

                override fun onMoveEnd(detector: MoveGestureDetector) {
                }
            })
        } else if (mapView is com.amap.api.maps.MapView) {
            // The AMap listener receives raw touch events. Only ACTION_MOVE counts, so a tap
            // without dragging leaves the flag as it was.
            mapView.map.setOnMapTouchListener { event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    viewModel.isHandTouchingMovingMap = true
                }
            }
        }
    }

    /**
     * Jumps the camera without animation. The zoom defaults to 15, and an explicit null is passed
     * on to the map interface unchanged.
     */
    internal fun moveCameraToCenter(location: Location, zoom: Double? = 15.0) {
        mapHelper.mapInterface.moveCameraTo(location, zoom)
    }

    /**
     * Runs a reverse search around each new camera center, but only while the user is marked as
     * dragging. Camera moves made by code, such as centering on a selected result while the flag
     * is false, therefore do not replace the list the user is looking at.
     */
    private fun onCameraMoved(location: Location) {
        if (viewModel.isHandTouchingMovingMap) {
            // Each qualifying move launches its own coroutine in lifecycleScope, so several
            // searches can be in flight during one drag, and all of them are cancelled when the
            // activity is destroyed.
            lifecycleScope.launch {
                viewModel.getSearchResultByLocation(
                    this@SelectLocationActivity,
                    placeSearchLayer,
                    location
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init is called first, before the helper gets onCreate or any lifecycle events and before
        // initMapTouchListener reads its view.
        mapHelper.init()

        mapHelper.onCreate(savedInstanceState)
        // From here on the helper receives this activity's later lifecycle events as an observer.
        lifecycle.addObserver(mapHelper)

        initMapTouchListener()

        commonLocationUtil.requestLocationUpdates(object : OnLocationListener {
            override fun onLocationSuccess(location: CommonLocationBean) {
                lifecycleScope.launch {
                    val currLocation = Location(location.latitude, location.longitude)
                    // Stored on every fix, before the first-fix check, so the current-position
                    // button always targets the latest known location.
                    viewModel.currLocation = currLocation
                    // The flag is set before the suspending search starts. A second fix that
                    // arrives while that search runs therefore neither recenters the camera nor
                    // searches again.
                    if (firstFixHandled) return@launch
                    firstFixHandled = true
                    // This move made by code reaches onCameraMoved, which searches only if the
                    // user has already dragged the map. Otherwise the explicit search below is the
                    // only one for the first fix.
                    moveCameraToCenter(currLocation)
                    viewModel.getSearchResultByLocation(
                        this@SelectLocationActivity,
                        placeSearchLayer,
                        currLocation
                    )
                }

            }

            // A failure is only logged. The camera and the list stay as they are until the user
            // drags the map or searches.
            override fun onLocationFailure(errorMsg: String) {
                LogUtils.d("获取定位失败")
            }
        })

        // Back finishes without an exit animation and without calling setResult, so the caller
        // receives a cancelled result with no address.
        onBackPressedDispatcher.addCallback(this, true) {
            finish()
            overridePendingTransition(0, 0)
        }

        setContent {
            SelectLocationScreen(viewModel, mapHelper, placeSearchLayer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location subscription is released after the base teardown, so no further fixes
        // launch work.
        commonLocationUtil.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's own state is added to the same bundle that onCreate later passes to
        // mapHelper.onCreate.
        mapHelper.onSaveInstanceState(outState)
    }

    /**
     * Does nothing before the first fix. Otherwise it animates to the latest fix at zoom 15. The
     * flag is not cleared here, so if the user dragged earlier, the animated move also triggers a
     * nearby search through onCameraMoved.
     */
    internal fun moveToCurrLocation() {
        viewModel.currLocation?.let {
            mapHelper.mapInterface.animateCameraTo(it, 15.0)
        }
    }

    override fun initViewModel(): SelectLocationViewModel {
        // Reads the Activity-scoped view model through the viewModels delegate, so the same
        // instance survives configuration changes.
        return viewModels<SelectLocationViewModel>().value
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    private fun SelectLocationScreen(
        viewModel: SelectLocationViewModel,
        mapHelper: LifecycleMapHelper,
        placeSearchLayer: PlaceSearchLayer
    ) {
        val scaffoldState = rememberBottomSheetScaffoldState()
        val coroutineScope = rememberCoroutineScope()
        var isSearchFocused by remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current

        // Gaining focus hands camera control back to the code. With the flag false, a new
        // selection recenters the map, and camera moves stop triggering searches until the user
        // drags again.
        LaunchedEffect(isSearchFocused) {
            if (isSearchFocused) {
                viewModel.isHandTouchingMovingMap = false
            }
        }
        // Each new result list makes its first entry the selection. An empty list sets the
        // selection to null, and the OK button then returns nothing.
        LaunchedEffect(viewModel.searchListState) {
            viewModel.selectedAddressState = viewModel.searchListState.firstOrNull()
        }
        // Recenters on the selection only when the user is not dragging. Example: the user drags,
        // so the flag is true; the reverse search fills the list and its first entry is selected,
        // but the camera stays where the user left it. A selection without coordinates is also
        // ignored.
        LaunchedEffect(viewModel.selectedAddressState) {
            val selected = viewModel.selectedAddressState ?: return@LaunchedEffect
            if (!viewModel.isHandTouchingMovingMap) {
                selected.location?.let { moveCameraToCenter(it) }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray))
        ) {
            // The field's value lives in the view model, so it survives recreation. Clear sets it
            // to empty, and the TitleBar's local copy follows.
            TitleBar(
                inputText = viewModel.inputTextState,
                onValueChange = { viewModel.inputTextState = it },
                onSearch = {
                    focusManager.clearFocus()
                    coroutineScope.launch {
                        // Focus is cleared first so the keyboard closes and the flag stays false.
                        // The search runs in the composition's coroutine scope, which ends when
                        // the screen leaves composition.
                        submitSearch(viewModel, placeSearchLayer, this@SelectLocationActivity, focusManager)
                    }
                },
                onBackClick = { onBackPressedDispatcher.onBackPressed() },
                onClear = { viewModel.inputTextState = "" },
                onFocusChanged = { isSearchFocused = it.isFocused }
            )
            ContentView(
                scaffoldState,
                Modifier
                    .weight(1f)
                    .pointerInteropFilter {
                        // Any touch on the map or sheet drops the search focus. Returning false
                        // passes the touch on, so the map and list still react to it.
                        if (isSearchFocused) {
                            focusManager.clearFocus()
                        }
                        false
                    },
                focusManager
            ) { bean ->
                SearchResultClickHandler(coroutineScope, viewModel, placeSearchLayer)(bean)
            }
            BottomButton {
                // Only a selection that has coordinates produces a result. The takeIf above is
                // what the !! reads rely on. With no usable selection, the screen finishes with no
                // result set, just as back does.
                viewModel.selectedAddressState?.takeIf { it.location != null }?.let { selected ->
                    setResult(RESULT_OK, Intent().apply {
                        putExtra(RESULT_EXTRA_ADDRESS, selected.address)
                        putExtra(RESULT_EXTRA_ADDRESS_LAT, selected.location!!.latitude)
                        putExtra(RESULT_EXTRA_ADDRESS_LNG, selected.location!!.longitude)
                    })
                }
                // Finishes in both cases, so OK always closes the screen, even when nothing was
                // selected.
                finish()
            }
        }
    }

    @Composable
    private fun BottomButton(onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // Wraps the shared round button. The label is read with getString, not stringResource,
            // so it is fixed from the activity's resources at composition.
            IgsCommonRoundButton(Modifier.fillMaxWidth(), getString(R.string.ok)) {
                onClick()
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * The scaffold's own sheet is empty and has zero peek height. The visible sheet is the plain
     * Box further down, padded 298 dp from the top, 4 dp less than the 302 dp map box, so its
     * rounded top overlaps the map's lower edge.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ContentView(
        scaffoldState: BottomSheetScaffoldState,
        modifier: Modifier,
        focusManager: FocusManager,
        onSearchItemClick: (SearchResultBean) -> Unit
    ) {
        BottomSheetScaffold(
            sheetContent = {},
            modifier = modifier,
            scaffoldState = scaffoldState,
            sheetGesturesEnabled = true,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetPeekHeight = 0.dp
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(302.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The factory passes on the helper's existing map view instead of creating
                    // one, so lifecycle handling and saved state stay with the helper.
                    AndroidView(
                        factory = { mapHelper.mapInterface.getView() },
                        modifier = Modifier.fillMaxSize()
                    )
                    // The marker stays at the center of the map box, over the camera target that
                    // moveCameraToCenter sets and that onCameraMoved searches around.
                    Image(
                        painter = painterResource(R.mipmap.initial_marker),
                        contentDescription = "marker",
                        modifier = Modifier.align(Alignment.Center)
                    )
                    // Clicks closer than 800 ms to the previous one are ignored
                    var lastClickTime by remember { mutableStateOf(0L) }
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .size(40.dp)
                            .background(Color.White, RoundedCornerShape(4.dp))
                            .align(Alignment.BottomEnd)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true,
                                onClickLabel = null,
                                role = null
                            ) {
                                val currentTime = System.currentTimeMillis()
                                // lastClickTime starts at 0, so the first click always passes.
                                // Example: clicks at 1000 and 1500 ms; the second is 500 ms later
                                // and is ignored. A third at 1800 ms passes, since 800 ms have
                                // passed since the last accepted click.
                                if (currentTime - lastClickTime >= 800) {
                                    lastClickTime = currentTime
                                    moveToCurrLocation()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.ic_current_position),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 298.dp)
                        .background(
                            Color(0xFFFFFFFF),
                            RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                        )
                ) {
                    // With no selection the address line is empty. The list and its title come
                    // straight from the view model's state, so new search results recompose the
                    // sheet.
                    SheetContent(
                        selectedAddress = viewModel.selectedAddressState?.address ?: "",
                        listTitle = viewModel.listTitleState,
                        dataList = viewModel.searchListState,
                        focusManager = focusManager,
                        onClick = { onSearchItemClick(it) }
                    )
                }
            }
        }
    }

    /**
     * Shows a 62 dp header with the title, the selected address and the caller's icon. Below a
     * divider it shows either the titled result list or, when the list is empty, a no-data image
     * with a message.
     */
    @Composable
    private fun SheetContent(
        selectedAddress: String,
        listTitle: String,
        dataList: List<SearchResultBean>,
        focusManager: FocusManager,
        onClick: (SearchResultBean) -> Unit
    ) {
        val headerHeight = 62.dp
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerHeight)
                    .padding(horizontal = 16.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = locationTitle,
                        color = colorResource(R.color.black),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.mipmap.ic_location_60_60),
                            contentDescription = "location icon",
                            modifier = Modifier.size(12.dp),
                            colorFilter = ColorFilter.tint(Color(0xFF212024))
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = selectedAddress,
                            color = colorResource(R.color.black),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Shows the icon resource from the intent extra, aligned to the end of the header
                // box over the text column.
                Image(
                    painter = painterResource(locationIconRes),
                    contentDescription = "location icon",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd)
                )
            }
            TabRowDefaults.Divider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
            // The list title is shown only together with results. An empty list shows only the
            // placeholder.
            if (dataList.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp, bottom = 4.dp)
                ) {
                    Text(
                        text = listTitle,
                        color = colorResource(R.color.color_7c7c7e),
                        fontSize = 12.sp
                    )
                }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // Items have no keys, so rows are matched by position when a new search
                    // replaces the list.
                    items(dataList) { bean ->
                        SearchListComposes(focusManager, onClick, bean)
                    }
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        modifier = Modifier.padding(top = 10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.no_content),
                            contentDescription = "no data",
                            modifier = Modifier.size(220.dp, 220.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = resources.getString(R.string.no_data),
                            color = colorResource(R.color.gray),
                            fontSize = 15.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Each row clears search focus on touch and reports its bean on click. The row shows a gray
     * background while its own interaction source reports a press.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    internal fun SearchListComposes(
        focusManager: FocusManager,
        onClick: (SearchResultBean) -> Unit,
        bean: SearchResultBean
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // Only the first component of ButtonState is used, as the color resource for the row
        // background.
        val (backgroundColor) = if (interactionSource.collectIsPressedAsState().value) {
            LocationSearchActivity.ButtonState(R.color.new_gray)
        } else {
            LocationSearchActivity.ButtonState(R.color.white)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .pointerInteropFilter {
                    // Runs before the click handling and returns false, so clearing focus never
                    // swallows the click.
                    focusManager.clearFocus()
                    false
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onClick(bean)
                }
                .background(colorResource(backgroundColor)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_location_60_60),
                contentDescription = "location icon",
                modifier = Modifier.height(18.dp),
                colorFilter = ColorFilter.tint(Color(0xFF404144))
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Long addresses wrap to at most two lines inside the fixed 48 dp row.
            Text(
                text = bean.address,
                color = colorResource(R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2
            )
        }
    }

    /**
     * Draws the back button and a single-line search field. The field displays inputText directly,
     * while the local text copy, refreshed by the effect whenever inputText changes, decides
     * whether the hint and the clear icon appear.
     */
    @Composable
    private fun TitleBar(
        hint: String = stringResource(R.string.search_location),
        inputText: String,
        onValueChange: (String) -> Unit,
        onSearch: () -> Unit,
        onBackClick: () -> Unit,
        onClear: (() -> Unit)? = null,
        onFocusChanged: (FocusState) -> Unit
    ) {
        var text by remember { mutableStateOf(inputText) }
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(inputText) {
            text = inputText
        }
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(56.dp)
                    .fillMaxHeight()
                    .clickable { onBackClick() },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.mipmap.icon_back_black_common),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp, 24.dp)
                )
            }
            BasicTextField(
                value = inputText,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { onFocusChanged(it) }
                    .background(colorResource(R.color.new_gray), RoundedCornerShape(4.dp))
                    .height(36.dp)
                    .weight(1f),
                textStyle = TextStyle(color = Color.Black, fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(R.color.colorPrimary)),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The hint sits beneath the inner text field and is drawn only while the
                        // copy is empty.
                        if (text.isEmpty()) {
                            Text(
                                text = hint,
                                color = colorResource(R.color.color_7c7c7e),
                                fontSize = 14.sp
                            )
                        }
                        innerTextField()
                        // The clear icon appears only when a clear handler was given and there is
                        // text to clear.
                        if (onClear != null && text.isNotEmpty()) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .size(16.dp)
                                    .clickable { onClear() }
                            )
                        }
                    }
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

    companion object {
        private const val EXTRA_LOCATION_TITLE = "extra_location_title"
        private const val EXTRA_LOCATION_ICON_RES = "extra_location_icon_res"
        const val RESULT_EXTRA_ADDRESS = "result_extra_address"
        const val RESULT_EXTRA_ADDRESS_LAT = "result_extra_address_lat"
        const val RESULT_EXTRA_ADDRESS_LNG = "result_extra_address_lng"

        /**
         * Builds the launch intent. The icon parameter's default matches the fallback that
         * locationIconRes uses, so omitting it gives the same icon either way.
         */
        fun getIntent(
            context: Context,
            locationTitle: String,
            locationIconRes: Int = R.mipmap.ic_one_key_navi_location
        ): Intent {
            return Intent(context, SelectLocationActivity::class.java).apply {
                putExtra(EXTRA_LOCATION_TITLE, locationTitle)
                putExtra(EXTRA_LOCATION_ICON_RES, locationIconRes)
            }
        }
    }
}
