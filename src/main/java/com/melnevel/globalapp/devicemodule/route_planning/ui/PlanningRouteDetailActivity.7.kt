package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.finalteam.toolsfinal.DateUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.RefreshCollectedRoadListEvent
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.mvi.core.observeState
import kotlinx.coroutines.launch
import java.util.Date

@SuppressLint("CheckResult", "Lifecycle", "NotifyDataSetChanged")
class PlanningRouteDetailActivity : BaseTitleBarActivity<PlanningRouteDetailViewModel>(),
    MapEventsCallback {

    private var isEditRouteBookSuccess: Boolean = false

    private lateinit var mapHelper: MapHelper

    companion object {
        fun start(activity: Activity, rideId: Int) {

            val intent = Intent(activity, PlanningRouteDetailActivity::class.java).apply {
                // The receiving activity reads the id under this key, and the map activity gets
                // the same key.
                putExtra("ROUTE_ID", rideId)
            }
            activity.startActivity(intent)
        }

    }

    private fun isFriendPublic(): Boolean {
        return if (viewModel.isFriendPublic()) {
            val string = getString(R.string.some_visible_only_friends_cannot_be_shared)
            val string1 = getString(R.string.road_book1)
            // This replaces the "[]" placeholder with the road book label. Returning true means
            // sharing is blocked.
            ToastUtils.showShort(string.replace("[]", string1))
            true
        } else {
            false
        }
    }


    /**
     * 是否是自己发布的路线
     */
    private fun isSelfRoad(currRoadMemberID: Int): Boolean {
        // If there is no user identity, the comparison is false and the route counts as someone
        // else's.
        return currRoadMemberID == getMUserIdentity()?.userId
    }

    // 跳转到地图界面
    private fun jumpToMapActivity() {
        PlanningRouteMapActivity.jump(this) {
            putExtra("ROUTE_ID", viewModel.routeID)
        }
    }

    private fun liveDateObserver() {

        lifecycleScope.launch {
            viewModel.errorState.collect {
                // Null and NO_ERROR both mean nothing to show.
                if (it != null && it != MViewModel.NO_ERROR) {
                    showToast(it)
                }
            }
        }

        viewModel.viewStates.observeState(
            this,
            PlanningRouteDetailViewModel.RouteDetailUiState::routeDetailV2
        ) { routeDetailV2 ->
            if (routeDetailV2 == null) return@observeState
            LogUtils.d("observeState-- 详情数据 routeDetailV2 = $routeDetailV2")

            //数据请求成功，显示主界面内容
            binding.nsContainer.visibility = View.VISIBLE
            initPop()

            // The list refresh events are posted only when the flag is set, so merely viewing a
            // route triggers no refresh.
            if (isEditRouteBookSuccess) {

                //修改了我发布的路线。需要发送刷新我的创建，收藏的路线列表事件，刷新对应的item
                RefreshMyRoadListEvent.post(
                    viewModel.routeID,
                    name = routeDetailV2.summary.title,
                    area = routeDetailV2.summary.region,
                    elevationGain = routeDetailV2.summary.totalAscent,
                    gradient = routeDetailV2.summary.avgSlope,
                    operate = RefreshMyRoadListEvent.Companion.Operate.RefreshItem
                )

                RefreshCollectedRoadListEvent.post(
                    viewModel.routeID,
                    false
                )
            }

            //根据是否是自己发布的路线，显示不一样的按钮
            if (isSelfRoad(routeDetailV2.summary.memberId)) {
                binding.llFeedback.visibility = View.VISIBLE
                binding.llButton.elevation = 0f
            } else {
                binding.llFeedback.visibility = View.GONE
                binding.llButton.elevation = SizeUtils.dp2px(12F).toFloat()
            }

            // 路线标题
            setTitle(routeDetailV2.summary.title)

            // 用户头像
            viewModel.avatar = routeDetailV2.summary.avatar ?: ""

            // 用户昵称
            viewModel.userName = routeDetailV2.summary.nickName ?: ""

            // 上传时间
            viewModel.date = DateUtils.format(
                Date(routeDetailV2.summary.createTimestamp), "yyyy/MM/dd"
            )

            // 狗牌信息
            viewModel.recommend = routeDetailV2.summary.officialAuthentication

            val isSourceType1 = routeDetailV2.summary.sourceType == 1

            // 城市
            viewModel.city = routeDetailV2.summary.region ?: ""


            if (isSourceType1) {
                viewModel.isSelf()
            }

            // 线路轨迹信息
            routeDetailV2.routeInfo.tracks?.asSequence()
                ?.filter { it.alt <= 8848 && it.alt > -3500 }
                ?.toList()?.let {
                    if (it.isNotEmpty() && it.any { it.alt != 0.0 }) {
                        viewModel.hasHeightChart = true

                        // The chart fill runs in lifecycleScope, so it is cancelled when the
                        // activity is destroyed.
                        lifecycleScope.launch {
                            fillHeightDataToChart(it)
                        }
                    }
                }


            //骑行助手
            val roadBookAuxiliaryPoint = routeDetailV2.roadBookAuxiliaryPoint
            // sortNo is renumbered from 1 in list order, so the third point gets 3 whatever it had
            // before.
            val driverList = roadBookAuxiliaryPoint.mapIndexed { i, assistancePoint ->
                assistancePoint.copy(sortNo = i + 1)
            }

            assistancePointAdapter.setNewData(driverList)
            if (driverList.isEmpty()) {
                binding.llRidingAssistancePointText.visibility = View.GONE
            } else {
                binding.llRidingAssistancePointText.visibility = View.VISIBLE
            }

            drawLine()

            //显示界面内容
            binding.llContent.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE


        }

        viewModel.isNetworkError().observe(this, {
            //一些异常提示的界面显示和隐藏
            //暂时定为只有首次加载数据时，显示无网络的布局
            if (it == true && binding.loadingView.visibility == View.VISIBLE) {
                //显示空视图
                binding.flNoData.setContent {
                    NetworkError {
                        //重新获取数据
                        viewModel.getRouteDetail()
                    }
                }
            }
        })
    }



    /*
   使地图上的轨迹移动到底部距离上方区域的中点
    */
    private fun moveTheLineToTheMiddleOfTheMap() {
        LogUtils.d("viewModel.hasHeightChart = ${viewModel.hasHeightChart}  isFullScreen = ${viewModel.isFullScreen()}    ${binding.llBottomSheet.height}")

        // The sheet height used for the camera offset is capped at 370dp. A 500dp sheet counts as
        // 370dp, and a 200dp sheet counts as 200dp.
        var bottomHeight =
            if (binding.llBottomSheet.height > SizeUtils.dp2px(370F)) SizeUtils.dp2px(370F)
                .toDouble() else binding.llBottomSheet.height.toDouble()


        // In full screen the sheet adds no offset, and only the fixed 100px padding applies.
        bottomHeight = if (viewModel.isFullScreen()) {
            0.0
        } else {
            bottomHeight
        }

        val routeDetailV2 =
            viewModel.viewStates.value?.routeDetailV2 ?: return
        routeDetailV2.routeInfo.tracks?.asSequence()
            ?.map { Location(it.latitude, it.longitute) }
            ?.toList()
            ?.let {
                // The top padding grows by the sheet height (for example 100 + 370dp in pixels),
                // so the track is fitted into a smaller area than the full map.
                mapHelper.mapInterface.animateCameraToBound(
                        bounds = it.map { it.encrypt(mapHelper.mapInterface) },
                        paddingLeft = 100.0,
                        paddingRight = 100.0,
                        paddingTop = 100.0 + bottomHeight,
                        paddingBottom = 100.0
                )
            }
    }
}
