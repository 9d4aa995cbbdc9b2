package com.melnevel.globalapp.devicemodule.blemap

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.util.UserBehaviorReportUtil

/**
 * Shows the downloading maps and the maps present on the device.
 * It holds the padding value computed from the screen width.
 */
class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {
    private var indicationPadding: Int = 0

    @Composable
    fun MyMapList() {
        // 协程作用域
        val coroutineScope = rememberCoroutineScope()
        //待显示的区域列表
        val showAreaList: MutableList<MapDataBean> = mutableListOf()
        // The list is rebuilt from view model state on each recomposition. A null area list or
        // device map list shows no areas.
        viewModel.areaList?.forEach { area ->
            // an area is shown when its code contains the country name of any map on the device
            if (viewModel.computerList_2?.any { computerMapBean -> area.enCode.contains(computerMapBean.mapCountryName) } == true) {
                val showChildList = mutableListOf<MapDataChildrenBean>()
                // Children are matched only for expanded areas; otherwise the area is shown with
                // an empty child list.
                if (area.isShowChildren) {
                    area.children.forEach { child ->
                        if (viewModel.computerList_2?.any { computerMapBean -> computerMapBean.mapCountryName + IgsSdkUtil.getMapAreaCode(computerMapBean.mapId) == child.enCode } == true) {
                            showChildList.add(child)
                        }
                    }
                }
                // A new bean carries just the matching children, so the view model's area list is
                // not altered.
                showAreaList.add(
                    MapDataBean(
                        showChildList,
                        area.enCode,
                        area.fullName,
                        area.id,
                        area.isShowChildren,
                        area.mapSize,
                        area.mapVersion,
                        area.mapPathUrl
                    )
                )
            }
        }

        when {
            // A network error takes precedence over both the empty state and the lists.
            viewModel.isNetworkError() -> {
                ErrorWithButtonItem(
                    info = getString(R.string.reload_content),
                    icon = R.mipmap.ic_no_network,
                    onAction = { viewModel.getRemoteList() }
                )
            }

            // The empty placeholder appears only when there are no matching areas and no
            // downloads.
            showAreaList.isEmpty() && viewModel.downloadingMapList.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.new_gray)),
                    contentAlignment = Alignment.TopStart
                ) {
                    ErrorItem(info = getString(R.string.no_data), icon = R.mipmap.no_content, modifier = Modifier.align(Alignment.Center))
                }

            }

            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 50.dp)
                ) {

                    // In select mode the whole downloading section, header included, is left out,
                    // while the areas stay listed.
                    if (viewModel.downloadingMapList.isNotEmpty()) {

                        if (!viewModel.isSelectMode()) {
                            LogUtils.e("Downloading...")
                            item { DownloadingHeader(this@BleMapManagementActivity) }
                        }

                        if (!viewModel.isSelectMode()) {
                            // Lazy list keys must be unique; a repeated key makes Compose throw.
                            items(
                                count = viewModel.downloadingMapList.size,
                                key = {
                                    downloadingKey(viewModel.downloadingMapList[it])
                                }
                            ) {
                                val item = viewModel.downloadingMapList[it]
                                DownloadingItem(downloadingMapBean = item, this@BleMapManagementActivity)
                            }
                        }
                    }

                    if (showAreaList.isNotEmpty()) {
                        if (!viewModel.isSelectMode()) {
                            item { MapHeader(this@BleMapManagementActivity) }
                        }

                        items(
                            count = showAreaList.size,
                            key = {
                                mapKey(showAreaList[it])
                            }
                        ) {
                            val item = showAreaList[it]
                            MapItem(item, this@BleMapManagementActivity, coroutineScope)
                        }
                    }
                }
            }
        }

    }


    override fun initViewModel(): BleMapManagementViewModel {
        return viewModels<BleMapManagementViewModel>().value
    }

    override val isFinishOnBluetoothError: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty name is sent when no device info is available.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "",
            17
        )
        // Half the screen width less 32dp, halved again, then turned into dp. For example, 1080px
        // wide at density 3: 540 - 96 = 444px, halved to 222px, about 74dp.
        indicationPadding =
            BaseTools.px2dp(this, (resources.displayMetrics.widthPixels / 2 - BaseTools.dp2px(this, 32f)) / 2f)
        setContent {
            QiWuTheme(isPlaceholder = viewModel.isPlaceholder()) {
                MapManagementScreen()
            }
        }
    }
}
