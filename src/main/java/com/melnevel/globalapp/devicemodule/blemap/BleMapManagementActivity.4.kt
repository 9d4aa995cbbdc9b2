package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.uic.compose.LocalePlaceholder

/**
 * Screen that lists map entries with their size, update state, delete action and a selection mode
 * over the device maps held by the view model.
 */
class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {



    /**
     * 资源子item
     */
    @Composable
    fun MapItem(itemBean: MapDataBean, isInMyMapTab: Boolean, onDeleteClick: (() -> Unit)? = null) {
        // 1048576 is 1024 × 1024, so 5242880 bytes shows as 5 MB.
        val name = itemBean.fullName
        // bytes to MB
        val sizeString = (itemBean.mapSize / 1048576f).oneDecimal()
        val isHasExpand = itemBean.isShowChildren
        val children = itemBean.children
        // Expansion and the update dot are kept only for this composition; checkState survives
        // recreation but is overwritten by the selection effect below.
        var isExpand by remember { mutableStateOf(false) }
        var showUpdateDot by remember { mutableStateOf(false) }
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

                        // Only items with children respond to taps; tapping toggles the child list
                        // and the arrow.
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
                    // Name and size rows shimmer as placeholders while LocalePlaceholder is true.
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


                        // In the My Map tab an outdated map is marked beside the size with a dot
                        // and text; the other tab shows a bare dot at the row end.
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

                // In select mode the trailing area holds a checkbox instead of the delete button
                // or update dot.
                if (viewModel.isSelectMode()) {
                    // 选择模式

                    if (isHasExpand) {
                        // Group items use a tri-state box so a partly selected set of children is
                        // visible.
                        TriStateCheckbox(
                            state = checkState,
                            onClick = {
                                val maps = viewModel.computerList_2?.filter { map ->
                                    children.map { it.enCode }
                                        .contains(map.mapCountryName + IgsSdkUtil.getMapAreaCode(map.mapId))
                                }
                                when (checkState) {
                                    // Only a fully checked group clears its maps; clicking from
                                    // Off or Indeterminate selects every map of the group.
                                    ToggleableState.On -> {
                                        maps?.let { viewModel.temporaryMapIds.removeAll(it) }
                                    }

                                    else -> {
                                        maps?.let { list ->
                                            viewModel.temporaryMapIds.addAll(
                                                list.filter {
                                                    // Skips maps already selected so a partly selected
                                                    // group does not add the same map twice.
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
                        Checkbox(
                            checked = checkState == ToggleableState.On,
                            onCheckedChange = { checked ->
                                val map = viewModel.computerList_2?.firstOrNull { map ->
                                    itemBean.enCode.contains(map.mapCountryName)
                                }
                                map?.let {
                                    if (checked) {
                                        this.viewModel.temporaryMapIds.add(it)
                                    } else {
                                        this.viewModel.temporaryMapIds.remove(it)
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
                        // The delete action is left to the caller through onDeleteClick; with no
                        // callback the button does nothing.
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
                // update dot is not recomputed if computerList_2 changes afterwards.
                LaunchedEffect(key1 = null, block = {
                    // a device map of this entry's country stored under a code the entry no longer lists is outdated
                    val codes = if (isHasExpand) children.map { it.enCode } else listOf(itemBean.enCode)
                    showUpdateDot = viewModel.computerList_2?.any { map ->
                        itemBean.enCode.contains(map.mapCountryName) &&
                            !codes.contains(map.mapCountryName + IgsSdkUtil.getMapAreaCode(map.mapId))
                    } ?: false
                })
                // Re-runs only when the number of selected maps changes; this is the only place
                // checkState is written, so the click handlers above change the selection and the
                // checkbox follows from here.
                LaunchedEffect(key1 = viewModel.temporaryMapIds.size, block = {

                    // mirror the selection held by the view model in the checkbox
                    val maps = viewModel.computerList_2?.filter { map ->
                        if (isHasExpand) {
                            children.map { it.enCode }
                                .contains(map.mapCountryName + IgsSdkUtil.getMapAreaCode(map.mapId))
                        } else {
                            itemBean.enCode.contains(map.mapCountryName)
                        }
                    } ?: emptyList()
                    val selected = maps.count { viewModel.temporaryMapIds.contains(it) }
                    checkState = when {
                        // Checked before the size test so an item with no matching device maps
                        // shows Off rather than On, since 0 == 0 would otherwise match the next
                        // branch.
                        selected == 0 -> ToggleableState.Off
                        // Example: three matching maps with two selected gives Indeterminate, and
                        // all three gives On.
                        selected == maps.size -> ToggleableState.On
                        else -> ToggleableState.Indeterminate
                    }
                })

            }

            // Children are drawn only for expandable items that are currently expanded.
            if (isExpand && isHasExpand) {
                for (bean in children) {
                    MapChildItem(bean, {
                        // Deleting a child passes every device map whose country name appears
                        // inside the child's enCode; computerList_2 must already be loaded, since
                        // a null list throws at the !! below.
                        val deleteList = viewModel.computerList_2?.filter {
                            bean.enCode.contains(it.mapCountryName)
                        }
                        viewModel.setDeleteMapIds(deleteList!!)
                    }, isInMyMapTab)
                }
            }
        }
    }



}
