/*
 * Shows one segment's route on a full-screen map: it loads the segment's details and track file,
 * turns the track into locations with running distance, and draws the route with start and end
 * markers. The user can recenter the map or pick another map style. onCreate starts an initData
 * coroutine, sets up the map, applies the stored style once the activity resumes, and builds a
 * Compose screen that holds the map view, a toolbox and a back button. Loaded data is shared
 * through the view model's segmentDetailBean, segmentLocations and isRequesting, and the
 * activity's lifecycle callbacks are passed on to mapInterface.
 */
package com.melnevel.globalapp.segment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GsonHelper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.AmapMap
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.nio.charset.Charset

class SegmentMapActivity : BaseActivity<SegmentMapViewModel>() {


    companion object {
        const val SEGMENT_ID = "segment_id"
        const val RIDE_ID = "ride_id"
        const val MEMBER_ID = "MEMBER_ID"
        const val SEGMENT_MEMBER_ID = "segment_member_id"


        /**
         * The option lambda runs on the new Intent before it is started, so callers put extras
         * such as SEGMENT_ID there.
         */
        fun jump(activity: Activity, option: (Intent) -> Unit) {
            Intent(activity, SegmentMapActivity::class.java).apply(option).run {
                activity.startActivity(this)
            }
        }
    }


    /**
     * Built lazily, once per activity, from Util.isGlobal(): MapboxMapImplement when it is true,
     * otherwise AmapMap, each given this activity.
     */
    val mapInterface: MapViewAbstractLayer by lazy { if (Util.isGlobal()) MapboxMapImplement(this) else AmapMap(this) }

    /**
     * runBlocking blocks the calling thread until the style list returns. If no name is stored, or
     * the stored name matches no style, the first style is used, and first() throws if the list is
     * empty.
     */
    private val localMapStyle: MapStyleBean by lazy {
        val fetchAllMapStyleList = runBlocking { mapInterface.getAllMapStyleList() }
        val mapStyleNameFromSp = LocalCacheManager.getInstance().getMapStyleNameFromSpForRoute()
        if (mapStyleNameFromSp.isNotEmpty()) {
            fetchAllMapStyleList.find { it.styleName == mapStyleNameFromSp } ?: fetchAllMapStyleList.first()
        } else {
            fetchAllMapStyleList.first()
        }
    }

    /**
     * Marks the stored style as selected in a newly fetched list so the dialog opens on the
     * current choice. Reading this also forces localMapStyle. Because the dialog is built once,
     * later style changes do not move that selection flag.
     */
    val selectMapModeDialog: SelectMapModeDialog by lazy {
        val fetchAllMapStyleList = runBlocking { mapInterface.getAllMapStyleList() }
        fetchAllMapStyleList.find { it.styleName == localMapStyle.styleName }?.let {
            it.isSelected = true
        }
        SelectMapModeDialog.newInstance(
            ArrayList(fetchAllMapStyleList), false
        )
    }

    /**
     * A null list draws nothing, while an empty list makes first() throw. The camera fit leaves
     * 400dp of padding at the bottom, and both marker bitmaps are decoded again on every call.
     */
    fun drawLine(locationList: List<Location>?) {
        val startMarker = BitmapFactory.decodeResource(resources, R.mipmap.start_green)
        val endMarker = BitmapFactory.decodeResource(resources, R.mipmap.end_mark)
        if (locationList != null) {
            mapInterface.addMarker(locationList.first(), startMarker)
            mapInterface.addMarker(locationList.last(), endMarker)
            mapInterface.drawLine(
                locationList,
                "#FF3C1F",
                R.mipmap.map_arror
            )
            mapInterface.moveCameraToBound(
                locationList,
                bottom = SizeUtils.dp2px(400f).toDouble()
            )
        }
    }

