/*
 * Loads a route by id, draws its track on a map and lets the user shift the track step by step
 * before saving it. onCreate reads the id from the intent, requests the route and redraws whenever
 * routeData changes. The Compose screen receives callbacks for switching map mode, redrawing,
 * shifting the offset, saving and going back. Each shift changes viewModel.currentOffset, copies
 * it into the route summary and rebuilds newRouteTrack under the chosen mode. The map view's
 * lifecycle calls are forwarded from the activity's own callbacks.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.notice.activity.setContent
import com.yc.statusbar.bar.StateAppBar

class TrackCorrectionActivity : BaseActivity<TrackCorrectionViewModel>() {
    /**
     * Stays 0 when the intent has no ROUTE_ID extra, and 0 is then requested.
     */
    private var routeId = 0
    private val mapHelper = MapHelper(this)
    /**
     * Starts as Normal, so the first draw uses raw coordinates until encryptOffset picks a mode.
     */
    private var currentMode: TrackCorrectionMode = TrackCorrectionMode.Normal

    /**
     * Rebuilds newRouteTrack from the original tracks on every call, so conversions never pile up;
     * does nothing if routeData, routeInfo or tracks is null.
     */
    private fun draw(){
        viewModel.routeData?.routeInfo?.tracks?.let { tracks ->
            viewModel.newRouteTrack = tracks.map {
                when(currentMode){
                    TrackCorrectionMode.Normal -> Location(it.latitude,it.longitute)
                    TrackCorrectionMode.Encrypt -> Location(it.latitude,it.longitute).encrypt(mapHelper.mapInterface,true)
                    TrackCorrectionMode.Decrypt -> Location(it.latitude,it.longitute).decrypt(mapHelper.mapInterface,true)
                }
            }
            viewModel.newRouteTrack?.let { newTrack ->
                mapHelper.draw(newTrack.map { it.encrypt(mapHelper.mapInterface) }, bottomPadding = 200.0, topPadding = 200.0)
            }
        }
    }

    //加密偏移
    //解密偏移
    private fun encryptOffset(mode: Operation, trackCorrectMode: TrackCorrectionMode){
        // The mode is stored before redrawing because draw reads currentMode.
        currentMode = trackCorrectMode
        // ToLeft lowers the offset by one and any other operation raises it, e.g. offset 3 becomes
        // 2 on ToLeft.
        if (mode == Operation.ToLeft){
            viewModel.currentOffset--
        }else{
            viewModel.currentOffset++
        }

        // If routeData or summary is null, only currentOffset changes.
        viewModel.routeData?.summary?.offset = viewModel.currentOffset
        LogUtils.e("offset1 = ${viewModel.routeData?.summary?.offset}")
        draw()
    }


    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun initViewModel(): TrackCorrectionViewModel {
        return ViewModelProvider(this).get(TrackCorrectionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        routeId = intent.extras?.getInt(ROUTE_ID) ?: 0
        // The map view gets the saved state here, before init runs.
        mapHelper.mapInterface.onCreate(savedInstanceState)
        // init waits until the activity is resumed.
        lifecycleScope.launchWhenResumed {
            mapHelper.init(marginTop = 150f)
        }
        setContent {
            LaunchedEffect(routeId){
                viewModel.requestRoute(routeId)
            }
            // Keyed on routeData, so draw runs again once the requested route arrives.
            LaunchedEffect(viewModel.routeData){
                draw()
            }
            TrackCorrectionMain(mapHelper.mapInterface, ::switchMode, ::draw, ::encryptOffset, {
                // The callback posts a list refresh, opens the route detail for the same id and
                // closes this screen.
                viewModel.saveRoute(mapHelper.mapInterface){
                    LogUtils.d("进入路书详情---- c")
                    RefreshMyRoadListEvent.post(operate = RefreshMyRoadListEvent.Companion.Operate.LoadData)
                    PlanningRouteDetailActivity.start(this,routeId)
                    finish()
                }
            }){
                onBackPressedDispatcher.onBackPressed()
            }
        }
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

    private fun switchMode() {
        mapHelper.showMapModeDialog(supportFragmentManager)
    }

    companion object {
        private const val ROUTE_ID = "ROUTE_ID"
        /**
         * Puts the id under ROUTE_ID, which onCreate reads back.
         */
        fun jump(context: Context,id:Int){
            val intent = Intent(context, TrackCorrectionActivity::class.java)
            intent.putExtra(ROUTE_ID,id)
            context.startActivity(intent)
        }
    }
}
