/*
 * Map screen that plans a route from the user's current position to a chosen destination or saved
 * place, then opens the planning screen. A lazily built LifecycleMapHelper owns the map. onCreate
 * initialises it and attaches it to the activity lifecycle, and AndroidView draws it. The bottom
 * panel offers a destination picker, the most recent destination, the saved locations and an add
 * row. Picked places come back through selectLocationResultLauncher, where
 * viewModel.selectLocationType decides whether to navigate, add or edit. Routes start from
 * currLocation, which is set only through onLocationChanged, and each onResume reloads the saved
 * list.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.core.CommonLocationResponse
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.CommonUtils
import com.yc.statusbar.bar.StateAppBar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 一键导航：选择目的地或常用位置（家、公司、常用位置），规划路线后发送到设备
 */
class OneKeyNavigationActivity : BaseActivity<OneKeyNavigationViewModel>() {

    companion object {
        /**
         * A plain intent with no extras; the screen loads what it needs itself in onCreate and
         * onResume.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OneKeyNavigationActivity::class.java))
        }
    }

    override fun initViewModel(): OneKeyNavigationViewModel {
        return viewModels<OneKeyNavigationViewModel>().value
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so mapHelper must only be read on the main thread.
     * Its first read in onCreate is what builds it.
     */
    internal val mapHelper: LifecycleMapHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        LifecycleMapHelper(this, callback = OneKeyNavigationMapEventsCallback(this))
    }

    /**
     * 当前位置（地图坐标），来自地图的定位图标
     */
    private var currLocation: Location? = null

