package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.uic.compose.LocalePlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {

        // One row of the map list: name, size, state and the action buttons
        @Composable
        fun MapChildItem(
            itemBean:MapDataChildrenBean,
            onDeleteClick: () -> Unit,
            isInMyMapTab:Boolean,
        ) {
            val title = itemBean.fullName
            // mapSize is divided by 1,048,576, so 5,242,880 becomes 5.0 and 1,572,864 becomes 1.5
            // before oneDecimal is applied.
            val sizeMb = (itemBean.mapSize / (1024f * 1024f)).oneDecimal()
            val urlPath = itemBean.mapPathUrl
            val showMapChildItemPlaceholder = LocalePlaceholder.current
            // Plain remember, so the state is lost when the activity is recreated. It starts as
            // Unknown, which shows the shimmer placeholder until the load effect sets a real
            // state.
            val state = remember { mutableStateOf(MapItemState.Unknown) }
            // The same value feeds the percentage text shown while sending and the progress bar
            // under the row.
            val index = remember {mutableStateOf(0)  }     //下载百分比
            // Saved across recreation, but the sync effect at 293 can overwrite it from the
            // selection.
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
                            // LocalePlaceholder comes from the surrounding list, so the title and
                            // size shimmer together with every other row while data is loading.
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
                                // The red dot with the "updatable" label appears in both tabs
                                // whenever the state is Updatable.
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
                        // Aligned to the end of the same Box as the text column, so the actions
                        // sit on the right edge over the 48dp row and do not push the title aside.
                        Row(
                            modifier = Modifier
                                .fillMaxHeight()
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp)
                            ,
                            horizontalArrangement = Arrangement.Start, // 主轴左对齐
                            verticalAlignment = Alignment.CenterVertically // 交叉轴居中
                        ) {
                            // In select mode the checkbox replaces every download, delete and
                            // retry control, whatever the item state is.
                            if (viewModel.isSelectMode()) {
                                // 多选模式使用 Checkbox
                                Checkbox(
                                    modifier = Modifier.size(24.dp),
                                    checked = checkState.value == ToggleableState.On,
                                    onCheckedChange = {
                                        (viewModel.computerList)?.find {
                                            ( it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) ) == itemBean.enCode
                                        }?.let{ findResult->
                                            if (it)
                                                // Changing the selection changes its size, and that
                                                // is what triggers the sync effect at 293.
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
                                // The first branch is for the tab of maps the user already has,
                                // which offers update and delete. The second branch covers
                                // downloading and sending to the device.
                                if (isInMyMapTab) {//我有的
                                    when (state.value) {
                                        MapItemState.Updatable -> {
                                            // 根据标签页和状态决定按钮
                                            IconButton(
                                                onClick = {
                                                    mapChildItemDownload(urlPath, itemBean, state, index)
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                // The update icon starts a download using the same
                                                // state and progress holders as the send path, so
                                                // the row redraws as they change.
                                                mapChildItemIcon11()
                                            }
                                            Spacer(modifier = Modifier.width(16.dp))
                                            // Delete is handed back to the caller through
                                            // onDeleteClick, so this row does not remove anything
                                            // itself.
                                            IconButton(
                                                onClick = { onDeleteClick() },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                mapChildItemIcon12()
                                            }
                                        }
                                        MapItemState.Downloaded -> {
                                            // 已下载显示删除按钮
                                            IconButton(
                                                onClick = { onDeleteClick() },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                mapChildItemIcon13()
                                            }
                                        }
                                        // The text is only there to give the shimmer a size and is
                                        // never readable.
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
                                    when (state.value) {
                                        MapItemState.Updatable -> {
                                            IconButton(
                                                onClick = {
                                                    mapChildItemSelect(urlPath, itemBean, state, index)
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                mapChildItemIcon14()
                                            }
                                        }
                                        // Updatable and Downloadable both lead to the same select
                                        // action on this tab.
                                        MapItemState.Downloadable -> {
                                            IconButton(
                                                onClick = {
                                                    mapChildItemSelect(urlPath, itemBean, state, index)
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                mapChildItemIcon14()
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
                                        // While waiting, the button calls the retry action with
                                        // the same state and progress holders.
                                        MapItemState.Waiting -> { //等待
                                            IconButton(
                                                onClick = {
                                                    mapChildItemRetry(state, index)
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                mapChildItemIcon15()
                                            }
                                        }
                                        // While sending, the current percentage is shown next to a
                                        // button that also calls the retry action.
                                        MapItemState.Sending -> {//正在发送
                                            //发送进度
                                            Text( text = "${index.value}%",color = colorResource(id = R.color.black_alpha_87), fontSize = 14.sp)
                                            Spacer(modifier = Modifier.width(16.dp))
                                            IconButton(
                                                onClick = {
                                                    mapChildItemRetry(state, index)
                                                },
                                                modifier = Modifier.size(20.dp)
                                            ){
                                                mapChildItemIcon16()
                                            }
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }

                        // Keyed on a constant, so the load runs once when the row enters
                        // composition. It does not run again when itemBean or isInMyMapTab change
                        // for the same row. The work is moved off the main thread and writes its
                        // result into state.
                        LaunchedEffect(null) {
                            withContext(Dispatchers.IO) {
                                mapChildItemLoad(itemBean, isInMyMapTab, state)
                            }
                        }

                        // Re-runs whenever the number of selected maps changes, which keeps every
                        // visible checkbox in step with the shared selection. A change that leaves
                        // the size the same does not trigger it.
                        LaunchedEffect(viewModel.temporaryMapIds.size) {
                            withContext(Dispatchers.IO) {
                                mapChildItemSync(itemBean, checkState)
                            }
                        }
                    }

                    // The progress bar is drawn under the row only while sending, and it goes away
                    // as soon as the state leaves Sending.
                    if( state.value == MapItemState.Sending ){
                        // index holds a percentage from 0 to 100, and the bar takes a fraction, so
                        // 45 becomes 0.45.
                        val progress = index.value / 100f
                        DownLoadingProgressItem(progress)
                    }
                }
        }
    
}
