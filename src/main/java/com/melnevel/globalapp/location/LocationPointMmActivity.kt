/*
 * Shows the location points stored on a connected device and lets the user add, edit or delete
 * them. getData reads every point through LocationViewModel and rebuilds viewModel.locationList. A
 * row tap or the title bar function opens LocationEditActivity through locationPointMmLauncher,
 * whose result is written back as either a modify or an add, followed by a reload. Before each
 * launch, viewModel.isModifyLocation and modifyLocationIndex are set, and they are read when the
 * result returns. A long press opens a delete menu anchored at the last touch position, which
 * dispatchTouchEvent records.
 */
package com.melnevel.globalapp.location

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.LocationResponse
import com.melnevel.globalapp.databinding.ActivityLocationPointManagementBinding
import com.melnevel.globalapp.databinding.CommonEmptyViewBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class LocationPointMmActivity : BaseTitleBarActivity<LocationViewModel>() {
    private val binding by lazy {
        ActivityLocationPointManagementBinding.inflate(layoutInflater)
    }

    private val locationPointMmAdapter by lazy {
        LocationPointMmAdapter()
    }

    private val emptyViewBinding by lazy {
        CommonEmptyViewBinding.inflate(layoutInflater).apply {
            ivImage.setImageResource(R.mipmap.icon_bg_no_activity)
            tvText.text = getString(R.string.location_point_usage_tips)
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires. Nothing is written unless the result is RESULT_OK and both
     * the Location and the name extras are present.
     */
    private val locationPointMmLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        LogUtils.d(" activity result back  = ${it.resultCode}")
        if (it.resultCode == RESULT_OK) {
            val location = it?.data?.getSerializableExtra("LOCATION_POINT") as? Location
            val locationPointName = it?.data?.getStringExtra("LOCATION_POINT_NAME")
            // Edit mode needs both the flag and an index of zero or more. functionClick and
            // modifyRefresh set the index to -1, which forces the add branch.
            val isModifyLocation =
                viewModel.isModifyLocation && viewModel.modifyLocationIndex > -1
            // Coordinates are sent as degrees times 1e7, truncated by toInt; for example, latitude
            // 31.2345678 becomes 312345678. A modified point keeps its pointIndex, while a new
            // point gets lastPointIndex + 1.
            if (locationPointName != null && location != null) {
                //构建经纬度点对象
                val devStatusPoint = DevStatus.dev_position_point.newBuilder()
                    .setPointname(locationPointName)
                    //经纬度乘 1e7 转为整数
                    .setLatitude((location.latitude * 10000000.0).toInt())
                    .setLongitude((location.longitude * 10000000.0).toInt())
                    //修改时沿用原索引，否则使用下一个索引
                    .setPointIndex(if (isModifyLocation) viewModel.modifyLocationIndex else viewModel.lastPointIndex + 1)
                    .build()

                val locationResponse =
                    LocationResponse(location = location, devPositionPoint = devStatusPoint)
                // Collection runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed before the device answers.
                lifecycleScope.launch {
                    if (isModifyLocation) {
                        //修改经纬度点
                        viewModel.modifyLocationPoints(
                            locationResponse,
                            viewModel.modifyLocationIndex
                        ).catch {
                            modifyRefresh()
                        }.onCompletion {
                            // After the modify flow ends, the edit state is cleared and the list
                            // is re-read from the device, so the screen shows what the device
                            // stored.
                            modifyRefresh()
                            LogUtils.d(" modify location potion completion  $it")
                        }.collectLatest {
                            LogUtils.d(" modify location potion result  $it")
                        }
                    } else {
                        //添加经纬度点
                        viewModel.addLocationPoints(
                            locationResponse, viewModel.lastPointIndex + 1,
                            viewModel.locationList.size + 1,
                        ).catch {
                            LogUtils.d(" add new location potions error")
                            getData()
                        }.onCompletion {
                            getData()
                        }.collectLatest {
                            LogUtils.d(" add new location potion result  $it")
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter is first handed the current list, then every point is read again. isRequesting
     * is posted true before the read and false in onCompletion, which runs on success and on
     * failure.
     */
    private fun getData() {
        locationPointMmAdapter.setNewData(viewModel.locationList)
        lifecycleScope.launch {
            viewModel.isRequesting.postValue(true)
            viewModel.readAllLocationPoints().catch {
                LogUtils.d(" read all location potions error")
            }.onCompletion {
                viewModel.isRequesting.postValue(false)
            }.collectLatest {
                LogUtils.d(" read all location potions success $it")
                // An empty result clears the list, re-shows the add function and installs the
                // empty view with the usage tip.
                if (it.isEmpty()) {
                    viewModel.locationList.clear()
                    locationPointMmAdapter.notifyDataSetChanged()
                    refreshTitleFun()
                    locationPointMmAdapter.emptyView = emptyViewBinding.root
                } else {
                    viewModel.locationList.clear()
                    //构建经纬度点列表
                    it.forEach { info ->
                        val lat = info.latitude / 10000000.0
                        val lng = info.longitude / 10000000.0
                        // A point with no name is labelled with the location_point string plus its
                        // zero-based position in the result; for example, the third entry gets
                        // suffix 2.
                        val namedInfo = if (info.pointname.isNullOrEmpty()) {
                            info.toBuilder().setPointname(
                                getString(R.string.location_point) +
                                it.indexOf(info)
                            ).build()
                        } else info
                        viewModel.locationList.add(
                            LocationResponse(
                                location = Location(lat, lng),
                                devPositionPoint = namedInfo
                            )
                        )
                        // Title visibility is rechecked as each point is added, so the add
                        // function hides once the count passes the limit.
                        refreshTitleFun()
                    }
                    locationPointMmAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LocationPointMmActivity)
            adapter = locationPointMmAdapter
        }
        // The edit state is set inside apply, before launch runs, so it is already in place when
        // the result callback reads it.
        locationPointMmAdapter.setOnItemClickListener { _, _, position ->

            val item = locationPointMmAdapter.getItem(position) ?: return@setOnItemClickListener

            locationPointMmLauncher.launch(
                Intent(this@LocationPointMmActivity, LocationEditActivity::class.java).apply {
                    putExtra("LOCATION_POINT_NAME", item.devPositionPoint.pointname)
                    putExtra("LOCATION_POINT", item.location)
                    putExtra("LOCATION_POINT_SIZE", viewModel.locationList.size)
                    viewModel.isModifyLocation = true
                    viewModel.modifyLocationIndex = item.devPositionPoint.pointIndex
                }
            )
        }

        // Returning true consumes the long press, so the click listener does not also open the
        // editor.
        locationPointMmAdapter.setOnItemLongClickListener { _, _, position ->

            val item = locationPointMmAdapter.getItem(position)

            item?.let { showPop(it.devPositionPoint.pointIndex) }

            return@setOnItemLongClickListener true
        }
    }

    /**
     * Resets the edit state so the next editor result is treated as an add unless a row tap sets
     * it again.
     */
    private fun modifyRefresh() {
        viewModel.isModifyLocation = false
        viewModel.modifyLocationIndex = -1
        getData()
    }

    /**
     * The add function shows for up to 19 points and hides from 20 onward; for example, 19 shows
     * it and 20 hides it.
     */
    private fun refreshTitleFun() {
        if (viewModel.locationList.size > 19) {
            binding.include.rlFunction.visibility = View.GONE
        } else {
            binding.include.rlFunction.visibility = View.VISIBLE
        }
    }

    /**
     * Raw screen coordinates of the latest ACTION_DOWN, used by showPop to place the floating menu
     * near the finger.
     */
    val point = Point()
    private fun showDeletePromptDialog(pointIndex: Int) {
        showPromptDialog(
            null,
            "", getString(R.string.cannot_recover_after_deletion),
            R.string.yes, "", "",
            R.string.no, false, false,
            {
                // Deletion runs only when the user confirms. onCompletion notifies the adapter
                // whether or not the flow failed.
                lifecycleScope.launch {
                    viewModel.deleteLocationPoints(pointIndex).catch {
                        LogUtils.d(" delete location potions error")
                    }.onCompletion {
                        locationPointMmAdapter.notifyDataSetChanged()
                    }.collectLatest {
                        LogUtils.d(" delete location potion result  $it")
                        //更新数据源
                        val index =
                            viewModel.locationList.indexOfFirst { it.devPositionPoint.pointIndex == pointIndex }
                        locationPointMmAdapter.remove(index)
                        refreshTitleFun()
                        // Once the last row is removed, the empty view is installed to replace the
                        // list.
                        if (locationPointMmAdapter.data.isEmpty()) {
                            locationPointMmAdapter.emptyView = emptyViewBinding.root
                        }
                    }
                }
            }
        )
    }

    /**
     * The menu has a single delete entry, and a click is matched by comparing the item text with
     * the same string resource.
     */
    private fun showPop(pointIndex: Int) {
        FloatMenu(this).apply {
            items(getString(R.string.delete))
            setOnItemClickListener { _, _, item ->
                if (item == getString(R.string.delete)) {
                    showDeletePromptDialog(pointIndex)
                }
            }
        }.show(point)
    }

    override fun initViewModel(): LocationViewModel {
        return ViewModelProvider(this).get(LocationViewModel::class.java)
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // The position is stored before super dispatches the event, so it is current by the time a
        // long press on that touch opens the menu.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            point.x = motionEvent.rawX.toInt()
            point.y = motionEvent.rawY.toInt()
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * Opens the editor for a new point: the name is empty and lastPointIndex is passed as
     * LOCATION_POINT_SIZE. The edit state is cleared so the result takes the add branch.
     */
    override fun functionClick() {
        super.functionClick()
        locationPointMmLauncher.launch(
            Intent(this, LocationEditActivity::class.java).apply {
                putExtra("LOCATION_POINT_NAME", "")
                putExtra("LOCATION_POINT_SIZE", viewModel.lastPointIndex)
                viewModel.isModifyLocation = false
                viewModel.modifyLocationIndex = -1
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set first, then the title bar with the add icon and the list, and only then
        // the first device read, so the adapter is attached before data arrives.
        setContentView(binding.root)
        initTitle(
            binding.include,
            null,
            getString(R.string.location_manage),
            null,
            R.mipmap.device_add,
            null,
            0
        )

        initRecyclerView()
        getData()
    }
}
