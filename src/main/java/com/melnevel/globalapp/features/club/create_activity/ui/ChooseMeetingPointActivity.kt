/*
 * Lets the user pick a meeting point by panning a map under a fixed center marker and choosing
 * from a list of nearby places. onCreate builds the map through mapHelper. It then either asks the
 * view model for the device location or uses the latitude, longitude and address passed in the
 * intent, and in both cases runs searchLocations to fill the list and center the camera. The flag
 * viewModel.isAutoRefresh links the pieces: a user drag sets it, onCameraMoved only searches while
 * it is set, and moveTo clears it when a result is picked. The composables below draw the map with
 * its list, a confirm button and a search bar, reading the list and address from the view model.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.MapView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.features.club.create_activity.viewmodel.ChooseMeetingPointViewModel
import com.melnevel.globalapp.location.LocationSearchActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.util.GPSUtil
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
class ChooseMeetingPointActivity : BaseActivity<ChooseMeetingPointViewModel>() {
    override fun initViewModel(): ChooseMeetingPointViewModel {
        // viewModels() returns a lazy delegate, and reading value here creates or fetches the
        // activity-scoped view model.
        return viewModels<ChooseMeetingPointViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    companion object {
        const val CLUB_POINT_MANAGER = "CLUB_POINT_MANAGER"
        const val EXTRA_ADDRESS_LAT = "extra_address_lat"
        const val EXTRA_ADDRESS_LNG = "extra_address_lng"
        const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        /**
         * Builds the intent for this screen and hands it to operation, so the caller can put
         * EXTRA_ADDRESS_LAT, EXTRA_ADDRESS_LNG and EXTRA_ADDRESS before launch; leaving out both
         * coordinates makes onCreate start from the current position.
         */
        fun start(activity: Activity, operation: (Intent) -> Unit) {
            val intent = Intent(activity, ChooseMeetingPointActivity::class.java)
            operation(intent)
            activity.startActivity(intent)
        }
    }

    /**
     * NONE mode skips locking. The first access is in onCreate on the main thread, and the
     * callback object is handed this activity.
     */
    val mapHelper by lazy(LazyThreadSafetyMode.NONE) {
        LifecycleMapHelper(this, callback = ChooseMeetingPointMapEventsCallback(this))
    }

    /**
     * Chooses the search backend once, on first use: the Mapbox implementation when
     * Util.isGlobal() is true, otherwise the AMap implementation, which is given this activity.
     */
    val placeSearchLayer: PlaceSearchLayer by lazy {
        if (Util.isGlobal()) MapBoxSearchImplement() else AMapSearchImplement(this)
    }

    private val mGPSUtil: GPSUtil by lazy {
        GPSUtil(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs before onCreate and the observer is added last, so mapInterface exists when
        // saved state is applied and when initMapTouchListener and the composables read its view.
        mapHelper.init()
        mapHelper.onCreate(savedInstanceState)
        lifecycle.addObserver(mapHelper)

        // A missing extra reads as 0.0, so both a launch without coordinates and an explicit point
        // at exactly 0,0 take the current-location branch; lat 0.0 with lng 113.2 still counts as
        // a given point.
        val lat = intent.getDoubleExtra(EXTRA_ADDRESS_LAT, 0.0)
        val lng = intent.getDoubleExtra(EXTRA_ADDRESS_LNG, 0.0)
        val address = intent.getStringExtra(EXTRA_ADDRESS) ?: ""
        if (lat == 0.0 && lng == 0.0) {
            //通过获取当前位置初始化地图
            lifecycleScope.launch {
                // currLocation is set to 0,0 before the lookup. The callback receives the resolved
                // location and launches a new coroutine there because searchLocations suspends.
                viewModel.currLocation = Location(lat, lng)
                viewModel.getCurrentLocation(
                    mGPSUtil,
                    mapHelper.mapInterface
                ) { location ->
                    lifecycleScope.launch {
                        searchLocations(location)
                    }
                }
            }
        } else {
            //使用给定的地点初始化地图
            lifecycleScope.launch {
                // With a given point, the passed address is shown at once and the list is searched
                // around that point without waiting for GPS.
                viewModel.setSelectedAddress(address)
                searchLocations(Location(lat, lng))
            }
        }
        setContent {

            QiWuTheme {
                // Search bar, map with its list, saved points and the Confirm button
                ChooseMeetingPointContent(this)
            }
        }
        // Runs after setContent and reads the same map view that the AndroidView in ContentView
        // embeds.
        initMapTouchListener()
    }


    /**
     * 拖动地图后开启自动刷新
     */
    private fun initMapTouchListener() {
        // The concrete view type shows which map SDK is in use, so each branch attaches that SDK's
        // drag hook; any other view type gets no listener, and dragging never turns auto refresh
        // on.
        val mapView = mapHelper.mapInterface.getView()
        when (mapView) {
            is MapView -> {
                // AMap reports raw touches here; only ACTION_MOVE counts as a drag, so a plain tap
                // leaves auto refresh unchanged.
                mapView.map.setOnMapTouchListener { motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_MOVE -> {

                            viewModel.isAutoRefresh = true
                        }
                        else -> {
                        }
                    }
                }
            }
            is com.mapbox.maps.MapView -> {
                mapView.getMapboxMap().addOnMoveListener(
                    object : OnMoveListener {
                        override fun onMove(detector: MoveGestureDetector): Boolean {
                            viewModel.isAutoRefresh = true
                            // Returning false leaves the gesture unconsumed, so Mapbox still pans
                            // the camera.
                            return false
                        }

                        override fun onMoveBegin(detector: MoveGestureDetector) {
                        }

                        override fun onMoveEnd(detector: MoveGestureDetector) {
                        }

                    })
            }
        }
    }

    /**
     * A null zoom is passed through to moveCameraTo unchanged.
     */
    private fun moveCameraToCenter(location: Location, zoom: Double? = null) {
        mapHelper.mapInterface.moveCameraTo(location, zoom)
    }

    /**
     * Handles a picked result. The flag is cleared first, so if onCameraMoved runs for this
     * programmatic move it will not replace the list. The camera then goes to zoom 15 and the
     * header shows the result's address. Only a later drag sets the flag again.
     */
    fun moveTo(location: Location, it: SearchResultBean) {
        viewModel.isAutoRefresh = false
        viewModel.setSelectedLocation(location)
        moveCameraToCenter(location, 15.0)
        viewModel.setSelectedAddress(it.address)
    }


    /**
     * These overrides forward pause, resume and destroy to the map view after the activity's own
     * handling.
     */
    override fun onPause() {
        super.onPause()
        mapHelper.mapInterface.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper.mapInterface.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper.mapInterface.onDestroy()
    }

    /**
     * State saved here is what mapHelper.onCreate receives in onCreate after the activity is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper.onSaveInstanceState(outState)
    }

    /**
     * Marks a request as running, searches around location, recenters the camera at zoom 15 and
     * clears the mark. The camera move runs only after getSearchResultByLocation returns, so the
     * map jumps once the list request is done.
     */
    suspend fun searchLocations(location: Location) {
        viewModel.isRequesting.postValue(true)
        viewModel.getSearchResultByLocation(
            this@ChooseMeetingPointActivity,
            placeSearchLayer,
            location
        )
        moveCameraToCenter(location, 15.0)
        viewModel.isRequesting.postValue(false)
    }

    /**
     * Searches around the new position only after the user has dragged. Unlike searchLocations, it
     * neither moves the camera nor toggles isRequesting, so it starts no camera move of its own.
     */
    fun onCameraMoved(location: Location) {
        if (viewModel.isAutoRefresh) {
            lifecycleScope.launch {
                viewModel.getSearchResultByLocation(
                    this@ChooseMeetingPointActivity,
                    placeSearchLayer,
                    location
                )
            }
        }
    }

    @Composable
    fun ContentView(
        scaffoldState: BottomSheetScaffoldState,
        modifier: Modifier = Modifier,
        focusManager: FocusManager,
        onSearchItemClick: (SearchResultBean) -> Unit
    ) {
        // Empty sheet content with a zero peek height means the bottom sheet shows nothing.
        // Everything visible is in the body: a 254dp map strip above the result list.
        BottomSheetScaffold(
            sheetContent = {
            }, modifier = modifier,
            scaffoldState = scaffoldState,
            sheetPeekHeight = 0.dp,
            sheetShape = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp

            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(254.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // factory runs when the AndroidView enters composition and returns the map
                    // view owned by mapHelper, rather than creating a new one.
                    AndroidView(
                        factory = { mapHelper.mapInterface.getView() },
                        modifier = Modifier.fillMaxSize()
                    )
                    // The marker image sits centered over the map and does not move with it, so it
                    // always marks the middle of the visible map strip while the map pans beneath.
                    Image(
                        painter = painterResource(id = R.mipmap.initial_marker),
                        contentDescription = "marker"
                    )
                }
                // The address, title and list come straight from the view model; the focus manager
                // and click handler pass through unchanged to each row.
                SheetContent(
                    selectedAddress = viewModel.selectedAddressState,
                    listTitle = viewModel.listTitleState,
                    viewModel.searchListState, focusManager, onSearchItemClick
                )

            }
        }
    }

    @Composable
    private fun SheetContent(
        selectedAddress: String,
        listTitle: String,
        dataList: List<SearchResultBean>,
        focusManager: FocusManager,
        onClick: (SearchResultBean) -> Unit
    ) {
        // Fixed height of the header that holds the title and the selected address.
        val headerHeight = 62.dp
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
                .background(
                    Color(0xffffffff),
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerHeight),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = getString(R.string.meeting_point),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_location_36_36),
                        contentDescription = "location icon",
                        modifier = Modifier.height(9.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = selectedAddress,
                        color = colorResource(id = R.color.black),
                        fontSize = 10.sp
                    )
                }
            }
            TabRowDefaults.Divider(thickness = 0.5.dp, color = Color(0xffeeeeee))
            // With results, a 40dp title row and a lazy list follow. With an empty list, a
            // centered no-data image and text replace both, so the list title is hidden too.
            if (dataList.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    contentAlignment = Alignment.BottomStart
                ) {
                    Text(
                        text = listTitle,
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 12.sp
                    )
                }
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    items(dataList) { bean ->
                        SearchListComposes(focusManager, onClick, bean)
                    }
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.padding(top = 10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.no_content),
                            contentDescription = "no data",
                            modifier = Modifier
                                .height(240.dp)
                                .width(240.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = resources.getString(R.string.no_data),
                            color = colorResource(id = R.color.gray),
                            fontSize = 15.sp
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun SearchListComposes(
        focusManager: FocusManager,
        onClick: (SearchResultBean) -> Unit,
        bean: SearchResultBean
    ) {
        // The remembered interaction source keeps the press state across recompositions and is
        // shared with clickable below. Only the first component of ButtonState, a color resource
        // id, is destructured: new_gray while pressed, white otherwise.
        val interactionSource = remember { MutableInteractionSource() }
        // 按下时切换背景色
        val (backgroundColor) = if (interactionSource.collectIsPressedAsState().value) {
            LocationSearchActivity.ButtonState(R.color.new_gray)
        } else {
            LocationSearchActivity.ButtonState(R.color.white)
        }
        // pointerInteropFilter sees each pointer event first and clears focus, so the search field
        // gives up the keyboard. It returns false so the event still reaches clickable. indication
        // is null, so the background swap is the only press feedback.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .pointerInteropFilter {
                    focusManager.clearFocus()
                    false
                }
                .clickable(interactionSource = interactionSource, indication = null) {
                    onClick(bean)
                }
                .background(colorResource(id = backgroundColor))
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_location_36_36),
                contentDescription = "location icon",
                modifier = Modifier.height(22.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Addresses longer than two lines are cut off.
            Text(
                text = bean.address,
                color = colorResource(id = R.color.color_242328),
                fontSize = 14.sp,
                maxLines = 2
            )
        }
    }

    /**
     * A full-width 48dp confirm button labelled with R.string.ok. The 8dp top padding plus the 8dp
     * spacer give 16dp above it, and a 16dp spacer sits below.
     */
    @Composable
    fun BottomButton(onClick: () -> Unit) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            CommonRedButton(
                onClick = onClick, text = getString(R.string.ok),
                style = TextStyle(
                    color = Color(0xffffffff),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ), modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(), enabled = true
            )

            //底部填充
            Spacer(modifier = Modifier.height(16.dp))
        }


    }

    /**
     * Search bar with a back button, a text field, a hint and a clear icon. The field shows
     * inputText as given and reports edits through onValueChange, so the caller owns the text.
     * wholeText is a local copy used only to choose between hint and clear icon. The
     * LaunchedEffect keyed on inputText resyncs it whenever new text is passed: after typing "ab",
     * wholeText becomes "ab" and the clear icon appears.
     */
    @Composable
    fun TitleBar(
        hint: String = "搜索位置",
        inputText: String,
        onValueChange: (String) -> Unit, onSearch: () -> Unit,
        onBackClick: () -> Unit,
        onClear: (() -> Unit)? = null,
        onFocusChanged: (FocusState) -> Unit
    ) {

        var wholeText by remember {
            mutableStateOf(inputText)
        }

        // Attached to the field's modifier; nothing here requests focus with it, and focus changes
        // are reported through onFocusChanged.
        val focusRequester = remember { FocusRequester() }

        LaunchedEffect(key1 = inputText) {
            wholeText = inputText

        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .height(56.dp)
        ) {

            // 点击返回键
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .width(56.dp)
                    .fillMaxHeight()
                    .clickable { onBackClick() }
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_back_black_common),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
            val textStyle = TextStyle(
                color = Color.Black,
                fontSize = 14.sp
            )
            val value = inputText
            val onValueChange2: (String) -> Unit = {
                onValueChange(it)
            }

            // Focus modifiers come first, then the gray rounded background and the 36dp height.
            // weight(1f) gives the field the row width left after the 56dp back button and the
            // 16dp trailing spacer.
            val modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged(
                    onFocusChanged
                )
                .background(color = colorResource(id = R.color.new_gray), RoundedCornerShape(4.dp))
                .height(36.dp)
                .weight(1f)
            // The keyboard shows a search action, which calls onSearch instead of inserting a
            // newline.
            val keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
            val keyboardActions: KeyboardActions = KeyboardActions(onSearch = {
                onSearch()
            })
            val singleLine = true
            val cursorBrush: Brush = SolidColor(colorResource(id = R.color.colorPrimary))
            // singleLine keeps the text on one line even though maxLines is Int.MAX_VALUE.
            BasicTextField(
                value = value,
                onValueChange = onValueChange2,
                modifier = modifier,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = Int.MAX_VALUE,
                cursorBrush = cursorBrush,
                decorationBox = @Composable { it ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.background(
                            colorResource(id = R.color.transparent),
                            RoundedCornerShape(10.dp)
                        ).fillMaxWidth()
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.padding(start = 10.dp, end = 4.dp)
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_search),
                                contentDescription = "search icon"
                            )
                            Spacer(
                                modifier = Modifier.width(20.dp)
                            )
                            Box(modifier = Modifier.weight(1f)) {
                                // The hint is drawn beneath the inner field in the same Box while
                                // wholeText is empty. it.invoke() draws the editable text itself
                                // and must be called exactly once.
                                if (wholeText.isEmpty()) {

                                    androidx.compose.material.Text(
                                        text = hint,
                                        color = colorResource(id = R.color.grey_777777),
                                        fontSize = 14.sp
                                    )

                                }
                                it.invoke()
                            }
                            if (wholeText.isNotEmpty()) {
                                Spacer(modifier = Modifier.width(4.dp))
                                Image(painter = painterResource(id = R.mipmap.icon_clear_grey),
                                    contentDescription = "clear",
                                    modifier = Modifier.size(18.dp).clickable {
                                        // Clearing empties wholeText at once, so the hint shows,
                                        // but the field still shows inputText until onClear leads
                                        // the caller to pass new text. With a null onClear, only
                                        // the local copy is cleared.
                                        wholeText = (""); onClear?.invoke()
                                    })
                            }
                        }


                    }

                }
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

}
