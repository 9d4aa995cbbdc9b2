/*
 * Shows a planned route on a full-screen map. onCreate asks the view model for the route detail,
 * using the id passed in the launch intent, and an observer calls drawLine once that detail is
 * set. drawLine turns the route's track points into Locations and passes each through encrypt with
 * the map interface. It then draws them as a line with an arrow image and adds one marker per
 * auxiliary point. The map's lifecycle follows the activity's resume, pause and destroy callbacks,
 * and a Compose layout hosts the map view, a toolbox whose locate and mode-switch actions redraw
 * the route, and a back button.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AuxiliaryPoint
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.activity.typeMap
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.mvi.core.observeState
import com.melnevel.globalapp.segment.MapToolBox
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * @Description 路书地图
 */
class PlanningRouteMapActivity : BaseActivity<PlanningRouteMapViewModel>() {

    companion object {
        const val ROUTE_ID = "ROUTE_ID"

        /**
         * Builds an explicit intent and lets the caller add extras before starting this screen
         * from the given activity; ROUTE_ID should be put as an Int, because onCreate reads it
         * with getIntExtra.
         */
        fun jump(activity: Activity, option: (Intent) -> Unit) {
            val intent = Intent(activity, PlanningRouteMapActivity::class.java)
            option.invoke(intent)
            activity.startActivity(intent)
        }
    }

    /**
     * Created with this activity at construction, so mapInterface exists before onCreate forwards
     * savedInstanceState to it and before the Compose AndroidView asks it for its view.
     */
    val mapHelper: MapHelper = MapHelper(this)

