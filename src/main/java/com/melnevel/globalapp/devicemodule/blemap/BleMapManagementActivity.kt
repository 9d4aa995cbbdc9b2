/*
 * Renders the map-management screen for a connected device with Jetpack Compose: a searchable list
 * of areas from viewModel.areaList, a my-maps list built from the maps in viewModel.computerList
 * plus the transfers in downloadingMapList, and the row composables both lists share. The two data
 * sources are joined by comparing an entry's enCode with a device map's mapCountryName, either as
 * a substring or, for an exact match, joined with IgsSdkUtil.getMapAreaCode(mapId). Checkbox rows
 * only add to or remove from the shared viewModel.temporaryMapIds. MapItem's effect keyed on that
 * list's size then derives each checkbox state, and child rows rerun updateMapCheckState on the
 * same key. A child row's delete action assigns its matching device maps to
 * viewModel.deleteMapIds, while onCreate reports an event, computes a padding value and only then
 * sets the Compose content.
 */
package com.melnevel.globalapp.devicemodule.blemap

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TriStateCheckbox
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.IGSSearchBar
import com.melnevel.globalapp.uic.compose.LocalePlaceholder
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Screen that lists map entries with their size, update state, delete action and a selection mode
 * over the device maps held by the view model.
 * Shows the downloading maps and the maps present on the device.
 * It holds the padding value computed from the screen width.
 */
class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {
    /**
     * Assigned once in onCreate from the screen width, before setContent runs; it holds 0 until
     * then.
     */
    private var indicationPadding: Int = 0

