/*
 * Draws routes on a map implementation that is chosen on first use and reached through
 * MapViewAbstractLayer, and manages the route map's style. Each draw stores its settings in
 * drawParameters, removes old markers, draws the line and optional start and end markers, then
 * moves the camera after a short delay. The saved style name from LocalCacheManager picks the
 * initial style. A dialog can switch styles, save the chosen one, and on Mapbox redraw the stored
 * route or run a caller's callback.
 */
package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util

import android.content.Context
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.AmapMap
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

open class MapHelper(
    protected val context: Context,
    protected val callback: MapEventsCallback? = null,
    protected val mapLayerType: String? = null
) {

    val scope = CoroutineScope(Dispatchers.Main)

    data class DrawParameters(
        var locationLists: List<Location> = emptyList(),
        var isShowStart: Boolean = true,
        var startPointRes: Int = R.mipmap.start_dot,
        var isShowEnd: Boolean = true,
        var endPointRes: Int = R.mipmap.end_mark,
        var isAnimateCamera: Boolean = true,
        var bottomPadding: Double = 100.0,
        var topPadding: Double = 0.0
    )

    /**
     * Built once on first access. A non-null mapLayerType wins, and unknown values fall back to
     * Mapbox. Without one, Util.isGlobal() picks Mapbox, else AmapMap. For example, "TDT" gives
     * TdtMapImplement, and null with isGlobal false gives AmapMap.
     */
    val mapInterface: MapViewAbstractLayer by lazy {
        return@lazy when {
            mapLayerType != null -> {
                when (mapLayerType) {
                    "GaoDeAMap" -> {
                        AmapMap(context, callback)
                    }

                    "Mapbox" -> {
                        MapboxMapImplement(context, callback)
                    }

                    "TDT" -> {
                        TdtMapImplement(context, callback)
                    }

                    else -> {
                        MapboxMapImplement(context, callback)
                    }
                }
            }


            Util.isGlobal() -> {
                MapboxMapImplement(context, callback)
            }

            else -> {
                AmapMap(context, callback)
            }
        }
    }

    /**
     * Holds the last route and its options. draw(imageId) reads only this, so assigning it and
     * calling draw() repeats the route, as the style dialog does.
     */
    var drawParameters = DrawParameters()

    /**
     * runBlocking blocks the calling thread until the style list loads. A saved name with no
     * match, or no saved name, falls back to the first style. first() throws if the list is empty.
     */
    private val localMapStyle: MapStyleBean by lazy {
        val allMapStyleList = runBlocking {
            mapInterface.getAllMapStyleList()
        }

        val sp = LocalCacheManager.getInstance().getMapStyleNameFromSpForRoute()
        if (sp.isNotEmpty()) {
            allMapStyleList.find { it.styleName == sp } ?: allMapStyleList.first()
        } else {
            allMapStyleList.first()
        }
    }

    /**
     * Marks the entry matching the saved style as selected so the dialog opens with it
     * highlighted. The lazy delegate builds the dialog once, so later opens reuse this instance
     * and its initial selection.
     */
    private val selectMapModeDialog: SelectMapModeDialog by lazy {

        val allMapStyleList = runBlocking {
            mapInterface.getAllMapStyleList()
        }

        allMapStyleList.find { it.styleName == localMapStyle.styleName }?.apply {
            this.isSelected = true
        }

        SelectMapModeDialog.newInstance(ArrayList(allMapStyleList), false)
    }

    /**
     * 绘制路线
     */
    internal fun draw(imageId: Int? = null) {
        // Clears earlier markers so a redraw does not leave start and end marks from a previous
        // route.
        mapInterface.removeAllMarkers()
        mapInterface.drawLine(drawParameters.locationLists, imgId = imageId)
        // first() and last() throw on an empty locationLists. A single location puts both markers
        // on the same point.
        if (drawParameters.isShowStart) {
            mapInterface.addMarker(
                drawParameters.locationLists.first(),
                BitmapFactory.decodeResource(context.resources, drawParameters.startPointRes)
            )
        }

        if (drawParameters.isShowEnd) {
            mapInterface.addMarker(
                drawParameters.locationLists.last(),
                BitmapFactory.decodeResource(context.resources, drawParameters.endPointRes)
            )
        }

        // The camera move runs 100 ms later and reads drawParameters then, so a new draw within
        // that window has its parameters used instead.
        MainScope().launch {
            // 稍作延迟后再移动相机
            delay(100)
            if (drawParameters.isAnimateCamera) {
                mapInterface.animateCameraToBound(
                    drawParameters.locationLists,
                    top = drawParameters.topPadding,
                    bottom = drawParameters.bottomPadding
                )
            }

        }
    }

    /**
     * 绘制路线
     * @param locationLists Location list
     * @param isShowStart Boolean Show start point or not
     * @param startPointRes Int @DrawableRes
     * @param isShowEnd Boolean
     * @param endPointRes Int
     * @param isAnimateCamera Boolean
     * @param bottomPadding Double
     * @param topPadding Double
     */
    fun draw(
        locationLists: List<Location>,
        isShowStart: Boolean = true,
        startPointRes: Int = R.mipmap.start_dot,
        isShowEnd: Boolean = true,
        endPointRes: Int = R.mipmap.end_mark,
        isAnimateCamera: Boolean = true,
        bottomPadding: Double = 100.0,
        topPadding: Double = 100.0,
        imgId: Int? = null
    ) {
        // Here topPadding defaults to 100.0, but DrawParameters defaults it to 0.0, so a route set
        // only through drawParameters gets no top padding.
        drawParameters = DrawParameters(
            locationLists = locationLists,
            isShowStart = isShowStart,
            startPointRes = startPointRes,
            isShowEnd = isShowEnd,
            endPointRes = endPointRes,
            isAnimateCamera = isAnimateCamera,
            bottomPadding = bottomPadding,
            topPadding = topPadding
        )
        draw(imgId)
    }

    fun enableMyLocation() {
        mapInterface.setMyLocationEnabled()
    }

    fun init(
        // 默认查找本地保存的地图 样式
        style: MapStyleBean = localMapStyle,
        marginTop: Float = 0f
    ) {
        // The default style argument is evaluated before launch. On first call it may block the
        // thread through localMapStyle.
        scope.launch {
            mapInterface.setMapStyle(style)
            mapInterface.setCompressMargin(marginTop)
        }
    }
    open fun showMapModeDialog(supportFragmentManager: FragmentManager, onFinish: (() -> Unit)? = null) {
        scope.launch {
            // The handler is reassigned on each open so it captures the current onFinish and
            // fragment context.
            selectMapModeDialog.onMapStyleItemClick = {
                LogUtils.d("地图的样式 mapStyleBean = $it")
                scope.launch {
                    val isSuccess = mapInterface.setMapStyle(it)
                    // The name is saved only when the switch succeeds, so a failed change keeps
                    // the previous saved style.
                    if (isSuccess) {
                        LocalCacheManager.getInstance().saveMapStyleNameToSpForRoute(it.styleName)

                        // Only the Mapbox implementation redraws after a style change. A given
                        // onFinish replaces the default redraw of the stored route, and for other
                        // maps onFinish is not called.
                        if (mapInterface is MapboxMapImplement) {
                            // mapbox 需要重新绘制
                            onFinish.run {
                                if (this == null) {
                                    this@MapHelper.draw()
                                } else {
                                    invoke()
                                }
                            }
                        }
                    }
                }
            }

            selectMapModeDialog.show(supportFragmentManager, "")
        }
    }

}