    /**
     * isRequesting is set to true before the work and false after it. The outer runCatching
     * absorbs any exception thrown inside, so the false post is still reached.
     */
    private suspend fun initData(
        segmentId: String,
        rideId: Int?,
        memberId: Int?
    ) {
        viewModel.isRequesting.postValue(true)
        runCatching {
            // If the request fails or has no body, the inner runCatching turns it into null
            // instead of throwing.
            viewModel.segmentDetailBean = withContext(Dispatchers.IO) {
                runCatching {
                    NewApiService.getInstance().getSegmentDetail(
                        segmentId, rideId, memberId
                    ).body()?.data
                }.getOrNull()
            }
            viewModel.selfSegmentRecord = viewModel.segmentDetailBean?.myRankingScore
            val body = withContext(Dispatchers.IO) {
                runCatching {
                    // If the detail or its filePath is missing, the !! throws, the inner
                    // runCatching catches it, and body becomes null.
                    NewApiService.create(15L)
                        .downloadFileByUrlSuspend(viewModel.segmentDetailBean!!.filePath!!).body()?.bytes()
                }.getOrNull()
            }
            // The bytes are decoded with the platform default charset.
            val json = body?.let { String(it, Charset.defaultCharset()) }
            // The first two entries of each Coords row are used as coordinates and the third as
            // altitude. For three points 100 apart and then 50 apart, accumulatedDistance comes
            // out as 0, 100 and 150.
            viewModel.segmentLocations = GsonHelper.convertEntity(json, SegmentLocations::class.java)
                .Coords.let { item ->
                    // cumulative distance along the segment up to each point
                    var d = 0.0
                    // The first point keeps d at 0, and each later point adds its distance from
                    // the point before it.
                    item.mapIndexed { index, it ->
                        if (index != 0) {
                            d += GpsMath.distance(
                                item[index - 1][0], item[index - 1][1],
                                it[0], it[1]
                            )
                        }
                        Location(
                            it[0], it[1],
                            altitude = it[2], accumulatedDistance = d
                        )
                    }
                }.map { it.encrypt(mapInterface) }
            // The line is drawn only after segmentLocations is assigned, and the camera animation
            // that follows ignores any failure.
            if (viewModel.segmentLocations != null) drawLine(viewModel.segmentLocations)
            viewModel.segmentLocations?.let {
                runCatching { mapInterface.animateCameraToBound(it, duration = 300L) }
            }
        }
        viewModel.isRequesting.postValue(false)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setSoftInputMode(1024)

        lifecycleScope.launch {
            // A missing segment id becomes an empty string and is passed on as is.
            val segmentId = intent.getStringExtra(SEGMENT_ID) ?: ""
            // getIntExtra returns 0 when the extra is absent, so 0 is treated as no id and null is
            // sent in its place.
            val rideId = if (intent.getIntExtra(RIDE_ID, 0) == 0) null else intent.getIntExtra(
                RIDE_ID,
                0
            )
            val memberId =
                if (intent.getIntExtra(MEMBER_ID, 0) == 0) null else intent.getIntExtra(MEMBER_ID, 0)


            initData(
                segmentId,
                rideId,
                memberId
            )
        }

        // The map gets its create call before the AndroidView factory below asks for its view.
        mapInterface.onCreate(savedInstanceState)
        // Sets a compress margin of 50f on the map.
        mapInterface.setCompressMargin(50f)

        // Runs the style change only once the activity is resumed. Reading localMapStyle here may
        // run its runBlocking on the main thread.
        lifecycleScope.launchWhenResumed {
            mapInterface.setMapStyle(localMapStyle)
        }

        ComposeView(this).apply {
            setContent {
                val coroutineScope = rememberCoroutineScope()
                // Whenever this content composes and locations are already loaded, the camera is
                // moved to them, and any failure is ignored.
                viewModel.segmentLocations?.let {
                    runCatching {
                        mapInterface.animateCameraToBound(it, duration = 300L)
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.transparent)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.BottomEnd
                        ) {
                            // Embeds the view supplied by mapInterface, filling the box, with
                            // corners clipped to 5dp.
                            AndroidView(factory = {
                                mapInterface.getView()
                            }, Modifier.fillMaxSize().clip(shape = RoundedCornerShape(5.dp)))
                            // The first lambda moves the camera back to the segment's bounds, and
                            // the second opens the style dialog.
                            MapToolBox({
                                coroutineScope.launch {
                                    viewModel.segmentLocations?.let {
                                        mapInterface.animateCameraToBound(
                                            it,
                                            duration = 300L
                                        )
                                    }
                                }
                            }, {
                                coroutineScope.launch {
                                    // The callback is set again on every tap, so the latest
                                    // closure always replaces the earlier one.
                                    selectMapModeDialog.onMapStyleItemClick = { mapStyleBean ->
                                        LogUtils.d("地图的样式 mapStyleBean = $mapStyleBean")
                                        lifecycleScope.launch {
                                            // The style name is saved only when setMapStyle
                                            // returns true. Only the Util.isGlobal() branch draws
                                            // the route again after a style change.
                                            if (mapInterface.setMapStyle(mapStyleBean)) {
                                                LocalCacheManager.getInstance()
                                                    .saveMapStyleNameToSpForRoute(mapStyleBean.styleName)
                                                if (Util.isGlobal()) {
                                                    drawLine(viewModel.segmentLocations)
                                                }
                                            }
                                        }
                                    }
                                    // The dialog is the lazily built selectMapModeDialog instance.
                                    selectMapModeDialog.show(supportFragmentManager, "")
                                }
                            }, enableMapChange = true)
                        }
                        // A 64x92dp top-left area, padded 16dp from the start and 44dp from the
                        // top, holds the back button.
                        Column(
                            modifier = Modifier
                                .background(Color.Transparent)
                                .width(64.dp)
                                .height(92.dp)
                                .padding(start = 16.dp, top = 44.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A 48dp white rounded tile that calls onBackPressed when tapped.
                            Box(
                                modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(4.dp))
                                    .size(48.dp)
                                    .padding(8.dp)
                                    .clickable { this@SegmentMapActivity.onBackPressed() }) {
                                Image(
                                    painter = painterResource(id = R.mipmap.map_back),
                                    contentDescription = "",
                                    Modifier.size(
                                        40.dp, 40.dp
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // The ComposeView becomes the activity's whole content view.
            setContentView(this)
        }
    }

    /**
     * Each lifecycle override calls super first and then passes the same event to mapInterface.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapInterface.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapInterface.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapInterface.onResume()
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the loaded data survives configuration
     * changes.
     */
    override fun initViewModel(): SegmentMapViewModel {
        return ViewModelProvider(this)[SegmentMapViewModel::class.java]
    }

}