    /**
     * 选择位置的结果：1-导航到目的地，2-添加常用位置，3-设置已有的位置
     */
    val selectLocationResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // Cancelled results and results without data are dropped before anything reads
            // selectLocationType.
            val data = result.data ?: return@registerForActivityResult
            // Missing extras fall back to an empty address and 0.0 coordinates, so a result
            // without coordinates still goes on as (0.0, 0.0).
            val address = data.getStringExtra(SelectLocationActivity.RESULT_EXTRA_ADDRESS) ?: ""
            val latitude = data.getDoubleExtra(SelectLocationActivity.RESULT_EXTRA_ADDRESS_LAT, 0.0)
            val longitude = data.getDoubleExtra(SelectLocationActivity.RESULT_EXTRA_ADDRESS_LNG, 0.0)
            LogUtils.d("选择位置结果 type = ${viewModel.selectLocationType}: $address, $latitude, $longitude")
            // selectLocationType is set in the view model before the picker opens and read only
            // here. Being in the view model, it survives the activity being recreated while the
            // picker is on top.
            when (viewModel.selectLocationType) {
                1 -> navigateTo(Location(latitude, longitude, address))
                // Passing null as the type adds a plain common location rather than home or
                // company.
                2 -> viewModel.addCommonLocation(mapHelper.mapInterface, null, address, latitude, longitude)
                // If no location is being edited, the result is dropped.
                3 -> viewModel.currEditLocation?.let {
                    // 家、公司未设置时没有 id，设置即添加
                    if (it.id == null) {
                        viewModel.addCommonLocation(mapHelper.mapInterface, it.type, address, latitude, longitude)
                    } else {
                        // An entry that already has an id is updated in place rather than added
                        // again.
                        viewModel.editCommonLocation(mapHelper.mapInterface, it, address, latitude, longitude)
                    }
                }
            }
        }

    fun onLocationChanged(location: Location) {
        // Only stores the position; moving the camera happens when the user taps the location
        // button.
        currLocation = location
    }

    fun moveToCurrLocation() {
        currLocation?.let {
            // Zoom level 15.0. Before the first position is known, tapping the button does
            // nothing.
            mapHelper.mapInterface.animateCameraTo(it, 15.0)
        }
    }

    /**
     * 从当前位置导航到目的地；还没有定位时不处理
     */
    private fun navigateTo(endPoint: Location) {
        val startPoint = currLocation ?: return
        // Both points go into the planning screen's intent; this screen does not plan the route
        // itself.
        startActivity(OneKeyNavigationPlanningActivity.getIntent(this, startPoint, endPoint))
    }

    private fun navigateTo(locationBean: CommonLocationResponse) {
        // Each `?: return` leaves this method, so a saved entry with no latitude or longitude does
        // nothing. A null locationName is passed on as is.
        navigateTo(Location(locationBean.latitude ?: return, locationBean.longitude ?: return, locationBean.locationName))
    }

    @Composable
    fun OneKeyNavigationScreen(viewModel: OneKeyNavigationViewModel) {
        // Box draws its children in order, so the buttons and bottom panel sit on top of the
        // full-size map.
        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(
                factory = MapViewFactory(mapHelper, null),
                modifier = Modifier.fillMaxSize()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 56.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity finishes.
                MapButton(R.mipmap.icon_back_black_common) { onBackPressedDispatcher.onBackPressed() }
                // remember keeps the same LongRef across recompositions. That lets the time of the
                // last tap persist between taps for the 500 ms value passed with it.
                val locationClickTime = remember { Ref.LongRef() }
                MapButton(R.mipmap.ic_current_position, ThrottledMoveToCurrentLocationClick(500, locationClickTime, this@OneKeyNavigationActivity))
            }
            BottomLayout(viewModel, Modifier.align(Alignment.BottomCenter))
        }
    }

    @Composable
    private fun MapButton(iconRes: Int, onClick: () -> Unit) {
        // The remembered interaction source with indication = null removes the ripple from these
        // map buttons.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(21.6.dp))
        }
    }

    @Composable
    private fun BottomLayout(viewModel: OneKeyNavigationViewModel, modifier: Modifier) {
        // The navigation bar height comes in pixels and is converted to dp. It is added to the
        // bottom padding so the last row clears the transparent navigation bar set in onCreate.
        val navigationBarHeight = LocalDensity.current.run { CommonUtils.getNavigationBarHeight(LocalContext.current).toDp() }
        val onGoToSettings = GoToSettingsLog(OneKeyNavigationLocationSelected(viewModel, this))
        val onOneKeyNavigation = NavigateLocationLog { navigateTo(it) }
        // The delete handler builds DeleteCommonLocationAction for the tapped item and invokes it
        // at once.
        val onDelete = DeleteLocationLog { DeleteCommonLocationAction(viewModel, this, it)() }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = navigationBarHeight + 8.dp)
        ) {
            // 选择目的地
            LocationRow(
                iconRes = R.mipmap.ic_one_key_navi_location,
                title = stringResource(R.string.destination),
                onClick = OpenDestinationSelectAction(viewModel, this@OneKeyNavigationActivity)
            )
            // 最近的目的地
            viewModel.recentLocationState?.let { recent ->
                LocationRow(
                    iconRes = R.mipmap.ic_one_key_nav,
                    title = recent.locationName ?: "",
                    onClick = { NavigateLocationFromListLog { navigateTo(it) }(recent) }
                )
            }
            // This is a plain loop in a Column, so each remember below is tied to the item's
            // position in the loop. If the list reorders, the stored tap times stay with their
            // slots, not with their items.
            viewModel.commonLocationList.forEach { item ->
                val itemClickTime = remember { Ref.LongRef() }
                LocationRow(
                    iconRes = when (item.type) {
                        // Only the home and company types get their own icon and title; every
                        // other type shows the generic common-location ones.
                        OneKeyNavigationViewModel.TYPE_HOME -> R.mipmap.ic_one_key_navi_home
                        OneKeyNavigationViewModel.TYPE_COMPANY -> R.mipmap.ic_one_key_navi_company
                        else -> R.mipmap.ic_one_key_navi_location
                    },
                    title = when (item.type) {
                        OneKeyNavigationViewModel.TYPE_HOME -> stringResource(R.string.house)
                        OneKeyNavigationViewModel.TYPE_COMPANY -> stringResource(R.string.company)
                        else -> stringResource(R.string.common_location)
                    },
                    subtitle = item.locationName ?: stringResource(R.string.go_to_settings),
                    onClick = LocationItemClick(item, onGoToSettings, onOneKeyNavigation),
                    actionIconRes = if (item.type == OneKeyNavigationViewModel.TYPE_HOME || item.type == OneKeyNavigationViewModel.TYPE_COMPANY) {
                        // Home and company can only be edited, so they get the edit icon; other
                        // saved locations get the delete icon. Both kinds go through the same
                        // throttled handler, which receives both onGoToSettings and onDelete.
                        R.mipmap.ic_edit_location
                    } else {
                        R.mipmap.ic_delete
                    },
                    onActionClick = ThrottledItemClick(500, itemClickTime, item, onGoToSettings, onDelete)
                )
            }
            // 常用位置最多4个
            if (!viewModel.commonLocationFullState) {
                // Gives the add row its own tap-time holder, separate from the ones the rows above
                // use.
                val addClickTime = remember { Ref.LongRef() }
                LocationRow(
                    iconRes = R.mipmap.ic_add_location,
                    title = stringResource(R.string.add_common_location),
                    onClick = ThrottledAddClick(500, addClickTime, AddCommonLocationAction(viewModel, this@OneKeyNavigationActivity))
                )
            }
        }
    }

    @Composable
    private fun LocationRow(
        iconRes: Int,
        title: String,
        subtitle: String? = null,
        onClick: () -> Unit,
        actionIconRes: Int? = null,
        onActionClick: () -> Unit = {}
    ) {
        // The whole row is clickable. The action icon has its own clickable inside it, so a tap on
        // the icon runs onActionClick instead of the row's onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = colorResource(id = R.color.color_242328), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                subtitle?.let {
                    Text(text = it, color = colorResource(id = R.color.color_7c7c7e), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            // Rows without actionIconRes get no icon, and their default empty onActionClick is
            // never reached.
            actionIconRes?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onActionClick)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar and navigation bar are made transparent before any content is set, which
        // is why the map buttons and bottom panel pad themselves.
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        CommonUtils.transparentNavigationBar(window)

        // Reading mapHelper here builds it. init runs before onCreate(savedInstanceState), and
        // both run before the helper is added as a lifecycle observer.
        mapHelper.apply {
            init()
            onCreate(savedInstanceState)
        }
        lifecycle.addObserver(mapHelper)
        // Asks the map to show the user's position, which is where currLocation comes from.
        mapHelper.mapInterface.showUserLocation()

        setContent {
            // OneKeyNavigationContent(this) is built and then invoked as the composable content.
            OneKeyNavigationContent(this)()
        }
    }

    override fun onResume() {
        super.onResume()
        // 返回本页时刷新，导航后最近目的地会变化
        lifecycleScope.launch {
            // This also runs on first start, right after onCreate. Coming back after a navigation
            // refreshes the recent destination.
            RequestCommonLocationListTask(this@OneKeyNavigationActivity)()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the map's saved state, which comes back through
        // mapHelper.onCreate(savedInstanceState) in onCreate.
        mapHelper.onSaveInstanceState(outState)
    }
}
