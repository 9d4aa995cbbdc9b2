package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.IGSSearchBar
import com.melnevel.globalapp.util.SoftKeyboardUtil

class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {
    private var indicationPadding: Int = 0

    @Composable
    fun AreaMapList() {

        // The filter is held with remember, so it survives recomposition but not recreation of the
        // activity.
        var searchFilter by remember {
            mutableStateOf("")
        }

        // While loading, ten fixed fake rows are drawn and their clicks do nothing.
        if (viewModel.isPlaceholder()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //place holder
                for (i in 0..9) {
                    MapItem(
                        MapDataBean(
                            arrayListOf(),
                            "",
                            "placeholder",
                            "123",
                            false, 1024, "", ""
                        ),
                        false
                    ) {}
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first callback handles a submitted search. The filter is applied to the
                // loaded list even when offline; only the network-error flag is raised then.
                IGSSearchBar(stringResource(R.string.search_your_city_name), {
                    searchFilter = it
                    SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                    // Any status other than Connected counts as offline here, not just an explicit
                    // disconnect.
                    if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                        viewModel.setSearchNetworkError(true)
                    }
                }, {
                    // Both remaining callbacks reset the filter to empty, which shows the full
                    // list again.
                    searchFilter = ""
                    SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                }, {
                    searchFilter = ""
                    SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                })

                if (viewModel.isNetworkError()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 100.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = getString(R.string.reload_content)
                        ErrorWithButtonItem(text, R.mipmap.ic_no_network) {
                            // Retry fetches the remote list again; the error view stays until
                            // isNetworkError turns false.
                            viewModel.getRemoteList()
                        }
                    }
                } else {

                    val areaList = viewModel.areaList
                    // Empty only when neither an area nor any of its children matches the filter
                    val useEmptyItem =
                        areaList?.filter { it.fullName.contains(searchFilter) } != null && areaList.none { it.fullName.contains(searchFilter) } && areaList.none { it.children.any { it1 -> it1.fullName.contains(searchFilter) } }
                    if (useEmptyItem) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            val text = getString(R.string.no_data)
                            ErrorItem(text, R.mipmap.no_content, Modifier.align(Alignment.Center))
                        }
                    } else {
                        LazyColumn(Modifier.fillMaxSize()) {
                            // Row keys come from fullName, so fullName must be unique within
                            // areaList; LazyColumn rejects duplicate keys at runtime.
                            items(viewModel.areaList!!, key = {
                                it.fullName
                            }) { bean ->
                                val hasSubItem = bean.children.any {
                                    if (it.fullName.contains(searchFilter)) {
                                        return@any true
                                    }
                                    return@any false
                                }

                                // Matching is a case-sensitive substring test, and an empty filter
                                // matches every name, so clearing the search shows every area.
                                if (bean.fullName.contains(searchFilter)) {
                                    // Areas without children get a no-op click, so they can't be
                                    // expanded or folded.
                                    if (bean.children.isEmpty()) {
                                        val isSelected =
                                            getViewModel().downloadedIdList.contains(bean.fullName)
                                        MapItem(
                                            bean,
                                            isSelected
                                        ) { }
                                    } else {
                                        Column(Modifier.fillMaxWidth()) {
                                            val isSelected =
                                                getViewModel().downloadedIdList.contains(bean.fullName)
                                            MapItem(
                                                bean,
                                                isSelected
                                            ) {
                                                // A tap calls expandItem when the area's fullName is
                                                // not in downloadedIdList and fold when it is.
                                                if (!isSelected) {
                                                    viewModel.expandItem(bean, bean.fullName)
                                                } else {
                                                    viewModel.fold(bean.fullName)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A parent whose own name misses the filter stays visible only
                                    // if a child matches; otherwise this row draws nothing.
                                    if (hasSubItem) {
                                        Column(Modifier.fillMaxWidth()) {
                                            val isSelected =
                                                getViewModel().downloadedIdList.contains(bean.fullName)
                                            MapItem(
                                                bean,
                                                isSelected
                                            ) {
                                                if (!isSelected) {
                                                    viewModel.expandItem(bean, bean.fullName)
                                                } else {
                                                    viewModel.fold(bean.fullName)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun DownLoadingProgressItem(progress: Float) {
        // progress is expected in the range 0f to 1f; for example, 0.5f fills half the 2 dp bar.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = MaterialTheme.colors.primary,
            backgroundColor = colorResource(id = R.color.colorPrimary_alpha_12),
        )
    }

}
