/*
 * Lets the user pick a place on a map: a marker image is drawn over the center of the map view,
 * and the address list and selected address shown beneath it come from the view model. onCreate
 * sets up the map helper, then centers the camera on the point passed in the intent or on the
 * current location, and finally sets the Compose content. onCameraMoved runs a place search for a
 * location through placeSearchLayer, and moveTo recenters the camera and records the chosen
 * address. The list rows and the map area clear the focus of the title bar's search field when
 * touched, and the map's pause, resume and destroy events are forwarded from the activity's own
 * lifecycle callbacks.
 */
package com.melnevel.globalapp.location

import android.os.Bundle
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
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRedButton
import kotlinx.coroutines.launch

/**
 * The screen's state is held by LocationSearchViewModel, which the composables read directly
 * through the base class's viewModel property rather than taking it as a parameter.
 */
class LocationSearchActivity : BaseActivity<LocationSearchViewModel>() {
    companion object {
        /**
         * Intent extra keys; onCreate reads only LOCATION_POINT_NAME and LOCATION_POINT, so the
         * other keys are not read by the code here.
         */
        const val LOCATION_POINT_MANAGER = "LOCATION_POINT_MANAGER"
        const val LOCATION_POINT = "LOCATION_POINT"
        const val LOCATION_POINT_SIZE = "LOCATION_POINT_SIZE"
        const val LOCATION_POINT_NAME = "LOCATION_POINT_NAME"
        private const val TAG = "LocationSearchActivity"
    }

    /**
     * Created on first use without synchronization, which is enough while it is only touched from
     * the main thread, as in every call here; the helper receives a LocationMapEventsCallback
     * built around this activity.
     */
    val mapHelper by lazy(LazyThreadSafetyMode.NONE) {
        LifecycleMapHelper(this, callback = LocationMapEventsCallback(this))
    }