    /**
     * Builds the search tab. The filter string lives only in this composable's remembered state,
     * so it is lost when the composable leaves composition. Every name check below is a
     * case-sensitive String.contains against it, and an empty filter matches every name because
     * every string contains the empty string.
     */
    @Composable
    fun AreaMapList() {

        var searchFilter by remember {
            mutableStateOf("")
        }

        // While the view model reports placeholder mode, ten dummy rows take the place of the
        // search bar and the data. They have no children, no click action and a 1024-byte size,
        // and their isShowChildren is false, so each MapItem takes its non-expandable branch.
        if (viewModel.isPlaceholder) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //place holder
                for (i in 0..9) {
                    // Arguments follow the MapDataBean constructor order also used in MyMapList:
                    // children, enCode, fullName, id, isShowChildren, mapSize, mapVersion and
                    // mapPathUrl.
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
                // The first callback handles a submitted query. It stores the query as the filter,
                // hides the soft keyboard and raises isSearchNetworkError when
                // BaseViewModel.networkStatus is anything but Connected. The filtering itself only
                // runs over the areaList already held by the view model.
                IGSSearchBar(stringResource(R.string.search_your_city_name), {
                    searchFilter = it
                    SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                    if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                        viewModel.isSearchNetworkError = true
                    }
                }, {
                    // The second and third callbacks both reset the filter to an empty string,
                    // which brings back every area, and both hide the keyboard.
                    searchFilter = ""
                    SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                }, {
                    searchFilter = ""
                    SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                })

                // A network error replaces the whole list with a reload message placed 100dp below
                // the search bar. Its button calls viewModel.getRemoteList() again.
                if (viewModel.isNetworkError) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 100.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = getString(R.string.reload_content)
                        ErrorWithButtonItem(info = text, icon = R.mipmap.ic_no_network) {
                            viewModel.getRemoteList()
                        }
                    }
                } else {

                    // Example: with areas "Spain" (children "Madrid" and "Valencia") and "Peru",
                    // the filter "Val" matches no area name but does match one child, so the empty
                    // view is skipped. The filter "val" matches nothing, because the checks are
                    // case-sensitive, so the no-data view appears.
                    val areaList = viewModel.areaList
                    // Empty only when neither an area nor any of its children matches the filter
                    val useEmptyItem =
                        areaList?.filter { it.fullName.contains(searchFilter) } != null && areaList.none { it.fullName.contains(searchFilter) } && areaList.none { it.children.any { child -> child.fullName.contains(searchFilter) } }
                    // The no-data view is centred in a Box that fills the space below the search
                    // bar.
                    if (useEmptyItem) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            val text = getString(R.string.no_data)
                            ErrorItem(text, R.mipmap.no_content, Modifier.align(Alignment.Center))
                        }
                    } else {
                        // Each area yields one lazy item keyed by fullName, so fullName values
                        // must be unique across areaList, since LazyColumn rejects a key used
                        // twice. Areas that fail the filter still get an item, but nothing is
                        // drawn inside it.
                        LazyColumn(Modifier.fillMaxSize()) {
                            items(viewModel.areaList!!, key = {
                                it.fullName
                            }) { bean ->
                                val hasSubItem = bean.children.any {
                                    // hasSubItem becomes true as soon as one child name contains
                                    // the filter. With an empty filter it is true for every area
                                    // that has at least one child.
                                    if (it.fullName.contains(searchFilter)) {
                                        return@any true
                                    }
                                    return@any false
                                }

                                // Three cases reach a row. In the first, the area name matches and
                                // the area has no children, giving a plain row with an empty
                                // action. In the second, the name matches and children exist. In
                                // the third, only a child name matches. The last two draw
                                // identical rows.
                                if (bean.fullName.contains(searchFilter)) {
                                    if (bean.children.isEmpty()) {
                                        val isSelected =
                                            viewModel.downloadedIdList.contains(bean.fullName)
                                        MapItem(
                                            bean,
                                            isSelected
                                        ) { }
                                    } else {
                                        Column(Modifier.fillMaxWidth()) {
                                            val isSelected =
                                                viewModel.downloadedIdList.contains(bean.fullName)
                                            // isSelected reflects whether downloadedIdList holds
                                            // this area's fullName and is passed as MapItem's
                                            // second parameter. The trailing lambda becomes
                                            // MapItem's onDeleteClick, which MapItem calls only
                                            // from the delete button it draws when that second
                                            // parameter is true.
                                            MapItem(
                                                bean,
                                                isSelected
                                            ) {
                                                // The branch is chosen from the isSelected value
                                                // captured when the row was composed, not from
                                                // downloadedIdList at click time.
                                                if (!isSelected) {
                                                    viewModel.expandItem(bean, bean.fullName)
                                                } else {
                                                    viewModel.fold(bean.fullName)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Reached when the area name does not match but at least one
                                    // child name does. Once expanded, MapItem lists all of the
                                    // area's children, not only the matching ones.
                                    if (hasSubItem) {
                                        Column(Modifier.fillMaxWidth()) {
                                            val isSelected =
                                                viewModel.downloadedIdList.contains(bean.fullName)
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

    /**
     * Draws a 2dp-high bar across the full width. progress is a fraction where 0f is empty and 1f
     * is full, so callers divide a percentage by 100 first.
     */
    @Composable
    fun DownLoadingProgressItem(progress: Float) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = MaterialTheme.colors.primary,
            backgroundColor = colorResource(id = R.color.colorPrimary_alpha_12),
        )
    }

        // One row of the map list: name, size, state and the action buttons
        @Composable
        fun MapChildItem(
            itemBean:MapDataChildrenBean,
            onDeleteClick: () -> Unit,
            isInMyMapTab:Boolean,
        ) {
            val title = itemBean.fullName
            // Converts bytes to megabytes: 5,242,880 bytes gives 5,242,880 / 1,048,576 = 5.0
            // before oneDecimal formats it.
            val sizeMb = (itemBean.mapSize / (1024f * 1024f)).oneDecimal()
            val urlPath = itemBean.mapPathUrl
            val showMapChildItemPlaceholder = LocalePlaceholder.current
            // Starts as Unknown, which draws a shimmer placeholder, until the LaunchedEffect below
            // runs updateMapChildState on the IO dispatcher. The download and reset actions
            // receive this same state holder and can change it later.
            val state = remember { mutableStateOf(MapItemState.Unknown) }
            // Holds a percentage from 0 to 100 and is shared with the action lambdas. While the
            // state is Sending it is shown as text and turned into the bar fraction.
            val index = remember {mutableStateOf(0)  }     //下载百分比
            // rememberSaveable lets the check state be restored after recreation. The checkbox
            // click never writes it; only updateMapCheckState does, from the effect keyed on the
            // selection size.
            val checkState = rememberSaveable() {  mutableStateOf(ToggleableState.Off) }

            /* 子项
            背景颜色为浅灰
            高度48dp
                第1行 title
                第2行左侧 size(数值)+单位(MB) 字号10sp
            * */
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .animateContentSize(),
                    verticalArrangement = Arrangement.Top,          // 主轴垂直方向：从上到下
                    horizontalAlignment = Alignment.Start           // 交叉轴水平方向：从左到右
                ) {
                    // The grey box is indented 26dp, 10dp more than the 16dp of area rows, so
                    // children read as nested under their area.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color(0xFFF9F9F9))
                            .padding(start = 26.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ){
                            // Placeholder visibility comes from LocalePlaceholder, the same
                            // composition local MapItem reads, so child rows shimmer together with
                            // their parent rows.
                            Text(
                                modifier = Modifier.placeholder(showMapChildItemPlaceholder),
                                text = "$title",
                                fontSize = 15.sp,
                                color = Color.Black
                            )
                            Spacer(modifier = Modifier.height(2.dp))

                            Row(modifier = Modifier,
                                horizontalArrangement = Arrangement.Start, // 主轴左对齐
                                verticalAlignment = Alignment.CenterVertically // 交叉轴居中
                            ) {

                                Row(
                                    modifier = Modifier.placeholder(showMapChildItemPlaceholder),
                                    horizontalArrangement = Arrangement.Start, // 主轴左对齐
                                    verticalAlignment = Alignment.CenterVertically // 交叉轴居中
                                )
                                {
                                    Text(
                                        text = "$sizeMb",
                                        fontSize = 10.sp,
                                        color = Color.Black.copy(alpha = 0.6f)
                                    )
                                    Text(
                                        modifier = Modifier,
                                        text = " MB",
                                        fontSize = 10.sp,
                                        color = Color.Black.copy(alpha = 0.6f)
                                    )
                                }
                                // The red dot and the updatable label appear only in the Updatable
                                // state, whichever tab the row is in.
                                if( state.value == MapItemState.Updatable){
                                    Spacer(modifier = Modifier.width(16.dp))
                                    Row(modifier = Modifier,
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),     //          图标和文字的间距
                                        verticalAlignment = Alignment.CenterVertically) {
                                        Image(
                                            painter = painterResource(id = R.drawable.red_dot),
                                            contentDescription = "",
                                            modifier = Modifier.size(6.dp)
                                        )
                                        Text(
                                            stringResource(R.string.updatable),
                                            fontSize = 10.sp,
                                            color = Color.Black.copy(alpha = 0.6f)
                                        )
                                    }
                                }
                            }
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxHeight()
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp)
                            ,
                            horizontalArrangement = Arrangement.Start, // 主轴左对齐
                            verticalAlignment = Alignment.CenterVertically // 交叉轴居中
                        ) {
                            // In select mode a checkbox replaces every other control. A click
                            // looks up the first device map whose mapCountryName plus area code
                            // equals this child's enCode, for example "AB" + "12" against "AB12",
                            // and adds it to or removes it from temporaryMapIds. With no match
                            // nothing changes. The box itself only flips once the size-keyed
                            // effect below updates checkState.
                            if (viewModel.isSelectMode) {
                                // 多选模式使用 Checkbox
                                Checkbox(
                                    modifier = Modifier.size(24.dp),
                                    checked = checkState.value == ToggleableState.On,
                                    onCheckedChange = {
                                        (viewModel.computerList)?.find {
                                            ( it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) ) == itemBean.enCode
                                        }?.let{ findResult->
                                            if (it)
                                                viewModel.temporaryMapIds.add(findResult)
                                            else
                                                viewModel.temporaryMapIds.remove(findResult)
                                        }
                                    },
                                    enabled = true,
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = MaterialTheme.colors.primary,
                                        uncheckedColor = Color(0xFFD9D9D9)
                                    )
                                )
                            } else {
                                // In the my-maps tab only Updatable, Downloaded and Unknown get
                                // dedicated controls. Every other state shows the plain
                                // downloading label.
                                if (isInMyMapTab) {//我有的
                                    when (state.value) {
                                        // An updatable map gets two buttons. The update button
                                        // invokes the function returned by
                                        // MapChildItemDownloadAction with this row's URL, bean,
                                        // state holder and progress holder. The delete button
                                        // forwards to onDeleteClick.
                                        MapItemState.Updatable -> {
                                            // 根据标签页和状态决定按钮
                                            IconButton(
                                                onClick = {
                                                    MapChildItemDownloadAction(urlPath, this@BleMapManagementActivity, itemBean, state, index)()
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                BleMapComposableSingletons.updateIcon()
                                            }
                                            Spacer(modifier = Modifier.width(16.dp))
                                            IconButton(
                                                onClick = { onDeleteClick() },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                BleMapComposableSingletons.updatableDeleteIcon()
                                            }
                                        }
                                        MapItemState.Downloaded -> {
                                            // 已下载显示删除按钮
                                            IconButton(
                                                onClick = { onDeleteClick() },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                BleMapComposableSingletons.downloadedDeleteIcon()
                                            }
                                        }
                                        // The text under the shimmer is never readable. Only its
                                        // length sizes the placeholder while the state is still
                                        // unresolved.
                                        MapItemState.Unknown -> {
                                            Text(
                                                modifier = Modifier.placeholder(
                                                    visible = true,
                                                    highlight = PlaceholderHighlight.shimmer()
                                                ),
                                                text = "1234",
                                                color = colorResource(id = R.color.black_alpha_87),
                                                fontSize = 14.sp
                                            )//占位符
                                        }
                                        else-> {
                                            Text(stringResource(R.string.downloading),color = colorResource(id = R.color.black_alpha_87), fontSize = 14.sp)
                                        }
                                    }
                                } else {
                                    // Outside the my-maps tab, Updatable and Downloadable both
                                    // invoke the function returned by MapChildDownloadAction, and
                                    // Downloading shows a static icon. Waiting and Sending both
                                    // invoke the function returned by MapChildResetFirst with the
                                    // state and progress holders. States not listed draw nothing.
                                    when (state.value) {
                                        MapItemState.Updatable -> {
                                            IconButton(
                                                onClick = {
                                                    MapChildDownloadAction(urlPath, this@BleMapManagementActivity, itemBean, state, index)()
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                BleMapComposableSingletons.downloadIcon()
                                            }
                                        }
                                        MapItemState.Downloadable -> {
                                            IconButton(
                                                onClick = {
                                                    MapChildDownloadAction(urlPath, this@BleMapManagementActivity, itemBean, state, index)()
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                BleMapComposableSingletons.downloadIcon()
                                            }
                                        }
                                        MapItemState.Downloaded -> {
                                            Text(stringResource(R.string.downloaded),color = colorResource(id = R.color.black_alpha_87), fontSize = 14.sp)
                                        }
                                        MapItemState.Unknown -> {
                                            Text(
                                                modifier = Modifier.placeholder(
                                                    visible = true,
                                                    highlight = PlaceholderHighlight.shimmer()
                                                ),
                                                text = "1234",
                                                color = colorResource(id = R.color.black_alpha_87),
                                                fontSize = 14.sp
                                            )//占位符
                                        }
                                        MapItemState.Downloading -> {
                                            Image(painter = painterResource(id = R.mipmap.icon_uploading),
                                                contentDescription = "downloading",
                                                modifier = Modifier.size(20.dp))
                                        }
                                        MapItemState.Waiting -> { //等待
                                            IconButton(
                                                onClick = {
                                                    MapChildResetFirst(state, index)()
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                BleMapComposableSingletons.waitingIcon()
                                            }
                                        }
                                        // The percentage text reads index directly, so 37 shows as
                                        // "37%", while the bar under the row shows the same value
                                        // as 0.37.
                                        MapItemState.Sending -> {//正在发送
                                            //发送进度
                                            Text( text = "${index.value}%",color = colorResource(id = R.color.black_alpha_87), fontSize = 14.sp)
                                            Spacer(modifier = Modifier.width(16.dp))
                                            IconButton(
                                                onClick = {
                                                    MapChildResetFirst(state, index)()
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                BleMapComposableSingletons.cancelDownloadIcon()
                                            }
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }

                        // Keyed on null, so the state lookup runs once each time the row enters
                        // composition, off the main thread. It does not rerun when isInMyMapTab or
                        // itemBean change for a row already composed.
                        LaunchedEffect(null) {
                            withContext(Dispatchers.IO) {
                                updateMapChildState(this@BleMapManagementActivity, itemBean, isInMyMapTab, state)
                            }
                        }

                        // Reruns whenever the number of selected maps changes, which covers each
                        // add or remove made by any row. A change that leaves the count the same
                        // does not rerun it.
                        LaunchedEffect(viewModel.temporaryMapIds.size) {
                            withContext(Dispatchers.IO) {
                                updateMapCheckState(this@BleMapManagementActivity, itemBean, checkState)
                            }
                        }
                    }

                    // The bar appears only while Sending, in both tabs, even though the my-maps
                    // tab shows the downloading label instead of a percentage in that state.
                    if( state.value == MapItemState.Sending ){
                        val progress = index.value / 100f
                        DownLoadingProgressItem(progress)
                    }
                }
        }

    // One row of the map download list: the map name, its size, a state-dependent
    // control on the right, and the progress bar below.
    @Composable
    fun MapDownloadingItem(itemBean: DownloadingMapBean) {
        val fullName = itemBean.fullName
        // Converts bytes to megabytes through two divisions: 10,485,760 bytes gives 10.0 before
        // formatting.
        val mapSize = itemBean.mapSize.toFloat() / 1024.0f / 1024.0f
        val url = itemBean.mapPathUrl
        val formatSize = mapSize.oneDecimal()
        // State and progress are read from the bean on each composition. This function keeps no
        // remembered state, so the row reflects whatever values the bean holds when it is
        // composed.
        val downloadingState = itemBean.state
        var curProgress = itemBean.progress
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(Color.White)
                    .padding(start = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = fullName,
                        color = Color.Black,
                        fontSize = 15.sp
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = "${formatSize}MB",
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 10.sp
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    when (downloadingState) {
                        MapItemState.Waiting -> {
                            // Waiting and Sending rows both remove this bean from
                            // viewModel.downloadingMapList on click. The Waiting row has no other
                            // control.
                            IconButton(
                                onClick = {
                                    viewModel.downloadingMapList.remove(itemBean)
                                    curProgress = 0
                                },
                                modifier = Modifier.size(20.dp)
                            ) {
                                Image(
                                    imageVector = Icons.Filled.Clear,
                                    contentDescription = "delete",
                                    colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.6f)),
                                )
                            }
                        }
                        // Progress is an integer percentage, shown as "45%". Downloading shows
                        // only an icon, and any other state shows a shimmer placeholder.
                        MapItemState.Sending -> {
                            Text(
                                text = "$curProgress%",
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.black_alpha_87)
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            IconButton(
                                onClick = {
                                    viewModel.downloadingMapList.remove(itemBean)
                                    curProgress = 0
                                },
                                modifier = Modifier.size(20.dp)
                            ) {
                                Image(
                                    imageVector = Icons.Filled.Clear,
                                    contentDescription = "clear",
                                    colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.6f)),
                                )
                            }
                        }

                       MapItemState.Downloading -> {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_uploading),
                                contentDescription = "downloading",
                                modifier = Modifier.size(20.dp)
                            )
                        }

                        else -> {
                            Text(
                                text = "1234",
                                modifier = Modifier.placeholder(
                                    visible = true,
                                    highlight = PlaceholderHighlight.shimmer(),
                                ),
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.black_alpha_87)
                            )
                        }
                    }
                }
            }
            // Unlike child rows, every downloading row draws the bar whatever its state. For
            // example, progress 45 fills 0.45 of the width and 0 leaves it empty.
            val curProgress1 = curProgress/ 100.0f
            DownLoadingProgressItem(curProgress1)
        }
    }

    /**
     * 资源子item
     */
    @Composable
    fun MapItem(itemBean: MapDataBean, isInMyMapTab: Boolean, onDeleteClick: (() -> Unit)? = null) {
        // Renders one area row. When isShowChildren is true, clicking the row toggles a list of
        // every child as a MapChildItem below it. The second parameter switches between the
        // my-maps layout (a delete button and an updatable label) and the other tab's update dot.
        // In select mode a checkbox replaces both.
        val name = itemBean.fullName
        // bytes to MB
        val sizeString = (itemBean.mapSize / 1048576f).oneDecimal()
        // isShowChildren decides whether the row is clickable, whether the arrow is drawn and
        // which checkbox type select mode uses.
        val isHasExpand = itemBean.isShowChildren
        val children = itemBean.children
        // This uses plain remember, so the expanded flag is lost whenever the row leaves
        // composition. The check state below uses rememberSaveable instead.
        var isExpand by remember { mutableStateOf(false) }
        // Set by the run-once LaunchedEffect near the end of the row and false until that effect
        // has run.
        var showUpdateDot by remember { mutableStateOf(false) }
        // Only the effect keyed on temporaryMapIds.size writes this. Checkbox clicks change the
        // view model list and let that effect derive Off, On or Indeterminate.
        var checkState by rememberSaveable {
            mutableStateOf(ToggleableState.Off)
        }
        val isShowPlaceholder = LocalePlaceholder.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 地图父item
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.white))
                    .clickable(isHasExpand) {

                        // Clicks are enabled only for rows with children, so isExpand never turns
                        // true for a plain row.
                        isExpand = !isExpand
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        modifier = Modifier.placeholder(
                            visible = isShowPlaceholder,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(text = name, color = Color.Black, fontSize = 15.sp)
                        if (isHasExpand) {
                            Image(
                                painter = painterResource(id = if (isExpand) R.mipmap.up_arrow else R.mipmap.down_arrow_2),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(height = 2.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Row(
                            modifier = Modifier.placeholder(
                                visible = isShowPlaceholder,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(text = sizeString, color = Color.Black.copy(alpha = 0.6f), fontSize = 10.sp)
                            Text(text = " MB", color = Color.Black.copy(alpha = 0.6f), fontSize = 10.sp)
                        }


                        // Example for showUpdateDot: an area with enCode "AB" and children "AB12"
                        // and "AB13" gets the dot when the device holds a map of country "AB"
                        // whose area code is "14", since "AB14" is not among the children. Outside
                        // the my-maps tab the same flag draws a larger dot at the right edge
                        // instead of this label.
                        if (isInMyMapTab && showUpdateDot) {
                            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(id = R.drawable.red_dot),
                                    contentDescription = "",
                                    modifier = Modifier.size(6.dp)
                                )
                                Text(
                                    stringResource(id = R.string.updatable),
                                    color = Color.Black.copy(alpha = 0.6f),
                                    fontSize = 10.sp
                                )
                            }
                        }


                    }

                }

                if (viewModel.isSelectMode) {
                    // 选择模式

                    if (isHasExpand) {
                        // The group checkbox acts on every device map whose code matches one of
                        // the children. When it is On, a click removes all of them. When it is Off
                        // or Indeterminate, a click adds only the ones not yet selected, so a
                        // partial selection becomes full and entries are not duplicated.
                        TriStateCheckbox(
                            state = checkState,
                            onClick = {
                                val maps = viewModel.computerList?.filter { map ->
                                    children.map { it.enCode }
                                        .contains(map.mapCountryName + IgsSdkUtil.getMapAreaCode(map.mapId))
                                }
                                when (checkState) {
                                    ToggleableState.On -> {
                                        maps?.let { viewModel.temporaryMapIds.removeAll(it) }
                                    }

                                    else -> {
                                        maps?.let { list ->
                                            viewModel.temporaryMapIds.addAll(
                                                list.filter {
                                                    !viewModel.temporaryMapIds.contains(
                                                        it
                                                    )
                                                }
                                            )
                                        }
                                    }
                                }

                            },
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp),
                            colors = CheckboxDefaults.colors(
                                MaterialTheme.colors.primary,
                                Color(0xFFD9D9D9)
                            )
                        )
                    } else {
                        // A row without children selects just the first device map whose country
                        // name occurs inside this area's enCode, for instance "AB" inside "AB12".
                        // When computerList is null or nothing matches, the click changes nothing.
                        Checkbox(
                            checked = checkState == ToggleableState.On,
                            onCheckedChange = { checked ->
                                val map = viewModel.computerList?.firstOrNull { map ->
                                    itemBean.enCode.contains(map.mapCountryName)
                                }
                                map?.let {
                                    if (checked) {
                                        viewModel.temporaryMapIds.add(it)
                                    } else {
                                        viewModel.temporaryMapIds.remove(it)
                                    }
                                }


                            },
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp),
                            colors = CheckboxDefaults.colors(
                                MaterialTheme.colors.primary,
                                Color(0xFFD9D9D9)
                            )
                        )
                    }

                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // In the my-maps tab the right side is a delete button that calls
                        // onDeleteClick when one was passed. Without one, the click does nothing.
                        if (isInMyMapTab) {
                            // 我的地图Tab
                            IconButton(
                                onClick = {
                                    onDeleteClick?.invoke()
                                },
                                modifier = Modifier
                                    .size(20.dp)
                            ) {
                                Icon(
                                    painter = painterResource(id = R.mipmap.delete_outline),
                                    contentDescription = "",
                                    tint = Color(250, 20, 29).copy(alpha = 0.7f)
                                )
                            }
                        } else {
                            if (showUpdateDot) {
                                Image(
                                    painter = painterResource(id = R.drawable.red_dot),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(8.dp)
                                )
                            }
                        }
                    }
                }

                // Keyed on a constant, so this runs once when the item enters composition and the
                // update dot is not recomputed if computerList changes afterwards.
                LaunchedEffect(key1 = null, block = {
                    // a device map of this entry's country stored under a code the entry no longer lists is outdated
                    val codes = if (isHasExpand) children.map { it.enCode } else listOf(itemBean.enCode)
                    showUpdateDot = viewModel.computerList?.any { map ->
                        itemBean.enCode.contains(map.mapCountryName) &&
                            !codes.contains(map.mapCountryName + IgsSdkUtil.getMapAreaCode(map.mapId))
                    } ?: false
                })
                // Counts how many of this row's device maps are selected. With three matches, 0
                // selected gives Off, 3 gives On, and 1 or 2 gives Indeterminate. With no matching
                // maps the count is 0 and the first branch wins, so the box shows Off rather than
                // On.
                LaunchedEffect(key1 = viewModel.temporaryMapIds.size, block = {

                    // mirror the selection held by the view model in the checkbox
                    val maps = viewModel.computerList?.filter { map ->
                        if (isHasExpand) {
                            children.map { it.enCode }
                                .contains(map.mapCountryName + IgsSdkUtil.getMapAreaCode(map.mapId))
                        } else {
                            itemBean.enCode.contains(map.mapCountryName)
                        }
                    } ?: emptyList()
                    val selected = maps.count { viewModel.temporaryMapIds.contains(it) }
                    checkState = when {
                        selected == 0 -> ToggleableState.Off
                        selected == maps.size -> ToggleableState.On
                        else -> ToggleableState.Indeterminate
                    }
                })

            }

            // Children appear only while the row is expanded and only for areas that declare
            // children. Each child is listed, whatever a search filter matched.
            if (isExpand && isHasExpand) {
                for (bean in children) {
                    MapChildItem(bean, {
                        // Deleting a child passes the device maps whose country name plus area
                        // code equals the child's enCode; computerList must already be loaded, since
                        // a null list throws at the !! below.
                        val deleteList = viewModel.computerList?.filter {
                            (it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId)) == bean.enCode
                        }
                        // The callback only assigns deleteMapIds; no map is removed within this
                        // row.
                        viewModel.deleteMapIds = deleteList!!
                    }, isInMyMapTab)
                }
            }
        }
    }

    /**
     * Builds the my-maps tab. showAreaList is rebuilt from areaList and computerList on each
     * recomposition, so it mirrors their current contents and keeps no state of its own.
     * coroutineScope comes from rememberCoroutineScope, so work launched through it is cancelled
     * when MyMapList leaves composition.
     */
    @Composable
    fun MyMapList() {
        // 协程作用域
        val coroutineScope = rememberCoroutineScope()
        //待显示的区域列表
        val showAreaList: MutableList<MapDataBean> = mutableListOf()
        // Children are filtered strictly: a child is kept only when its enCode equals some device
        // map's country name plus area code. An area that declares children but matches none of
        // them is still shown, with an empty child list.
        viewModel.areaList?.forEach { area ->
            // an area is shown when its code contains the country name of any map on the device
            if (viewModel.computerList?.any { computerMapBean -> area.enCode.contains(computerMapBean.mapCountryName) } == true) {
                val showChildList = mutableListOf<MapDataChildrenBean>()
                if (area.isShowChildren) {
                    area.children.forEach { child ->
                        if (viewModel.computerList?.any { computerMapBean -> computerMapBean.mapCountryName + IgsSdkUtil.getMapAreaCode(computerMapBean.mapId) == child.enCode } == true) {
                            showChildList.add(child)
                        }
                    }
                }
                // The copy keeps every field of the area and swaps in the filtered children, so
                // rows here see only children present on the device. isShowChildren keeps its
                // value even when the list is empty.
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
            // A network error takes precedence over any data. The empty view then needs both the
            // built area list and the downloading list to be empty.
            viewModel.isNetworkError -> {
                ErrorWithButtonItem(
                    info = getString(R.string.reload_content),
                    icon = R.mipmap.ic_no_network,
                    onAction = { viewModel.getRemoteList() }
                )
            }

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

                    // In select mode the downloading section is hidden completely, title and rows,
                    // so only device maps can be selected. The my-maps title is hidden too, but
                    // its area rows stay.
                    if (viewModel.downloadingMapList.isNotEmpty()) {

                        if (!viewModel.isSelectMode) {
                            // Logs each time the list content is built while downloads exist
                            // outside select mode.
                            LogUtils.e("Downloading...")
                            item { MyMapListDownloadingTitle(this@BleMapManagementActivity) }
                        }

                        if (!viewModel.isSelectMode) {
                            // Keys come from MyMapListDownloadingKey and must be distinct across
                            // the list, because LazyColumn rejects duplicates. Each row's content
                            // comes from MyMapListDownloadingItemsContent, given the list and the
                            // index.
                            items(
                                count = viewModel.downloadingMapList.size,
                                key = {
                                    MyMapListDownloadingKey(viewModel.downloadingMapList[it])
                                }
                            ) {
                                MyMapListDownloadingItemsContent(viewModel.downloadingMapList, it, this@BleMapManagementActivity)
                            }
                        }
                    }

                    if (showAreaList.isNotEmpty()) {
                        if (!viewModel.isSelectMode) {
                            item { MyMapListMyMapTitle(this@BleMapManagementActivity) }
                        }

                        items(
                            count = showAreaList.size,
                            key = {
                                MyMapListMapKey(showAreaList[it])
                            }
                        ) {
                            // MyMapListItems returns a function that is then called with the lazy
                            // item scope and the index. It also receives the remembered coroutine
                            // scope.
                            MyMapListItems(showAreaList, this@BleMapManagementActivity, coroutineScope)(this, it)
                        }
                    }
                }
            }
        }

    }

    /**
     * The viewModels delegate scopes the view model to this activity, so the same instance
     * survives configuration changes such as rotation.
     */
    override fun initViewModel(): BleMapManagementViewModel {
        return viewModels<BleMapManagementViewModel>().value
    }

    /**
     * Answers the BaseActivity hook with a constant false.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the event with the connected device's name, or an empty string when the handler
        // or its device info is null.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "",
            17
        )
        // Takes half the screen width in pixels, subtracts BaseTools.dp2px(32f), halves the result
        // and converts it back to dp. For example, on a 1080 px wide screen where 32 dp is 96 px,
        // (540 − 96) / 2 = 222 px before conversion. It is computed before setContent, so the
        // value is ready when composition starts.
        indicationPadding =
            BaseTools.px2dp(this, (resources.displayMetrics.widthPixels / 2 - BaseTools.dp2px(this, 32f)) / 2f)
        // The theme receives the view model's placeholder flag, and MapManagementScreen is the
        // root of the content.
        setContent {
            QiWuTheme(isPlaceholder = viewModel.isPlaceholder) {
                MapManagementScreen()
            }
        }
    }
}
