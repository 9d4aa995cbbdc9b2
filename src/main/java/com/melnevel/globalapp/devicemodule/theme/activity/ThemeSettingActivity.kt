/*
 * Hosts three Compose screens behind one NavHost: a theme menu with dark-mode options, a
 * three-column theme colour grid, and a swipeable theme style pager with an apply button. Each
 * screen collects StateFlows from the activity-scoped ThemeViewModel and also reads plain
 * view-model fields such as currentThemeIndex and currentThemeColor during composition. Click
 * handling comes from factory functions that take the activity, and sometimes the navController or
 * pager state, and return the handler. onCreate must compute colorItemWidth before setContent,
 * because ColorItem sizes every grid cell from it.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.theme.model.ThemeViewModel
import com.melnevel.globalapp.main.fragment.management.HorizontalPagerBorderIndicator
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.BoxItem
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LoadingDialog
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import okhttp3.internal.toHexString

/**
 * Typed on ThemeViewModel, so the inherited viewModel property used in every screen below is the
 * instance returned by initViewModel.
 */
class ThemeSettingActivity : BaseActivity<ThemeViewModel>() {

    /**
     * The last three values are the same text as the literal route strings in the NavHost, but the
     * routes do not reference these constants, so the two must be kept equal by hand.
     */
    companion object {
        const val CUSTOM_STARTUP_IMAGE = "customStartupImage"
        const val DARK_MODE_SETTING = "darkModeSetting"
        const val THEME_COLOR_SETTING = "themeColorSetting"
        const val THEME_SETTING = "themeSetting"
    }

    /**
     * The viewModels() delegate scopes the instance to this activity, so it outlives configuration
     * changes and is shared by all three screens.
     */
    override fun initViewModel(): ThemeViewModel {
        val viewModel: ThemeViewModel by viewModels()
        return viewModel
    }

    /**
     * Width of one colour cell in dp, 0 until onCreate sets it. Example: a 1080px screen at
     * density 3 gives 60dp = 180px, (1080 - 180) / 3 = 300px, which is 100dp. The 60dp is the
     * grid's 16dp padding on each side plus its two 14dp gaps.
     */
    private var colorItemWidth: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty device name when there is no BLE handler or no device info, so
        // the report call never receives null.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "", 9)
        // Three color columns with 60dp of total horizontal padding and spacing
        colorItemWidth =
            BaseTools.px2dp(this, (resources.displayMetrics.widthPixels - BaseTools.dp2px(this,60f))/3f)