    /**
     * Chosen once, on first access: MapBoxSearchImplement when Util.isGlobal() is true, otherwise
     * AMapSearchImplement bound to this activity, and every later search reuses the same instance.
     */
    val placeSearchLayer: PlaceSearchLayer by lazy {
        if (Util.isGlobal()) {
            MapBoxSearchImplement()
        } else {
            AMapSearchImplement(this@LocationSearchActivity)
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun ContentView(
        state: BottomSheetScaffoldState,
        modifier: Modifier = Modifier,
        manager: FocusManager,
        onSearchItemClick: (SearchResultBean) -> Unit
    ) {
        // The sheet content is empty and its peek height is 0 dp, so the scaffold serves only as a
        // container and the list is laid out in the main body instead.
        BottomSheetScaffold(
            modifier = modifier,
            sheetContent = { },
            scaffoldState = state,
            sheetGesturesEnabled = true,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetPeekHeight = 0.dp
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The map area has a fixed height of 254 dp. The touch filter returns false, so
                // the event is not consumed and the map still receives pans and zooms after focus
                // is cleared.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(254.dp)
                        .pointerInteropFilter(onTouchEvent = {
                            // touching the map drops the search field's focus
                            manager.clearFocus()
                            false
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // ContentViewMapView is handed this activity and used as the view factory, so
                    // the map view is created when the AndroidView first enters composition.
                    AndroidView(factory = ContentViewMapView(this@LocationSearchActivity), modifier = Modifier.fillMaxSize())
                    // Centered over the map with Alignment.Center, so the marker always sits on
                    // the camera's center point while the map moves beneath it.
                    Image(painter = painterResource(id = R.mipmap.initial_marker), contentDescription = "marker")
                }
                // These values are read during composition and passed down as plain values, so
                // SheetContent sees whatever the view model holds at the time this scope
                // recomposes.
                val selectedAddress = viewModel.selectedAddressState
                val listTitle = viewModel.listTitleState
                val dataList = viewModel.searchListState
                SheetContent(selectedAddress, listTitle, dataList, manager) { onSearchItemClick(it) }
            }
        }
    }

    /**
     * Renders a header with the point's name and the selected address, a divider, and then either
     * the titled result list or a no-data placeholder when dataList is empty.
     */
    @Composable
    private fun SheetContent(
        selectedAddress: String,
        listTitle: String,
        dataList: List<SearchResultBean>,
        manager: FocusManager,
        onClick: (SearchResultBean) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 16.dp, end = 16.dp)
                .background(
                    color = Color(0xFFFFFFFF), shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the name taken from the LOCATION_POINT_NAME extra, which is an empty
                // string when the extra is missing.
                TextField(viewModel.locationPointText)
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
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
            Spacer(modifier = Modifier.height(4.dp))
            TabRowDefaults.Divider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
            // The title and the list appear only when there is at least one result, so an empty
            // search hides listTitle as well.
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
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Each bean gets its own row composable, so every row keeps its own remembered
                    // interaction source and press colour.
                    items(dataList) { bean ->
                        SearchListComposes(manager, onClick, bean)
                    }
                }
            } else {
                // The no-data placeholder is a 240 by 240 dp image above the localized no_data
                // string.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.padding(top = 10.dp),
                        verticalArrangement = Arrangement.Top,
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

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun SearchListComposes(
        manager: FocusManager, onClick: (SearchResultBean) -> Unit, bean: SearchResultBean
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // ButtonState is rebuilt on each recomposition: white by default, and new_gray while the
        // collected press state is true, so the row is recoloured for as long as the finger is
        // down.
        var state = ButtonState(R.color.white)
        if (interactionSource.collectIsPressedAsState().value) {
            state = ButtonState(R.color.new_gray)
        }
        // Indication is null, so the background colour set from ButtonState is the only press
        // feedback. The touch filter clears focus without consuming the event, which lets the
        // clickable still receive the tap and call onClick with this row's bean.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .pointerInteropFilter(onTouchEvent = {
                    manager.clearFocus()
                    false
                })
                .clickable(interactionSource = interactionSource, indication = null,
                    onClick = { onClick(bean) })
                .background(colorResource(id = state.buttonColor)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_location_36_36),
                contentDescription = "location icon",
                modifier = Modifier.height(22.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = bean.detailAddress,
                color = colorResource(id = R.color.color_242328),
                fontSize = 14.sp,
                maxLines = 2
            )
        }
    }

    /**
     * Full-width confirm button with 8 dp of top padding plus an 8 dp spacer above it and a 16 dp
     * spacer below; the click is passed through unchanged to the caller's lambda.
     */
    @Composable
    fun BottomButton(onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.white))
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // Arguments after text are positional, so their order must match CommonRedButton's
            // parameter list: text style, then modifier, then the trailing true.
            CommonRedButton(
                onClick = { onClick() },
                text = getString(R.string.ok),
                TextStyle(
                    color = Color(0xFFFFFFFF), fontSize = 16.sp, fontWeight = FontWeight.Medium
                ),
                Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                true
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Read-only label despite its name; it shows a single line of text and accepts no input.
     */
    @Composable
    private fun TextField(inputText: String = "") {
        // remember keeps only the first inputText, so the LaunchedEffect keyed on inputText is
        // what copies later values into the local state.
        var text by remember { mutableStateOf(inputText) }
        LaunchedEffect(inputText) {
            text = inputText
        }
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text, color = colorResource(id = R.color.color_242328), fontSize = 18.sp, maxLines = 1
            )
        }
    }

    /**
     * Search bar made of a 56 dp back button and a text field that fills the remaining width.
     * Typed text goes out through onValueChange, and the keyboard's Search action calls onSearch.
     */
    @Composable
    fun TitleBar(
        hint: String = getString(R.string.search_location),
        inputText: String,
        onValueChange: (String) -> Unit,
        onSearch: () -> Unit,
        onBackClick: () -> Unit,
        onClear:(()->Unit)?=null,
        onFocusChanged:(FocusState)->Unit
    ) {
        // Local mirror of inputText, kept in sync by the effect below; the hint and the clear icon
        // follow this copy, while the field itself displays inputText.
        var text by remember { mutableStateOf(inputText) }
        val focusRequester = remember{ FocusRequester() }
        LaunchedEffect(inputText) {
            text = inputText
        }
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(56.dp)
                    .fillMaxHeight()
                    .clickable { onBackClick() }, contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_back_black_common),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp, 24.dp)
                )
            }
            // The field is controlled: it shows inputText and only reports edits, so the caller
            // must feed the new value back in as inputText or typing will not appear.
            BasicTextField(
                value = inputText,
                onValueChange = { onValueChange(it) },
                textStyle = TextStyle(Color.Black, fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    onSearch()
                }),
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        onFocusChanged(it)
                    }
                    .background(colorResource(R.color.new_gray), RoundedCornerShape(4.dp))
                    .height(36.dp)
                    .weight(1f),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(R.color.colorPrimary)),
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The hint and innerTextField share one Box, so the hint is drawn
                        // underneath the field's text area.
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                            // hint is shown while nothing has been typed
                            if (text.isEmpty()) {
                                Text(text = hint, color = Color.Gray, fontSize = 14.sp)
                            }
                            innerTextField()
                        }
                        // The clear icon shows only when there is text and the caller supplied
                        // onClear, so passing null hides it entirely.
                        if (text.isNotEmpty() && onClear != null) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "clear",
                                modifier = Modifier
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

    /**
     * A null zoom is passed straight to moveCameraTo; onCreate passes 15.0 only when it opens at a
     * point given in the intent.
     */
    fun moveCameraToCenter(location: Location, zoom: Double? = null) {
        mapHelper.mapInterface.moveCameraTo(location, zoom)
    }

    /**
     * Centers the camera with no zoom argument and stores the bean's detailAddress as the selected
     * address shown under the title.
     */
    fun moveTo(location: Location, it: SearchResultBean) {
        moveCameraToCenter(location)
        viewModel.setSelectedAddress(it.detailAddress)
    }

    /**
     * Returns false for the base class's Bluetooth-error check instead of the inherited answer.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    /**
     * The viewModels delegate gives a ViewModel scoped to this activity, so the same instance is
     * returned again after a configuration change.
     */
    override fun initViewModel(): LocationSearchViewModel {
        return viewModels<LocationSearchViewModel>().value
    }

    /**
     * Runs the location-based search in lifecycleScope, so a search still pending when the
     * activity is destroyed is cancelled.
     */
    fun onCameraMoved(location: Location) {
        lifecycleScope.launch {
            viewModel.getSearchResultByLocation(this@LocationSearchActivity,placeSearchLayer, location)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is initialised and given the saved state before it is registered as a
        // lifecycle observer and before any camera move below calls mapInterface.
        mapHelper.init()
        mapHelper.onCreate(savedInstanceState)
        this@LocationSearchActivity.lifecycle.addObserver(mapHelper)
        // Must be set before the check below, which needs both a non-empty name and a location to
        // use the passed point.
        viewModel.locationPointText = intent.getStringExtra(LOCATION_POINT_NAME) ?: ""
        // The safe cast gives null when the extra is missing or is not a Location, which sends
        // control to the current-location branch.
        val location = intent.getSerializableExtra(LOCATION_POINT) as? Location
        // For example, a name of "Home" with a Location extra centers there at zoom 15; an empty
        // name, even with a location, falls back to the device's current position.
        if (viewModel.locationPointText.isNotEmpty() && location != null) {
            moveCameraToCenter(location, 15.0)
        } else {
            // The current-location lookup runs asynchronously, and its callback centers the camera
            // with no explicit zoom.
            lifecycleScope.launch {
                viewModel.getCurrentLocation(this@LocationSearchActivity, mapHelper.mapInterface) { currentLocation ->
                    moveCameraToCenter(currentLocation)
                }
            }
        }
        // The whole UI is built by LocationSearchActivityOnCreateContent, which is given this
        // activity; its result is invoked as a composable inside QiWuTheme.
        setContent {
            QiWuTheme {
                LocationSearchActivityOnCreateContent(this@LocationSearchActivity)()
            }
        }
    }

    /**
     * Forwards the destroy event to the map after the base class has handled it; onPause and
     * onResume below forward the same way.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapHelper.mapInterface.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapHelper.mapInterface.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper.mapInterface.onResume()
    }

    /**
     * Lets the map helper add its own state to the bundle that is later passed back through
     * mapHelper.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper.onSaveInstanceState(outState)
    }

    /**
     * Holds a colour resource id, not a colour value; the row converts it with colorResource.
     */
    data class ButtonState(var buttonColor:Int)
}
