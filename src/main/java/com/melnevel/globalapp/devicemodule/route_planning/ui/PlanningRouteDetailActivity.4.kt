package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AuxiliaryPoint
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RoutesBriefDataResponse
import com.melnevel.globalapp.databinding.ActivityPlanningRouteDetailBinding
import com.melnevel.globalapp.databinding.ShareRoadWatermarkImageBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.activity.typeMap
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RidingAssistancePointAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel.RouteDetailIntent.BrowseOtherPeopleRoadBooks
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel.RouteDetailIntent.GetRouteDetail
import com.melnevel.globalapp.util.sendfile.SendRoutePlanHelper
import java.io.File
import kotlinx.coroutines.launch

class PlanningRouteDetailActivity : BaseTitleBarActivity<PlanningRouteDetailViewModel>(),
    MapEventsCallback {

    companion object {
        /**
         * 启动路书详情
         */
        fun start(activity: Activity, rideId: Int) {
            Intent(activity, PlanningRouteDetailActivity::class.java).apply {
                putExtra("ROUTE_ID", rideId)
            }.also {
                activity.startActivity(it)
            }
        }
    }

    val binding by lazy { ActivityPlanningRouteDetailBinding.inflate(layoutInflater) }

    lateinit var mapHelper: MapHelper
    override fun isTitleBarOverlay() = true
    /**
     * The scroll view is the content passed into the watermarked share image.
     */
    private val contentView by lazy { binding.scrollView }

    // 标题
    private var title by mutableStateOf("")
    /**
     * Backed by Compose state, so setting the title updates whatever reads it.
     */
    override var titleBarText: String
        get() = title
        set(value) {
            title = value
        }

    override val isShowTitleBar = false

    private val assistancePointAdapter by lazy {
        RidingAssistancePointAdapter(this@PlanningRouteDetailActivity)
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    @SuppressLint("DefaultLocale")
    override fun initView(savedInstanceState: Bundle?) {
        mapHelper = MapHelper(this, binding.mapView)

        // 声明生命周期
        lifecycle.addObserver(mapHelper)
        // The observer is registered first; the saved state is passed here because lifecycle
        // callbacks do not carry it.
        mapHelper.onCreate(savedInstanceState)

        binding.rvAssistancePoints.apply {
            layoutManager =
                LinearLayoutManager(this@PlanningRouteDetailActivity, LinearLayoutManager.VERTICAL, false)
            adapter = assistancePointAdapter
        }

        AppTool.addScreenCaptureListener(this@PlanningRouteDetailActivity, onShot = {
            checkPermission {
                requestPermissions(PermissionGroup.STORAGE) {
                    onGranted {
                        // Screenshots of another user's route are neither watermarked nor shared.
                        if (!viewModel.isSelf()) {
                            return@onGranted // 别人的路书不需要截图
                        }
                        val file = File(it)
                        // A missing, directory or empty screenshot file is skipped.
                        if (file.exists() && !file.isDirectory && file.length() > 0) {
                            val size = 200
                            val routeImage =
                                file.setWatermarkAndShare(
                                    shareRoadWatermarkImageBinding.root,
                                    contentView,
                                    size
                                )
                            routeImage?.also { image ->
                                nav_shareRoadActivity(false)
                                AppTool.getApp().notifyGalleryScanImageFile(file)
                            }
                        }
                    }
                    onDenied {}
                }
            }
        })

        //获取详情信息
        getDetailData()
    }

    /**
     * 画线
     *
     */
    private fun drawLine() {
        // Nothing is drawn until route detail exists, and assistance points are drawn only when
        // tracks are non-null.
        viewModel.viewStates.value?.routeDetailV2?.let { routeDetailV2 ->

            routeDetailV2.routeInfo.tracks?.map {
                Location(
                    it.latitude,
                    it.longitute,
                )
            }?.also {
                LogUtils.d("地图绘制路书轨迹线 locations = $it")
                it.map {
                    // Each location passes through encrypt with the current map interface before
                    // it is drawn.
                    it.encrypt(mapHelper.mapInterface)
                }.also {
                    // Existing markers and the line are cleared before redrawing so repeated calls
                    // do not stack overlays.
                    mapHelper.mapInterface.removeAllMarkers()
                    mapHelper.mapInterface.deleteLine()
                    mapHelper.draw(it, arrowIcon = R.mipmap.map_arror)
                }

                // Order numbers are reassigned from list position starting at 1, replacing any
                // incoming values.
                val cyclingAssistancePointList =
                    routeDetailV2.roadBookAuxiliaryPoint.mapIndexed { index, cyclingAssistancePoint ->
                        cyclingAssistancePoint.copy(orderNo = index + 1)
                    }

                // 绘制坐标点
                cyclingAssistancePointList.also {
                    drawingBikeAssistPointsOnTheMap(it)
                }
            }
        }
    }

    /**
     * 绘制骑行车辅助点到地图
     */
    private fun drawingBikeAssistPointsOnTheMap(cyclingAssistancePointList: List<AuxiliaryPoint>) {
        cyclingAssistancePointList.forEach { assistPoint ->
            // 标记点示例
            val markerRadius = SizeUtils.dp2px(20f) // 标记点半径
            // The marker is 1.3 times the 20dp radius, e.g. 20dp at density 3 is 60px, giving
            // 78px; the final bitmap is then 78 by 156px.
            val markerRadiusInt = (markerRadius * 1.3).toInt()

            // typeMap: <图标资源id, 名称字符串id>
            val originalBitmapId = typeMap[assistPoint.auxiliaryPointType]?.first ?: R.mipmap.waypoint_point
            val originalBitmap = BitmapFactory.decodeResource(applicationContext.resources, originalBitmapId)

            // 将 Bitmap 的最大边界设置为 markerRadius 的倍数
            val bitmap = Bitmap.createScaledBitmap(originalBitmap, markerRadiusInt, markerRadiusInt, false)

            // 创建一个新的 Bitmap
            val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height * 2, Bitmap.Config.ARGB_8888)

            // 在新的 Bitmap 上绘制原始的 Bitmap
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            val assistPointTypeName = typeMap[assistPoint.auxiliaryPointType]?.let { getString(it.second) } ?: ""

            val location = Location(assistPoint.latitude, assistPoint.longitude, assistPointTypeName)

            mapHelper.mapInterface.addMarker(
                location.encrypt(mapHelper.mapInterface),
                newBitmap,
                scale = 1.0
            )
        }
    }

    fun getDetailData() {
        lifecycleScope.launch {
            // Both intents are sent in order from one coroutine, so the detail request always
            // comes first and the browse intent only for another user's route.
            viewModel.routeDetailChannel.send(GetRouteDetail(viewModel.routeID))
            if (!viewModel.isSelf()) {
                viewModel.routeDetailChannel.send(BrowseOtherPeopleRoadBooks)
            }
        }
    }

    /**
     * 获取路书分享的访问地址
     */
    suspend fun getRouteShareUrl(): RoutesBriefDataResponse? = runCatching {
        // Any failure of the request yields null instead of throwing.
        NewApiService.create().getRouteShareInfo(viewModel.routeID).data
    }.getOrNull()

    private val sendRoutePlanHelper by lazy {
        SendRoutePlanHelper(
            onSendStart = {
                LoadingManage.showLoading()
            },
            onSendProgress = { progress, total ->

            },
            onSendResult = { code, msg ->
                LoadingManage.hiddenLoading()
                if (code == SendRoutePlanHelper.ResultCode.SUCCESS) {
                    showToast(trS(R.string.发送成功))
                } else {
                    showToast(msg)
                }
            }
        )
    }


    /**
     * Inflated only when a screenshot is first shared, since it is the watermark source.
     */
    private val shareRoadWatermarkImageBinding by lazy {
        ShareRoadWatermarkImageBinding.inflate(layoutInflater)
    }
}