    override fun onResume() {
        super.onResume()
        mapHelper.mapInterface.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapHelper.mapInterface.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper.mapInterface.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.translucentStatusBar(this, true);
        StatusBarUtils.setStatusTextColor(true, this)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setSoftInputMode(1024)

        lifecycleScope.launch {
            // When ROUTE_ID is absent the default -1 is passed to getRouteDetail unchanged.
            val routeId = intent.getIntExtra(ROUTE_ID, -1)
            viewModel.getRouteDetail(routeId)
        }

        // drawLine reads the current view state rather than the emitted value, so each non-null
        // routeDetailV2 triggers a full redraw of the line and the markers.
        liveDateObserver()
        mapHelper.mapInterface.onCreate(savedInstanceState)
        mapHelper.mapInterface.setCompressMargin(50f)
        // Style is applied only once the activity is resumed; the first read of localMapStyle runs
        // its lazy block here, which blocks the main thread in runBlocking until the style list is
        // returned.
        this.lifecycleScope.launchWhenResumed {
            mapHelper.mapInterface.setMapStyle(localMapStyle)
        }


        val contentView: ComposeView = ComposeView(this).apply {
            this.setContent {
                    Column(modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.transparent))) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // map
                            // mapcontrol
                            Box(modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.BottomEnd) {
                                // 地图
                                AndroidView(factory = {
                                    mapHelper.mapInterface.getView()
                                },
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(5.dp))
                                )
                                // 地图工具
                                MapToolBox(
                                    locateClick = {
                                        drawLine()
                                    },
                                    switchMapModeClick = {
                                        mapHelper.showMapModeDialog(supportFragmentManager, {
                                            // After a map mode is picked in the dialog, the route
                                            // line and the markers are drawn again through the
                                            // same path as the locate button.
                                            drawLine()
                                        })
                                    },
                                    showDrawPolygonTool = true
                                )
                            }
                            // 返回按键
                            Column(modifier = Modifier
                                .background(Color.Transparent)
                                .width(64.dp)
                                .height(92.dp)
                                .padding(start = 16.dp, top = 16.dp + 28.dp),) {
                                // A 48dp white rounded tile, offset 44dp from the top by the
                                // column padding, that calls onBackPressed when tapped.
                                Box(modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(4.dp))
                                    .size(48.dp)
                                    .padding(8.dp)
                                    .clickable(onClick = {
                                        onBackPressed()
                                    })) {
                                    Image(painter = painterResource(id = R.mipmap.map_back),
                                        contentDescription = "", modifier = Modifier.size(40.dp, 40.dp))
                                }
                            }
                        }
                    }
            }
        }
        setContentView(contentView)
    }

    /**
     * Computed once: loads every available style, then picks the one whose styleName equals the
     * saved name. If the saved name is empty or matches none, for example a saved "X" absent from
     * the list, the first style is used, and first() throws if the list is empty.
     */
    private val localMapStyle: MapStyleBean by lazy {
        val styleList = runBlocking {  mapHelper.mapInterface.getAllMapStyleList() }
        val mapStyleNameFromSp = LocalCacheManager.getInstance().mapStyleNameFromSpForRoute
        if (mapStyleNameFromSp.isNotEmpty()) {
            styleList.find { it.styleName == mapStyleNameFromSp } ?: styleList.first()
        }  else {
            styleList.first()
        }
    }

    /**
     * Does nothing when there is no routeDetailV2 yet, and returns early when its tracks are null,
     * so the markers are then not drawn either.
     */
    fun drawLine() {
        viewModel.viewStates.value?.routeDetailV2?.let {
            val tracks = it.routeInfo.tracks ?: return
            val locations = tracks.map { track -> Location(track.latitude, track.longitute) }
            LogUtils.d("地图绘制路书轨迹线 locations = $locations")
            val encryptedLocations = locations.map {
                it.encrypt(mapHelper.mapInterface)
            }
            mapHelper.draw(locationLists = encryptedLocations, imgId = com.melnevel.globalapp.R.mipmap.map_arror)
            // Auxiliary points are renumbered in list order starting at 1, so the list's third
            // point gets index 3 whatever index it arrived with.
            val cyclingAssistancePointList = it.roadBookAuxiliaryPoint.mapIndexed { index, p -> p.copy(index = index + 1) }
            drawingBikeAssistPointsOnTheMap(cyclingAssistancePointList)
        }
    }

    /**
     * 绘制骑行补给点
     */
    private fun drawingBikeAssistPointsOnTheMap(cyclingAssistancePointList: List<AuxiliaryPoint>) {
        // Each point's icon is the first item of its typeMap entry, falling back to the waypoint
        // image when its type has no entry.
        cyclingAssistancePointList.forEach {
            val context = applicationContext
            val resS = typeMap[it.auxiliaryPointType]?.first ?: com.melnevel.globalapp.R.mipmap.waypoint_point
            // 图标缩放后画在两倍高画布的上半部分
            val bitmap = BitmapFactory.decodeResource(context.resources, resS)
            // Side length is dp2px(20f) times 1.3, truncated; if dp2px(20f) returned 60, the icon
            // is 78x78 and the canvas 78x156.
            val scale = 1.3
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap,(SizeUtils.dp2px(20f) * scale).toInt() ,(SizeUtils.dp2px(20f) * scale).toInt(), false)

            // The canvas is twice as tall as the icon and the icon is drawn at 0,0, so its bottom
            // edge lands at the canvas's vertical middle and the lower half stays transparent.
            val layerDrawable = Bitmap.createBitmap((SizeUtils.dp2px(20f) * scale).toInt(),
                (SizeUtils.dp2px(20f) * scale).toInt() * 2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(layerDrawable)
            // 绘制
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)

            // The marker label is the string resource named by the second item of the typeMap
            // entry, or an empty string when the type is not in typeMap.
            val location = Location(it.latitude, it.longitude, typeMap[it.auxiliaryPointType]?.let { pair -> getString(pair.second) } ?: "")
            mapHelper.mapInterface.addMarker(location.encrypt(mapHelper.mapInterface), layerDrawable, iconSize = 1.0)
        }
    }

    /**
     * 监听数据变化
     */
    private fun liveDateObserver() {
        // Subscribes to the routeDetailV2 property of the state; null values are ignored so
        // nothing is drawn before the detail loads.
        viewModel.viewStates.observeState(
            this,
            PlanningRouteDetailViewModel.RouteDetailUiState::routeDetailV2
        ) {
            if (it == null) return@observeState
            LogUtils.d("observeState-- 详情数据 routeDetailV2 = $it")
            drawLine()
        }
    }

    /**
     * The view model is scoped to this activity through ViewModelProvider.
     */
    override fun initViewModel(): PlanningRouteMapViewModel =
        ViewModelProvider(this)[PlanningRouteMapViewModel::class.java]

    override fun isFinishOnBluetoothError() = false
}