        // The width above is set first, so the grid never composes with a 0 width.
        setContent {
            val navController = rememberNavController()
            // The menu screen is the root of the back stack. The other two screens return to it
            // with popBackStack, while its own back action finishes the activity.
            NavHost(navController = navController, startDestination = "darkModeSetting") {
                composable("darkModeSetting"){
                    DarkModeSetting(navController= navController)
                }
                composable("themeColorSetting"){
                    ThemeColorSetting(navController= navController)
                }
                composable("themeSetting"){
                    ThemeSetting(navController= navController)
                }
            }
        }
    }

    /**
     * Every entry except the dark-mode block depends on the server-provided menu list. While menu
     * is null, none of the four entries is shown.
     */
    @Composable
    fun DarkModeSetting(navController: NavHostController) {
        val menu by viewModel.themeMenuList.collectAsState()

        QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray))
            ) {
                IGSTitleBar(
                    title = stringResource(id = R.string.theme_mode),
                    onBack = { finish() })
                // Comparing to true treats a null menu the same as a menu without the entry.
                if(menu?.contains("ThemeStyles") == true){
                    // Keyed on Unit, so loadThemeStyles runs once each time this branch enters
                    // composition, not on every recomposition. If the entry disappears from the
                    // menu and later returns, it runs again.
                    LaunchedEffect(Unit) {
                        loadThemeStyles(this@ThemeSettingActivity)
                    }
                    BoxItem(
                        title = stringResource(id = R.string.theme_style),
                        onClick = {
                            navController.navigate("themeSetting")
                        }
                    )
                }

                if(menu?.contains("ThemeColor") == true){
                    BoxItem(
                        title = stringResource(id = R.string.theme_color),
                        onClick = DarkModeNavigateThemeColor(this@ThemeSettingActivity, navController)
                    )
                }

                if(menu?.contains("HomeBackgroundPicture") == true){
                    BoxItem(
                        title = stringResource(id = R.string.homepage_background_image),
                        onClick = DarkModeHomePageBgAction(this@ThemeSettingActivity)
                    )
                }

                if(menu?.contains("DeviceStartupImage") == true){
                    BoxItem(
                        title = getString(R.string.startup_picture),
                        onClick = DarkModeSplashImageAction(this@ThemeSettingActivity)
                    )
                }

                // DarkModeSettingOptions returns a composable function, and the trailing ()
                // invokes it inside the column's content.
                StringTitleColumn(
                    title = stringResource(id = R.string.dark_mode),
                    content = {
                        DarkModeSettingOptions(this@ThemeSettingActivity)()
                    })
            }
        }
    }

    /**
     * A fixed three-column grid. Its padding and spacing must stay in step with the 60dp
     * subtracted in onCreate, or the cells from colorItemWidth will not fit three per row.
     */
    @Composable
    fun ThemeColorSetting(navController: NavHostController) {
        val colorList by viewModel.colorList.collectAsState()

        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IGSTitleBar(title = getString(R.string.theme_color), onBack = {
                navController.popBackStack()
            })

            LazyVerticalGrid(
                modifier = Modifier
                    .fillMaxWidth(),
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Each entry is passed to ColorItem as is, and a null entry shows as a shimmering
                // placeholder cell.
                items(colorList){ color ->
                    ColorItem(color = color)
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    /**
     * Draws a square cell of colorItemWidth dp. The click handler is built even when color is
     * null, so the null case is left to ThemeColorSelectAction.
     */
    @Composable
    fun ColorItem(color: Int? = null){
        Box(modifier = Modifier
            .width(colorItemWidth.dp)
            .height(colorItemWidth.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = ThemeColorSelectAction(color, this)
            )
            .placeholder(
                visible = color == null,
                highlight = PlaceholderHighlight.shimmer()),
            contentAlignment = Alignment.TopStart
        ){
            if (color!=null) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        Color(
                            color + 0xFF000000
                        )
                    )
                ){
                }
                // Runs on every composition of each cell, so it logs once per cell per
                // recomposition.
                LogUtils.e( "thisColor = ${color.toHexString()} , currentThemeColor = ${viewModel.currentThemeColor.toHexString()}")
                // Compares the raw RGB value without the alpha added above, so currentThemeColor
                // must be kept in the same 24-bit form.
                if(color == viewModel.currentThemeColor){
                    Image(
                        painter = painterResource(R.mipmap.ic_selected_white_border),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp, 24.dp)
                            .align(Alignment.BottomEnd)
                            .padding(end = 4.dp, bottom = 4.dp)
                    )
                }
            }
        }
    }

    /**
     * A currentThemeIndex of -1 means no style is applied or known yet, and shows a skeleton. Any
     * other value shows the pager opened at that index.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun ThemeSetting(navController: NavHostController){
        val themeImageUrlList by viewModel.themeImageUrlList.collectAsState()

        QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Shared with ThemeApplyAction. When it is true, the LoadingDialog at the end of
                // the Box draws over the whole screen, because later Box children sit on top.
                val showLoading = remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .fillMaxHeight()
                ) {
                    IGSTitleBar(
                        title = getString(R.string.theme_style),
                        rightIcon = if (viewModel.showEditComponent) R.mipmap.icon_edit_black else null,
                        onBack = { navController.popBackStack() },
                        onEdit = ThemeSettingOpenComponentManagement(this@ThemeSettingActivity)
                    )

                    if (viewModel.currentThemeIndex == -1) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.new_gray)),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(40.dp))
                            // Always covered by the shimmer. Its text only gives the placeholder
                            // block a size.
                            Text(
                                text = "123456",
                                modifier = Modifier
                                    .placeholder(
                                        visible = true,
                                        highlight = PlaceholderHighlight.shimmer()
                                    ),
                                color = colorResource(id = R.color.data_field_color_black),
                                fontSize = 18.sp
                            )
                            Spacer(modifier = Modifier.height(32.dp))
                            Image(
                                painter = painterResource(R.mipmap.no_content),
                                contentDescription = null,
                                modifier = Modifier
                                        .placeholder(
                                            visible = true,
                                            highlight = PlaceholderHighlight.shimmer()
                                        ),
                                contentScale = ContentScale.Crop

                            )

                        }
                    } else {
                        // initialPage is used only when the state is first remembered. A later
                        // change to currentThemeIndex does not move the pager but does change the
                        // button state below.
                        val pagerState: PagerState =
                            rememberPagerState(initialPage = viewModel.currentThemeIndex)
                        // Keyed on pagerState, so observeThemePageChanges starts once per pager
                        // state, and its coroutine is cancelled when the skeleton branch replaces
                        // this one.
                        LaunchedEffect(pagerState) {
                            observeThemePageChanges(pagerState, this@ThemeSettingActivity)
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.new_gray)),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // A null list yields zero pages, and the indicator then has nothing to
                            // show.
                            HorizontalPager(
                                count = themeImageUrlList?.size ?: 0,
                                state = pagerState,
                                modifier = Modifier.weight(1f)
                            ) {
                                // ThemeImagePage returns a function that is called with the pager
                                // scope and page index. rememberUpdatedState lets it read the
                                // latest list after the flow emits again.
                                if (themeImageUrlList != null && themeImageUrlList!!.isNotEmpty()) {
                                    ThemeImagePage(rememberUpdatedState(themeImageUrlList))(this, it)
                                }

                            }

                            HorizontalPagerBorderIndicator(
                                pagerState = pagerState,
                                modifier = Modifier.height(18.dp),
                                pageActiveBackgroundColor = Color(0xFFFF3C1F),
                                pageInActiveBackgroundColor = Color(0xFFF9F9F9),
                            )

                            Spacer(modifier = Modifier.height(18.dp))

                            val interactionSource = remember { MutableInteractionSource() }
                            // The handler gets the pager state to learn which page to apply, and
                            // showLoading to toggle the dialog.
                            Button(
                                onClick = ThemeApplyAction(this@ThemeSettingActivity, pagerState, showLoading),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .padding(start = 24.dp, end = 24.dp),
                                interactionSource = interactionSource,
                                elevation = null,
                                shape = RoundedCornerShape(4.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor =
                                    if (pagerState.currentPage == viewModel.currentThemeIndex) colorResource(
                                        id = R.color.common_button_disable_color
                                    ) else
                                        if (interactionSource.collectIsPressedAsState().value)
                                            colorResource(id = R.color.color_primary_button_pressed) else
                                            colorResource(
                                                id = R.color.colorPrimary
                                            )
                                )
                            ) {
                                Text(
                                    text = if (pagerState.currentPage == viewModel.currentThemeIndex) stringResource(
                                        id = R.string.using
                                    ) else stringResource(id = R.string.use_theme)
                                )
                            }
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }

                if (showLoading.value) {
                    // The dismiss lambda is empty, so only a change to showLoading removes the
                    // dialog.
                    LoadingDialog { }
                }
            }
        }
    }
}
