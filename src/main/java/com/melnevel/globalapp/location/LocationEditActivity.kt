/*
 * Shows a full-screen map with a marker fixed at its centre, a title bar with back and search
 * entries, and the point's editable name, address and save button. onCreate sets up the
 * transparent status bar and the map helper, then reads the point name, point count and point from
 * the launching intent. It either centres the camera on the given point or asks the view model for
 * the current position. Each camera move reaches onCameraMoved, which runs a debounced place
 * lookup through placeSearchLayer. A place picked in LocationSearchActivity returns through
 * locationEditActivityLauncher and recentres the camera.
 */
package com.melnevel.globalapp.location

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRedButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationEditActivity : BaseActivity<LocationEditViewModel>() {

    companion object {
        private const val TAG = "LocationEditActivity"
    }

    //监听地图的滑动事件的job
    private var getSearchResultByLocationJob: Job? = null
    /**
     * The lazy initializer has no locking, which holds while every access, from onCreate and from
     * the composed map view, happens on the main thread; the first access builds the helper with a
     * LocationEditMapEventsCallback bound to this activity.
     */
    internal val mapHelper: LifecycleMapHelper by lazy(LazyThreadSafetyMode.NONE) {
        LifecycleMapHelper(this, callback = LocationEditMapEventsCallback(this))
    }

    /**
     * Picked once, on first lookup: MapBoxSearchImplement when Util.isGlobal() is true, otherwise
     * AMapSearchImplement, which is given this activity.
     */
    private val placeSearchLayer: PlaceSearchLayer by lazy {
        if (Util.isGlobal())
            MapBoxSearchImplement()
        else
            AMapSearchImplement(this)
    }
    /**
     * Registered in a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires.
     */
    private val locationEditActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        LogUtils.d("LocationEditActivity activity result back  = ${result}.resultCode")
        // Any other result code, such as the user backing out of the search screen, leaves the
        // camera where it is.
        if (result.resultCode == RESULT_OK) {
            // 在这里处理返回结果
            val data: Intent? = result.data
            // The safe cast yields null when the extra is missing or is not a Location, and then
            // the camera is not moved.
            val locationPoint = data?.getSerializableExtra("LOCATION_POINT") as? Location
            if (locationPoint != null) {
                moveCameraToCenter(locationPoint)
            }
        }
    }


    /**
     * Stacks the point name field and the current address (via SheetContent) above the red save
     * button; the caller decides what saving does through onClick.
     */
    @Composable
    fun BottomButton(
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.white))
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp)
        ) {
            // collectAsState makes this composable recompose each time the view model publishes a
            // new address.
            val address = viewModel.selectedAddressState.collectAsState()
            SheetContent(address.value)
            val textStyle = TextStyle(
                color = Color(0xFFFFFFFF), fontSize = 16.sp, fontWeight = FontWeight.Medium
            )

            CommonRedButton(
                { onClick() }, getString(R.string.save), textStyle,
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                isDisable = true
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * The sheet's expand gestures stay enabled, but with zero peek height and empty sheet content
     * there is nothing to drag.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ContentView(
        state: BottomSheetScaffoldState,
        modifier: Modifier = Modifier,
        manager: FocusManager
    ) {
        // The sheet has zero peek height and no content, so nothing is shown in it. The address
        // and save button are drawn below the map by LocationEditContent.
        BottomSheetScaffold(
            sheetContent = {
            },
            modifier = modifier,
            scaffoldState = state,
            sheetGesturesEnabled = true,
            sheetShape = RoundedCornerShape(
                topStart = 8.dp, topEnd = 8.dp
            ),
            sheetPeekHeight = 0.dp,
            content = {
                // The marker is centred over the map, on the camera target that onCameraMove reports.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // AndroidView calls the factory once, so the same map view from
                    // mapHelper.mapInterface stays in place across recompositions; the lifecycle
                    // overrides below drive that same interface.
                    AndroidView(factory = { mapHelper.mapInterface.getView() }, modifier = Modifier.fillMaxSize())
                    Image(painter = painterResource(id = R.mipmap.initial_marker), contentDescription = "marker")
                }
            }
        )
    }


    /**
     * Shows the point name as a tappable field and, below it, a small location icon next to the
     * given address.
     */
    @Composable
    private fun SheetContent(address: String) {
        return Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(
                    color = Color(0xffffffff), shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // Tapping opens the input dialog seeded with the current name and capped at 12
                // characters; only the first callback argument, the new text, is stored back into
                // the view model.
                TextField(inputText = viewModel.locationPointText, onclick = {
                    showInputTextDialog(
                        value = viewModel.locationPointText,
                        title = getString(R.string.location_point),
                        maxLength = 12
                    ) { text, _, _ ->
                        viewModel.locationPointText = text
                    }
                })
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_location_36_36),
                        contentDescription = "location icon",
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = address,
                        color = colorResource(id = R.color.black),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * The modifier order matters: the white background is drawn unclipped first, then clip rounds
     * only the grey fill, so white shows in the 5 dp corners; clicks anywhere on the row run
     * onclick when it is non-null.
     */
    @Composable
    private fun TextField(inputText: String = "", onclick: (() -> Unit)? = null) {
        return Row(
            modifier = Modifier
                .background(color = colorResource(id = R.color.white))
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.new_gray))
                .clickable {
                    onclick?.invoke()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the text take all width left after the spacers and icon, so the
                // edit icon stays at the right end.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp), contentAlignment = Alignment.CenterStart
                ) {
                    Text(text = inputText, color = colorResource(id = R.color.black), fontSize = 18.sp)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(id = R.mipmap.icon_edit_title),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
    }

    /**
     * hint 提示
     */
    @Composable
    fun TitleBar(
        hint: String = getString(R.string.search_location),
        onBackClick: () -> Unit
    ) {
        // The window draws behind the status bar (see transparentStatusBar), so the top padding
        // equals the status bar height converted to dp, keeping the 36 dp row below it.
        Row(
            modifier = Modifier
                .background(colorResource(R.color.transparent))
                .padding(top = px2dip(LocationEditActivity@ this, getStatusBarHeight(LocationEditActivity@ this)).dp)
                .fillMaxWidth()
                .height(36.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(36.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(color = colorResource(id = R.color.white))
                    .clickable { onBackClick() },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_back_black_common),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
            // Tapping the search box opens LocationSearchActivity with the current name and
            // location; its answer comes back to locationEditActivityLauncher.
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable {
                        //click to search
                        val intent = Intent(this@LocationEditActivity, LocationSearchActivity::class.java)
                        intent.putExtra("LOCATION_POINT_NAME", viewModel.locationPointText)
                        intent.putExtra("LOCATION_POINT", viewModel.location)
                        locationEditActivityLauncher.launch(intent)
                    }
                    .background(color = colorResource(id = R.color.white)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(id = R.mipmap.icon_search_black), contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    Text(text = hint, color = colorResource(id = R.color.color_909198), fontSize = 14.sp)
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            Spacer(modifier = Modifier.width(16.dp))
        }

    }

    /**
     * The view model looks up the current position using the map interface and reports it through
     * the callback, which centres the camera there; the call runs in lifecycleScope, so it is
     * cancelled once the activity is destroyed.
     */
    internal fun initLocation() {
        lifecycleScope.launch {
            viewModel.getCurrentLocation(
                this@LocationEditActivity,
                mapHelper.mapInterface
            ) { location ->
                moveCameraToCenter(location)
            }
        }
    }

    /**
     * Zoom defaults to 15.0; a caller may pass null, which is handed on to moveCameraTo unchanged.
     */
    private fun moveCameraToCenter(location: Location, zoom: Double? = 15.0) {
        mapHelper.mapInterface.moveCameraTo(
            location,
            zoom
        )
    }

    /**
     * Divides by density and adds 0.5 before truncating, so the result is rounded; for example, 63
     * px at density 2.625 gives 24 + 0.5 = 24.5, which becomes 24 dp.
     */
    private fun px2dip(context: Context, pxValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * Does nothing below API 23. Here light = true means light status bar icons, so the
     * LIGHT_STATUS_BAR flag is cleared; false sets the flag for dark icons.
     */
    private fun setStatusBarTextColor(window: Window, light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var systemUiVisibility: Int = window.decorView.systemUiVisibility
            if (light) {
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                // add light status bar flag
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.decorView.systemUiVisibility = systemUiVisibility
        }
    }


    /**
     * Makes the status bar transparent and lets the layout extend underneath it, keeping the flags
     * already present on the decor view.
     */
    private fun transparentStatusBar(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var option = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = option
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        // Night mode gives light icons over the dark content; any other mode, including an
        // undefined one, gives dark icons.
        val nightMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val light: Boolean = nightMode == Configuration.UI_MODE_NIGHT_YES
        setStatusBarTextColor(window, light)
    }

    /**
     * Draws a 40 dp white rounded square with a 22 dp image, padded 16 dp from the end and bottom.
     */
    @Composable
    fun MapActionIcon(showLine: Boolean = true,
                      @DrawableRes imgResId: Int,
                      enabled: Boolean = true,
                      onClick: () -> Unit) {
        Box(modifier = Modifier.padding(end = 16.dp, bottom = 16.dp), contentAlignment = Alignment.TopStart) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(shape = RoundedCornerShape(3.dp))
                    .background(color = colorResource(id = R.color.white)),
                contentAlignment = Alignment.Center
            ) {
                // Only the 22 dp image takes clicks, not the whole square, and only while enabled
                // is true.
                Image(painter = painterResource(id = imgResId),
                    contentDescription = "",
                    modifier = Modifier
                        .size(22.dp)
                        .clickable(enabled = enabled) {
                            onClick()
                        })
            }
        }
    }

    /**
     * Reads the platform's status_bar_height dimension and returns it in pixels; TitleBar converts
     * it with px2dip.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }


    /**
     * Resolves the viewModels delegate at once so BaseActivity receives the activity-scoped
     * instance.
     */
    override fun initViewModel(): LocationEditViewModel {
        return viewModels<LocationEditViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Debounces lookups: each move cancels the pending job and starts a new one that waits 500 ms.
     * Moves at 0 ms and 200 ms run a single search at 700 ms for the 200 ms position, and a
     * further move at 900 ms searches again at 1400 ms.
     */
    fun onCameraMoved(context: Context, location: Location) {
        LogUtils.d("LocationEditActivity onCameraMoved = $location")
        getSearchResultByLocationJob?.cancel()
        // The job runs on Dispatchers.Default, off the main thread, and belongs to lifecycleScope,
        // so destroying the activity also cancels a pending search.
        getSearchResultByLocationJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(500)
            viewModel.getSearchResultByLocation(
                context,
                placeSearchLayer,
                location
            )
        }
    }

    /**
     * The order matters: the status bar and the map helper are prepared before the intent's point
     * is converted through mapHelper.mapInterface and the camera is moved, and the Compose content
     * is set last.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = window
        transparentStatusBar(window)
        // The helper is initialised, handed the saved state, and then registered as a lifecycle
        // observer, before any use of mapInterface below.
        mapHelper.init()
        mapHelper.onCreate(savedInstanceState)
        lifecycle.addObserver(mapHelper)
        viewModel.locationPointText = intent.getStringExtra("LOCATION_POINT_NAME") ?: ""
        // The count of existing points plus one gives this point's number, e.g.
        // LOCATION_POINT_SIZE 2 gives 3; with no extra it is 1.
        viewModel.locationSize = intent.getIntExtra("LOCATION_POINT_SIZE", 0) + 1

        val locationPoint = intent.getSerializableExtra("LOCATION_POINT") as? Location
        // A missing or non-Location extra leaves encryptLocation null; otherwise the point goes
        // through encrypt with the map interface, and the result is what the camera is moved to.
        val encryptLocation = locationPoint?.encrypt(mapHelper.mapInterface)
        //如果没有location 就显示号码
        val shouldLocate = viewModel.locationPointText.isEmpty()
        // An empty name makes the screen locate the user even when a point was passed, and it also
        // gets a default name such as the location_point string followed by 3. A named entry with
        // no usable point locates too, but keeps its name.
        if (shouldLocate || encryptLocation == null) {
            if (shouldLocate) {
                viewModel.locationPointText = getString(R.string.location_point) + viewModel.locationSize
            }
            initLocation()
        } else {
            moveCameraToCenter(encryptLocation)

        }
        // The UI is composed by LocationEditContent, which receives this activity and so can call
        // the composables and state defined here.
        setContent {
            QiWuTheme {
                LocationEditContent(this@LocationEditActivity).Content()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map interface is torn down after the base class finishes its own destroy work.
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map helper adds its own saved state to the same bundle, which onCreate hands back to
        // mapHelper.onCreate.
        mapHelper.onSaveInstanceState(outState)
    }
}
