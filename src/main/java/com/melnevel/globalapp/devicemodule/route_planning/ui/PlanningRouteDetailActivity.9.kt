package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlanningRouteDetailActivity : BaseTitleBarActivity<PlanningRouteDetailViewModel>(),
    MapEventsCallback {


    override fun initViewModel(): PlanningRouteDetailViewModel {
        return ViewModelProvider(this).get(PlanningRouteDetailViewModel::class.java)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    private lateinit var mapHelper: MapHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        roadBookDetailsLogEvent(41)
        // Falls back to -1 when the intent carries no ROUTE_ID.
        viewModel.setRouteID(intent.getIntExtra("ROUTE_ID", -1))
        EventTracker.trackEvent(
            EventConstants.ROADBOOK_DETAILS_VIEW,
            EventProperties(rideId = viewModel.getRouteID())
        )
        PageSourceManager.clearPageSource()
        mapHelper = MapHelper(this, this)
        // The map view receives the saved state before init runs. The lifecycle overrides below
        // forward each event to it.
        mapHelper.mapInterface.onCreate(savedInstanceState)
        mapHelper.init(defaultZoom = 150f)
        binding.nsContainer.visibility = View.INVISIBLE
        initView()
        liveDateObserver()
        initListener()
        getDetailData()
    }

    override fun onIndicatorPositionChanged(location: Location) {

    }

    override fun functionClick() {

    }

    /**
     * Any tap on the map opens the map screen, whatever the location.
     */
    override fun onMapClick(location: Location) {
        Log.d("PlanningRouteDetailActivity", "onMapClick: ")
        jumpToMapActivity()

    }

    override fun onMapLongClick(location: Location) {
        Log.d("PlanningRouteDetailActivity", "onMapLongClick: ")
    }

    override fun onMarkerClick(marker: Any, location: Location) {

    }

    override fun onCameraMove(location: Location) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down goes to onBackClicked. Repeats from a held key fall through
            // to the default handling.
            if (event?.repeatCount == 0) {
                onBackClicked()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private suspend fun uploadWatermarkImageToOSS(): String? {
        LogUtils.d("uploadWatermarkImageToOSS  1")
        // A missing state, route detail or summary returns null before any view is touched.
        val uiState = viewModel.viewStates.value ?: return null
        val routeDetailV2 = uiState.routeDetailV2 ?: return null
        val summary = routeDetailV2.summary ?: return null
        LogUtils.d("uploadWatermarkImageToOSS  2  " + summary.isRectangleWatermarkingThumbnail)
        // When the summary already reports a rectangle watermarking thumbnail, no new image is
        // built, and the caller gets null.
        if (summary.isRectangleWatermarkingThumbnail) return null
        LogUtils.d("uploadWatermarkImageToOSS  3")
        if (Util.isOEM()) {
            //OEM 不显示logo
            shareRoadWatermarkImageBinding.ivLogo.visibility = View.GONE
        }
        val width = ScreenUtils.getScreenWidth()
        // Keeps the image at a 1.91:1 ratio; for example, a 1080 px wide screen gives 1080 / 1.91
        // = 565.4, truncated to 565 px.
        val height = (width / 1.91).toInt()
        shareRoadWatermarkImageBinding.ivRoad.apply {

            layoutParams = shareRoadWatermarkImageBinding.ivRoad.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
        shareRoadWatermarkImageBinding.apply {
            val typeface = FontUtil.getTypeface(this@PlanningRouteDetailActivity, "DIN-Medium.otf")
            arrayOf(
                tvRouteMileage, tvCumulativeClimb,
                tvCumulativeDecline
            ).forEach { it.typeface = typeface }
        }
        // Glide's submit().get() blocks until the image loads, so it runs on the IO dispatcher.
        // Any load failure becomes null, which leaves the road image empty instead of aborting the
        // upload.
        val rectangleThumbnail = withContext(Dispatchers.IO) {
            runCatching {
                Glide.with(this@PlanningRouteDetailActivity).asBitmap().load(summary.rectangleThumbnail)
                    .submit().get()
            }.getOrNull()
        }
        shareRoadWatermarkImageBinding.ivRoad.setImageBitmap(rectangleThumbnail)
        LogUtils.d("uploadWatermarkImageToOSS  4  " + summary.rectangleThumbnail)
        summary.distance.run {
            val distanceSize: Pair<String, String> = CommonUtils.formatDistance2(this)
            shareRoadWatermarkImageBinding.tvRouteMileage.text = distanceSize.first
            //单位
            shareRoadWatermarkImageBinding.tvRouteMileageUnit.text = distanceSize.second
            shareRoadWatermarkImageBinding.tvTitleRouteMileage.text =
                getString(R.string.route_mileage)
        }
        // When ascent or decline is null, those fields keep whatever text the layout already
        // holds.
        summary.totalAscent?.let {
            val elevationSize = CommonUtils.formatAltitude(it)
            shareRoadWatermarkImageBinding.tvCumulativeClimb.text = elevationSize.first
            shareRoadWatermarkImageBinding.tvCumulativeClimbUnit.text = elevationSize.second

            shareRoadWatermarkImageBinding.tvTitleCumulativeClimb.text =
                getString(R.string.cumulative_climb)
        }
        summary.totalDecline?.let {
            val elevationSize = CommonUtils.formatAltitude(it)
            shareRoadWatermarkImageBinding.tvCumulativeDecline.text = elevationSize.first
            shareRoadWatermarkImageBinding.tvCumulativeDeclineUnit.text = elevationSize.second
            shareRoadWatermarkImageBinding.tvTitleCumulativeDecline.text =
                getString(R.string.cumulative_decline)
        }
        // The capture must come after every text and image above is set, or the bitmap shows stale
        // values. A failed capture yields null and nothing is uploaded.
        val bitmap = CommonUtils.viewToBitmap(shareRoadWatermarkImageBinding.root) ?: return null
        return withContext(Dispatchers.IO) {
            bitmap.uploadWatermarkImageToOSS7()
        }
    }

    companion object {
        /**
         * 启动路线详情页面
         * @param rideId 路线ID
         */
        fun start(activity: Activity, rideId: Int) {
            val intent = Intent(activity, PlanningRouteDetailActivity::class.java)
            // This key must match the one read in onCreate and onNewIntent.
            intent.putExtra("ROUTE_ID", rideId)
            activity.startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            // A new intent without ROUTE_ID resets the ID to -1, and the detail data is still
            // fetched again.
            viewModel.setRouteID(it.getIntExtra("ROUTE_ID", -1))
        }
        getDetailData()
    }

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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper.mapInterface.onSaveInstanceState(outState)
    }


}
