/*
 * Renders the screen that lists zones and stored maps, keeping almost no state of its own and
 * instead reading and writing fields on the hosting activity and its viewModel. An instance is
 * built with the activity and invoked as a composable, and each composition reads flags such as
 * isSelectMode, isNetworkError, deleteMapIds and isSearchNetworkError to pick what to draw.
 * Outside select mode, a tab row and a pager share one pager state, and the pager draws the
 * activity's MapList on page 0 and MyMapList on page 1. In select mode the screen shows MyMapList
 * with a select-all bar, a reload view or a no-data view instead. Two dialogs are drawn after the
 * content, and each is closed by setting its viewModel field back to null or false.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.TriStateCheckbox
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.IGSDivider
import kotlinx.coroutines.launch

/**
 * Holds only the activity reference. Every value it shows and every action it triggers goes
 * through that activity, its viewModel, or the activity's members MapList and MyMapList.
 */
internal class BleMapManagementActivityContent(
    private val activity: BleMapManagementActivity
) {
    /**
     * Declared as the invoke operator, so an instance can be called like a function, for example
     * content(), from inside a composition.
     */
    @Composable
    operator fun invoke() {
        // Root container. The content column is its first child and the two dialogs are later
        // children, so they are composed after the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.background(colorResource(R.color.new_gray)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //tab标题
                val scope = rememberCoroutineScope()

                val density  = LocalDensity.current
                val padding = density.run { 123.dp.roundToPx() }

                // Remembered above the select-mode branch, so the current page is kept while
                // select mode is switched on and off. The tab row and the pager must both use this
                // one state to stay in step.
                val pagerState = rememberPagerState(initialPage = 0)

                // Rebuilt on every composition from string resources. The order must match the
                // pager's page branches, where index 0 pairs with MapList and index 1 with
                // MyMapList.
                val tabs =   arrayListOf(
                    activity.getString(R.string.zone_list),
                    activity.getString(R.string.my_map)
                )

                // Header block. The shadow and zIndex apply to everything inside it, including the
                // tab row, the pager and the select-mode content, not only the app bar.
                Column(
                    modifier = Modifier.shadow(1.dp).zIndex(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Uses plain remember, not rememberSaveable, so search mode is lost when the
                    // activity is recreated and the normal title comes back.
                    val isSearch=remember { mutableStateOf(false) }
                    // In select mode the title text, back icon and search icon are all left out.
                    // The search title still shows if search mode was already on.
                    TopAppBar(
                        title = {
                            if (isSearch.value){
                                // The trailing lambda leaves search mode. In order, it hides the
                                // search title, empties the activity's search term and then calls
                                // cancelSearch.
                                BaseMapSearchTitle(hint = activity.getString(R.string.map_search_hint)){
                                    isSearch.value = false
                                    activity.searchWuD=""
                                    activity.cancelSearch()
                                }
                            }else if (!activity.viewModel.isSelectMode)
                                Text(
                                    text = activity.getString(R.string.mine_map),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.fillMaxWidth()
                                )
                        },
                        navigationIcon = {
                            if (!activity.viewModel.isSelectMode)
                            Icon(
                                painter = painterResource(id = R.mipmap.icon_back),
                                contentDescription = "back",
                                tint = colorResource(R.color.color_242328),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .size(24.dp)
                                    .clickable {
                                        activity.finish()
                                    }
                            )
                        },
                        actions = {
                            if (!activity.viewModel.isSelectMode)
                            Icon(
                                painter = painterResource(id = R.mipmap.icon_font_search),
                                contentDescription = "search",
                                tint = colorResource(R.color.color_242328),
                                modifier = Modifier
                                    .padding(horizontal = 18.dp)
                                    .size(24.dp)
                                    .clickable {
                                        // Only switches the title to the search field. The icon
                                        // stays visible while search mode is on, so tapping it
                                        // again changes nothing.
                                        isSearch.value = true
                                    }
                            )
                        },
                        backgroundColor = Color.White,
                        contentColor = colorResource(R.color.color_242328)
                    )
                    // Select mode replaces the tab row and pager with one view of MyMapList plus a
                    // select-all bar, and the pager state above is kept meanwhile.
                    if (activity.viewModel.isSelectMode) {

                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.new_gray)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Decides between the list and the no-data view. A null areaList
                            // counts as "show". Otherwise the list shows only if some area's
                            // enCode contains some computer's mapCountryName. For example, enCode
                            // "ab-cd" contains "cd". A null computerList makes every area fail,
                            // and an empty areaList makes any() false, so both show no data.
                            var showMapList=true

                            if (activity.viewModel.areaList ==null){
                                showMapList=true
                            }else{
                                // computerList is read inside the per-area test, so a change to
                                // either list changes the result on the next composition.
                                showMapList=activity.viewModel.areaList!!.any { item->
                                    activity.viewModel.computerList?.any { item1 ->
                                        item.enCode.contains(item1.mapCountryName)
                                    }?:false
                                }
                            }


                            // A network error takes priority over both the list and the no-data
                            // view, so showMapList is ignored while the flag is set.
                            if (activity.viewModel.isNetworkError)
                                ErrorWithButtonItem(
                                    activity.getString(R.string.reload_content),
                                    R.mipmap.ic_no_network
                                ) {
                                    // The trailing lambda repeats whichever load is missing. With
                                    // no area list yet it calls getAreaList with "global";
                                    // otherwise it asks for the computer list of the known areas.
                                    if (activity.viewModel.areaList == null) {
                                        activity.viewModel.getAreaList("global")
                                    } else {
                                        // Area codes are passed in list order with "global"
                                        // dropped. For example, enCodes ["global", "eu", "us"]
                                        // give ["eu", "us"], and a list holding only "global"
                                        // gives an empty list.
                                        activity.viewModel.requestComputerList(
                                            activity.viewModel.areaList?.mapNotNull { item ->
                                                if (item.enCode != "global") item.enCode
                                                else null
                                            } ?: listOf()
                                        )
                                    }
                                }
                            else
                                if (showMapList){
                                    // The list fills the Box, and the 56dp select-all bar with its
                                    // 60% white background is aligned to the Box bottom on top of
                                    // it, so the bar overlaps the list's bottom edge.
                                    activity.MyMapList()
                                    Column(
                                        modifier = Modifier
                                            .height(56.dp)
                                            .fillMaxWidth()
                                            .background(Color.White.copy(0.6f))
                                            .align(Alignment.BottomCenter),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment =Alignment.Start

                                    ) {

                                        IGSDivider()

                                        Row(
                                            modifier = Modifier
                                                .height(55.dp)
                                                .fillMaxWidth()
                                                .background(Color.White.copy(0.6f))
                                                .padding(horizontal = 16.dp),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(text = stringResource(R.string.select_all))
                                            // Saved across recreation and starts Off. It is set by
                                            // taps and also recomputed by the effect below from
                                            // the selection count.
                                            var checkState by rememberSaveable {
                                                mutableStateOf(ToggleableState.Off)
                                            }

                                            val modifier=Modifier.size(24.dp)

                                            // A tap only moves between On and Off, never
                                            // Indeterminate. Turning it On replaces the selection
                                            // with every fileName in useMapList, so three maps
                                            // give three ids. The clear comes first so ids are not
                                            // added twice. Turning it Off empties the selection.
                                            TriStateCheckbox(
                                                state = checkState, onClick = {
                                                    checkState = if (checkState == ToggleableState.On) ToggleableState.Off else ToggleableState.On

                                                    if (checkState == ToggleableState.On){
                                                        activity.viewModel.temporaryMapIds.clear()
                                                        activity.viewModel.useMapList.forEach { item->
                                                            activity.viewModel.temporaryMapIds.add(item.fileName)
                                                        }
                                                    }else{
                                                        activity.viewModel.temporaryMapIds.clear()
                                                    }
                                                },
                                                modifier =modifier,
                                                colors = CheckboxDefaults.colors(
                                                    checkedColor = MaterialTheme.colors.primary,
                                                    uncheckedColor = Color(0xffd9d9d9)
                                                )
                                            )

                                            // Keyed on the selection size, so it reruns only when
                                            // that count changes. It then sets On only when the
                                            // count equals useMapList's size: 3 of 3 gives On, and
                                            // removing one gives 2 of 3 and Off. A change to
                                            // useMapList alone does not restart it. On the first
                                            // run, an empty selection with an empty useMapList
                                            // counts as On.
                                            LaunchedEffect(key1 = activity.viewModel.temporaryMapIds.size) {
                                                checkState = if (activity.viewModel.temporaryMapIds.size == activity.viewModel.useMapList.size)
                                                    ToggleableState.On else ToggleableState.Off
                                            }
                                        }
                                    }
                                }else{
                                    // No-data view used when the area and computer test above
                                    // fails, centered inside a full-size Box.
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.TopStart){
                                        ErrorItem(
                                            activity.getString(R.string.no_data), R.mipmap.no_content,
                                            modifier = Modifier.align(Alignment.Center)
                                        )
                                    }
                                }

                        }
                    }else{
                        // Both values start at 50, which the indicator lambda treats as "not
                        // measured yet". Each tab's icon lambda then overwrites offsets.
                        val offsets= remember {
                            mutableStateOf(50)
                        }
                        val widths= remember {
                            mutableStateOf(50)
                        }

                        // An empty divider lambda removes the default divider. The indicator
                        // lambda both draws the pager-driven indicator and records the tab width.
                        TabRow(
                            // Our selected tab is our current page
                            selectedTabIndex = pagerState.currentPage,
                            // Override the indicator, using the provided pagerTabIndicatorOffset modifier
                            modifier = Modifier.height(48.dp),
                            backgroundColor = colorResource(id = R.color.white),
                            contentColor = colorResource(id = R.color.colorPrimary),
                            indicator = { tabPositions ->
                                if (widths.value == 50) {
                                    // Captures the first tab's width once, as its dp number cut to
                                    // an Int, so a 180.6dp tab gives 180. That number is then used
                                    // as the x part of each icon's IntOffset, which is in pixels.
                                    // Because the check compares against 50, it stops once any
                                    // other width is stored.
                                    widths.value = tabPositions.first().width.value.toInt()
                                }
                                TabRowDefaults.Indicator(
                                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
                                )
                            },
                            divider = {}
                        ) {
                            // Each tab is styled by comparing its index with
                            // pagerState.currentPage: the current tab gets the darker color and
                            // the h3 style, and the others get a 14sp medium style. A tap launches
                            // animateScrollToPage in the remembered scope because onClick cannot
                            // suspend, and the selected tab follows once currentPage changes.
                            // Every tab also draws the warning icon, shifted by widths and by
                            // offsets, which each icon lambda sets from ViewTestUtil.dip2px with
                            // -12f.
                            tabs.forEachIndexed { index, title ->
                                Tab(
                                    text = {
                                        Text(
                                            title, color = if (pagerState.currentPage == index)
                                                colorResource(id = R.color.color_242328)
                                            else colorResource(id = R.color.color_afb2b8),

                                            style = if (pagerState.currentPage == index)
                                                MaterialTheme.typography.h3 else TextStyle(
                                                fontWeight = FontWeight.Medium,
                                                fontSize = 14.sp,
                                                lineHeight = 19.sp
                                            ),
                                            modifier = Modifier
                                                .padding(
                                                    top = 13.dp,
                                                    bottom = 8.dp
                                                )//APP_private_12的Line Height为19
                                        )
                                    },
                                    selected = pagerState.currentPage == index,
                                    onClick = {
                                        scope.launch { pagerState.animateScrollToPage(index) }
                                    },
                                    icon = {
                                        offsets.value = ViewTestUtil.dip2px(activity, -12f)
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_warning),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .absoluteOffset { IntOffset(widths.value, offsets.value) }
                                                .width(16.dp)
                                                .height(16.dp)
                                                .size(16.dp)
                                                .background(Color.White)
                                                .padding(
                                                    top = 5.dp,
                                                    end = 5.dp,
                                                    bottom = 5.dp
                                                )
                                        )
                                    }
                                )
                            }
                        }
                        // The page count comes from tabs, so a new title there also needs a
                        // matching branch below. A page without a branch draws nothing.
                        HorizontalPager(
                            count = tabs.size,
                            modifier = Modifier
                                .background(Color.Transparent)
                                .fillMaxSize()
                                .background(Color.White),
                            state = pagerState,
                            verticalAlignment = Alignment.Top
                        ) { page ->
                            when (page) {
                                0 -> {
                                    activity.MapList()
                                }
                                // Page 1 shows MyMapList, the same list the select-mode branch
                                // draws.
                                1 -> {
                                    activity.MyMapList()
                                }
                            }
                        }

                    }



                }





            }
            //删除确认
            if (activity.viewModel.deleteMapIds!=null)
            // Shown while deleteMapIds is non-null. Confirm is passed straight to deleteMapById,
            // while cancel and dismiss both set the ids back to null, which removes the dialog on
            // the next composition.
            BaseConfirmDialog(
                titleResId = null,
                confirmText = activity.getString(R.string.yes),
                cancelText = activity.getString(R.string.no),
                confirm = activity::deleteMapById,
                cancel = {
                    activity.viewModel.deleteMapIds=null},
                dismiss = {
                    activity.viewModel.deleteMapIds=null}
            ){
                Text(text = activity.getString(R.string.is_delete_file))
            }

            // Drawn whenever isSearchNetworkError is true. Every way out of it, whether outside
            // dismiss or either button, sets the flag back to false.
            if(activity.viewModel.isSearchNetworkError){

                // usePlatformDefaultWidth is turned off so that fillMaxWidth(0.8f) sets the dialog
                // width to 80% of the available width instead of the platform default.
                AlertDialog(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(top = 20.dp)
                        .padding(horizontal = 0.dp),
                    properties = DialogProperties(usePlatformDefaultWidth = false),
                    onDismissRequest = {
                        activity.viewModel.isSearchNetworkError=false
                    },

                    buttons = {
                        Row(modifier = Modifier.fillMaxWidth()){
                            // The close button only clears the flag. Both buttons use weight(1f),
                            // so they split the row evenly.
                            Box(modifier = Modifier
                                .clickable {
                                    activity.viewModel.isSearchNetworkError=false
                                }
                                .padding(vertical = 14.dp)
                                .weight(1f)){
                                Text(
                                    text = activity.getString(R.string.close),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color(0xFF42A2FB),
                                    style = TextStyle(
                                        fontWeight = FontWeight.Normal,
                                        fontSize = 17.sp,
                                        lineHeight = 17.sp
                                    )
                                )
                            }

                            Box(modifier = Modifier
                                .clickable {
                                    // The flag is cleared before toFavorite is called, so the
                                    // dialog is already gone when toFavorite runs.
                                    activity.viewModel.isSearchNetworkError=false
                                    activity.toFavorite()
                                }
                                .padding(vertical = 14.dp)
                                .weight(1f)){
                                Text(
                                    text = activity.getString(R.string.check_favorite_detail),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color(0xFF42A2FB),
                                    style = TextStyle(
                                        fontWeight = FontWeight.Normal,
                                        fontSize = 17.sp,
                                        lineHeight = 17.sp
                                    )
                                )
                            }

                        }

                    },
                    text = {
                        Text(
                            text = activity.getString(R.string.overload_tips),
                            modifier = Modifier,
                            textAlign = TextAlign.Center,
                            color = Color(0xFF232323),
                            style = TextStyle(
                                fontWeight = FontWeight.Normal,
                                fontSize = 13.sp,
                                lineHeight = 18.sp,
                            )
                        )
                    }
                )

            }


        }
    }

}
