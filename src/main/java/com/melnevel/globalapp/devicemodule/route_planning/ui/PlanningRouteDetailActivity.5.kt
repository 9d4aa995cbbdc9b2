package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.activity.ExportRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.PointOfInterestingDetailActivity
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class PlanningRouteDetailActivity: BaseTitleBarActivity<PlanningRouteDetailViewModel>(),MapEventsCallback {
    /**
     * Both launchers must be assigned before any click handler runs; otherwise launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var editRoadBookResultLauncher: ActivityResultLauncher<Intent>
    private var popupWindow: PopupWindow? = null

    companion object {
        fun start(activity: Activity, rideId: Int){
            val intent = Intent(activity, PlanningRouteDetailActivity::class.java)
            // Callers put the id under the "ROUTE_ID" key, so whatever reads it back must use that
            // same key.
            intent.putExtra("ROUTE_ID",rideId)
            activity.startActivity(intent)
        }
    }

    private fun initListener() {
        binding.tvUseLine.setOnClickListener {
            // Clicks before the route detail has loaded do nothing.
            viewModel.viewStates.value?.routeDetailV2?.let { routeDetailV2 ->
                roadBookDetailsLogEvent(19)
                // The same scaling as the send-to-device path applies here: ascent truncated,
                // slope times 1000 and rounded.
                sendRoutePlanHelper.useRoute(
                    routeId = routeDetailV2.summary.roadId,
                    title = routeDetailV2.summary.title,
                    distance = routeDetailV2.summary.distance,
                    totalAscent = routeDetailV2.summary.totalAscent?.toInt(),
                    avgSlope = routeDetailV2.summary.avgSlope?.times(1000)?.roundToInt(),
                    composeView = binding.dialogComposeView
                )
            }
        }
        binding.tvSendLineFile.setOnClickListener {
            viewModel.viewStates.value?.routeDetailV2?.let { routeDetailV2 ->
                roadBookDetailsLogEvent(20)
                val distance = routeDetailV2.summary.distance
                val totalAscent = routeDetailV2.summary.totalAscent?.toInt()
                // Slope is scaled by 1000 and rounded before sending, e.g. 0.0347 becomes 34.7 and
                // then 35. The ascent is truncated instead, so 123.9 becomes 123. A null value
                // stays null.
                val avgSlope = routeDetailV2.summary.avgSlope?.times(1000)?.roundToInt()
                LogUtils.e("test-------> distance = $distance, totalAscent = $totalAscent, avgSlope = $avgSlope")
                sendRoutePlanHelper.sendRouteToDevice(
                    routeId = routeDetailV2.summary.roadId,
                    title = routeDetailV2.summary.title,
                    distance = distance,
                    totalAscent = totalAscent,
                    avgSlope = avgSlope,
                    composeView = binding.dialogComposeView
                )
            }
        }
        binding.llFeedback.setOnClickListener {
            UserFeedbackActivity.start(this,viewModel.routeID,
                sourceType = 1, feedbackType = 4)
        }

        //点击重点说明
        binding.tvHighlyInfoDescription.setOnClickListener {
            // The block runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                pointDescriptionBlock(this@PlanningRouteDetailActivity)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initPop() {
        // The layout is inflated without a parent because a PopupWindow has none at this point,
        // and its size comes from the WRAP_CONTENT values given below.
        @SuppressLint("InflateParams") val contentView = LayoutInflater.from(this)
            .inflate(R.layout.pop_route_detail_menu, null)
        val tvEdit = contentView.findViewById<TextView>(R.id.tvEdit)
        val tvPoi = contentView.findViewById<TextView>(R.id.tvPoi)
        val tvExport = contentView.findViewById<TextView>(R.id.tvExport)
        val tvDelete = contentView.findViewById<TextView>(R.id.tvDelete)
        val tvCorrectTrack = contentView.findViewById<TextView>(R.id.tvCorrectTrack)
        val tvRename = contentView.findViewById<TextView>(R.id.tvRename)

        // For a route that is not the user's own, every editing entry is hidden. Copy, reverse and
        // feedback stay available.
        if (!viewModel.isSelf()){
            tvEdit.visibility = View.GONE
            tvExport.visibility = View.GONE
            tvPoi.visibility = View.GONE
            tvDelete.visibility = View.GONE
            tvCorrectTrack.visibility = View.GONE
            tvRename.visibility = View.GONE
        }

        // This runs after the ownership check, so track correction is hidden on global builds even
        // for the owner.
        if(Util.isGlobal()){
            tvCorrectTrack.visibility = View.GONE
        }
        tvEdit.setOnClickListener { //跳转至编辑路书
            // Each menu action dismisses the popup first, so it does not stay over the screen or
            // dialog it opens.
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(21)
            val routeDetailV2 = viewModel.viewStates.value?.routeDetailV2
            routeDetailV2?.let {
                val roadId = it.summary.roadId
                // The map provider name follows the same Util.isGlobal() switch that hides track
                // correction.
                editRoadBookResultLauncher.launch(
                    PlanningRouteActivity.getIntent(this, roadId,if (Util.isGlobal()){
                        "Mapbox"
                    }else{
                        "GaoDeAMap"
                    })
                )
            }
        }
        tvRename.setOnClickListener {
            popupWindow?.dismiss()
            val summary =  viewModel.viewStates.value?.routeDetailV2?.summary
            summary?.apply {
                // Null status and exercise type default to 0, and a null description becomes an
                // empty string, so the dialog always gets non-null values.
                EditRoadBookBottomDialog.newInstance(status ?: 0,exerciseType?:0,title,descr ?:"").apply {
                    setListener(editRoadBookListener(this@PlanningRouteDetailActivity,this@apply))
                    show(supportFragmentManager,null)
                }
            }
        }
        tvExport.setOnClickListener { //导出
            popupWindow?.dismiss()
            ExportRouteActivity.jump(this@PlanningRouteDetailActivity,viewModel.routeID)
        }
        contentView.findViewById<TextView>(R.id.tvCopy)
            .setOnClickListener { //复制
                popupWindow?.dismiss()
                roadBookDetailsLogEvent(18)
                viewModel.copyRoute().observe(this@PlanningRouteDetailActivity, copyRouteCallback(this@PlanningRouteDetailActivity,contentView))
            }
        contentView.findViewById<TextView>(R.id.reverseRoute).apply {
            setOnClickListener {
                popupWindow?.dismiss()
                roadBookDetailsLogEvent(40)
                viewModel.routesReversal().observe(this@PlanningRouteDetailActivity,  reversalCallback(this@PlanningRouteDetailActivity,contentView))
            }
        }


        tvPoi.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(24)
            // A null state falls back to a new RouteDetailUiState, and nothing is opened unless it
            // carries a routeDetailV2.
            val detail = (viewModel.viewStates.value ?: PlanningRouteDetailViewModel.RouteDetailUiState()).routeDetailV2
            detail?.let {
                LogUtils.e("RouteDetail = $it")
                val intent = Intent(
                    this@PlanningRouteDetailActivity,
                    PointOfInterestingDetailActivity::class.java
                )
                intent.putExtra("roadId", viewModel.routeID)
                intent.putExtra("isSelf", viewModel.isSelf())
                intent.putExtra("title", title)
                intent.putExtra("description", it.summary.descr ?: "")
                intent.putExtra("createTime", it.summary.createTime)
                intent.putExtra("fileType", "cnx")
                // isCollect() returns an Int, and only 1 counts as collected in the boolean extra.
                intent.putExtra("IS_COLLECTED_KEY",it.summary.isCollect() == 1)
                intent.putExtra("IS_FROM_SHARE",false)
                myActivityLauncher.launch(intent)
            }

        }

        tvCorrectTrack.setOnClickListener {
            popupWindow?.dismiss()
            TrackCorrectionActivity.jump(this,viewModel.routeID)
        }


        tvDelete.setOnClickListener {
            popupWindow?.dismiss()
            roadBookDetailsLogEvent(27)
            val title = getString(R.string.after_deleting_the_road_book)
            showPromptDialog(customContent = title, callback = deleteRouteCallback(this@PlanningRouteDetailActivity))
        }

        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        popupWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT)
        popupWindow!!.apply {
            isFocusable = true
            isOutsideTouchable = true
            isTouchable = true
        }
    }

    private fun initRecyclerView() {
        binding.rvRidingAssistancePoint.layoutManager = pointLayoutManager(context = this)
        binding.rvRidingAssistancePoint.adapter = assistancePointAdapter
    }




}
