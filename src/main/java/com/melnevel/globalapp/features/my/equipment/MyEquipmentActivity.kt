/*
 * Shows the user's equipment as a Compose screen with two swipeable tabs: active bikes and retired
 * ones. The lists, their sizes and the loading flag are read from the activity's ViewModel, and
 * the tab titles carry the counts. Adding a bike goes through addOrEditLauncher, and the list is
 * refreshed only when that screen returns RESULT_OK. Per-item actions are handed to helper
 * handlers built with this activity. Every click on a card or on the selector row is debounced so
 * that a double tap fires once.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.util.CommonUtils

class MyEquipmentActivity: BaseActivity<MyEquipmentViewModel>() {



    /**
     * The viewModels delegate resolves the activity-scoped instance, so repeated calls return the
     * same ViewModel.
     */
    override fun initViewModel(): MyEquipmentViewModel {
        return viewModels<MyEquipmentViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean = false


    ////////////////////////////////////////////////////////////////
    // Activity 生命周期函数
    ////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before the window styling and setContent, because the base
        // activity sets itself up there.
        super.onCreate(savedInstanceState)
        CommonUtils.setStatusBarBackground(this)
        CommonUtils.setNavigationBarColor(this)
        // Composables used from here are wrapped in QiWuTheme, so MaterialTheme.colors.primary in
        // MyEquipmentItem takes the theme's colours.
        setContent {
            QiWuTheme {
                MyEquipmentContent()
            }
        }


    }



    ////////////////////////////////////////////////////////////////
    // 自定义方法
    ////////////////////////////////////////////////////////////////

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun MyEquipmentScreen(controller: NavHostController, onEditClick: (equipment: EquipmentBean) -> Unit) {

        // Remembered across recompositions and passed to MyEquipmentTabs together with pagerState.
        val scope = rememberCoroutineScope()
        // The pager opens on page 0, the active list.
        val pagerState = rememberPagerState(0)
        // Titles are rebuilt on every recomposition, so the counts follow the ViewModel. With 3
        // active and 0 retired items they read as the bike title plus "(3)" and the bare retired
        // title.
        val pageTitles = arrayListOf(
            formatPageTitle(stringResource(id = R.string.bike), viewModel.equipmentSize),
            formatPageTitle(getString(R.string.retired), viewModel.retiredEquipmentSize)
        )
        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            // The add action starts the add/edit screen through addOrEditLauncher, not
            // startActivity, so its result can trigger a refresh.
            MyEquipmentTitleBar(onBackClick = {
                finish()
            }, onAddClick = {
                val intent = AddOrEditBikeActivity.getIntent(this@MyEquipmentActivity)
                addOrEditLauncher.launch(intent)
            })

            // The selected tab follows pagerState.currentPage, so swiping the pager moves the
            // indicator. An empty divider lambda removes the default divider line.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.height(48.dp),
                backgroundColor = Color.Transparent,
                contentColor = colorResource(id = R.color.colorPrimary),
                indicator = {
                    MyEquipmentTabIndicator(pagerState)(it)
                },
                divider = {}
            ) {
                // MyEquipmentTabs returns a composable lambda, which is invoked here inside the
                // TabRow content.
                MyEquipmentTabs(pageTitles, pagerState, scope)()
            }

            // The page count comes from pageTitles, which has two entries, so the when below
            // covers pages 0 and 1.
            HorizontalPager(
                count = pageTitles.size,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ){
                when (it) {
                    // On the active page, toggling activation runs in lifecycleScope, so it is
                    // cancelled if the activity is destroyed. The handler object is invoked with
                    // that coroutine scope.
                    0 -> MyEquipmentList(viewModel.equipmentList, onEditClick = onEditClick,
                        onResetMillage = ClearDistanceHandler(this@MyEquipmentActivity),
                        onSelectedEquipmentClick = { bean -> lifecycleScope.launch { ToggleEquipmentActivation(bean, this@MyEquipmentActivity)(this) } })
                    // The retired page passes no edit callback, so tapping a retired card does
                    // nothing. Only recovery and delete are offered.
                    1 -> MyEquipmentList(list = viewModel.retiredEquipmentList,
                        isRetired = true,
                        onRecoveryClick = ToggleRetiredHandler(this@MyEquipmentActivity),
                        onDeleteClick = DeleteEquipmentPrompt(this@MyEquipmentActivity),
                    )

                }
            }

        }



    }















    /**
     * The transparent background and zero elevation let the screen background show through the
     * bar.
     */
    @Composable
    private fun MyEquipmentTitleBar(onBackClick: () -> Unit,onAddClick : ()-> Unit){
        TopAppBar(title = {
            Text(text = getString(R.string.equipment_list),
                style = typography.subtitle1)
        }, navigationIcon = {

            MyEquipmentTitleBarNavIcon(onBackClick)

        }, actions = {

            MyEquipmentTitleBarAddAction(onAddClick)

        },
            backgroundColor = Color.Transparent,
            contentColor = Color(0xff242328),
            elevation = 0.dp
        )
    }


    // ActivityResultCallback
    internal val addOrEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult

        // Reached only when the launched screen returned RESULT_OK. A cancelled result leaves the
        // list untouched. The launcher is registered as a field initializer, which satisfies the
        // AndroidX rule that registration must happen before the activity is started.
        LogUtils.d("添加 or 编辑装备 ResultLauncher")
        // 刷新装备列表
        viewModel.refreshList()
        result.data?.let{

        }

    }



    /////////////////////////////////////////自定义可组合函数///////////////////////////////////
    @Composable
    private fun MyEquipmentList(list: List<EquipmentBean>, isRetired: Boolean = false,
                                onEditClick: ((EquipmentBean) -> Unit)? = null,
                                onResetMillage: ((EquipmentBean) -> Unit)? = null,
                                onRecoveryClick: ((EquipmentBean) -> Unit)? = null,
                                onDeleteClick: ((EquipmentBean) -> Unit)? = null,
                                onSelectedEquipmentClick: ((EquipmentBean) -> Unit)? = null,
    ) {
        // Side and bottom padding are set, with no top padding, so the first card sits right under
        // the tabs.
        LazyColumn(modifier = Modifier,
            contentPadding = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ){
            // While loading, the current list is rendered even if it is empty, which gives zero
            // rows instead of the empty placeholder. The placeholder appears only after loading
            // has finished with no items.
            if (viewModel.isLoading || list.isNotEmpty()){
                // Each row gets the whole list plus its index. Null callbacks become no-op lambdas
                // before they reach the row.
                items(list.size){
                    MyEquipmentListItemContent(list, this@MyEquipmentActivity, isRetired = isRetired,
                        onEditClick = onEditClick ?: {}, onResetMillage = onResetMillage ?: {},
                        onRecoveryClick = onRecoveryClick ?: {}, onDeleteClick = onDeleteClick ?: {},
                        onSelectedEquipmentClick = onSelectedEquipmentClick ?: {})(this, it)
                }
            }else{
                // A single placeholder row is shown, and its wording or image depends on
                // isRetired.
                item {
                    MyEquipmentListEmptyItem(this@MyEquipmentActivity, isRetired)(this)
                }
            }



        }
    }

    /**
     * Builds one equipment card. Non-retired items also get a row underneath for choosing the
     * default bike.
     */
    @Composable
    fun MyEquipmentItem(bean: EquipmentBean, isRetired: Boolean,
                        onEditClick: ((EquipmentBean) -> Unit)?,
                        onResetMillage: ((EquipmentBean) -> Unit)?,
                        onRecoveryClick: ((EquipmentBean) -> Unit)?,
                        onDeleteClick: ((EquipmentBean) -> Unit)?,
                        onSelectedEquipmentClick: ((EquipmentBean) -> Unit)? = null
            ) {
        // The item counts as the default bike only when isActivated is exactly 1. This flag
        // picks the selected or unselected icon.
        val isEquipmentListDefault = bean.isActivated == 1
        // The pressed colour is the theme primary at 12% alpha, and both colours are handed to the
        // card content.
        val colorPrimary = MaterialTheme.colors.primary
        val colorPrimaryPressedColor = colorPrimary.copy(alpha = 0.12f)
        Column(modifier = Modifier
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // Clicks within 800 ms of the previous one are ignored; no press indication
            var lastCardClickTime by remember { mutableStateOf(0L) }
            // The interaction source is remembered, so it survives recomposition while the
            // indication stays disabled.
            val cardInteractionSource = remember { MutableInteractionSource() }

            // The gradient uses the same translucent white at both ends, so it draws a flat tint
            // behind a transparent card with matching rounded corners.
            Card(
                shape = RoundedCornerShape(16.dp),
                modifier = Modifier
                    .background(Brush.verticalGradient(listOf(Color(0xdeffffff), Color(0xdeffffff)))
                        , shape = RoundedCornerShape(16.dp))
                    .fillMaxWidth()
                    .clickable(interactionSource = cardInteractionSource, indication = null) {
                        // Example: clicks at t=1000 ms and t=1500 ms differ by 500 ms, which is
                        // less than 800, so the second one is dropped. A click at 1800 ms passes.
                        // The initial value of 0 lets the first click through.
                        val now = System.currentTimeMillis()
                        if (now - lastCardClickTime >= 800) {
                            lastCardClickTime = now
                            onEditClick?.invoke(bean)
                        }
                    },
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
            ) {
                // The content builder returns a composable lambda that is invoked immediately.
                // Null callbacks are replaced with no-ops.
                MyEquipmentItemContent(isEquipmentListDefault,bean,this@MyEquipmentActivity,colorPrimary,colorPrimaryPressedColor,
                        onResetMillage ?: {}, onRecoveryClick ?: {}, onDeleteClick ?: {})()
            }

            // Retired cards get only an 8 dp gap instead of the selector row.
            if (isRetired) {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                )
            }else{
                // The selector row keeps its own debounce timestamp, so a card tap does not block
                // a selector tap.
                var lastSelectClickTime by remember { mutableStateOf(0L) }
                val selectInteractionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .padding(end = 24.dp)
                        .clickable(interactionSource = selectInteractionSource, indication = null) {
                            val now = System.currentTimeMillis()
                            if (now - lastSelectClickTime >= 800) {
                                lastSelectClickTime = now
                                onSelectedEquipmentClick?.invoke(bean)
                            }
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The icon shows the selected state only when isActivated equals 1.
                    Image(painter = painterResource(id =
                    if (isEquipmentListDefault) R.mipmap.ic_selected_icon else R.mipmap.ic_not_selected_icon),
                        contentDescription = "")

                    Text(text = getString(R.string.default_choose_this_bike),
                        modifier = Modifier.padding(start = 4.dp),
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 10.sp,
                    )

                }
            }
        }
    }








    //////////////////////////////////静态方法//////////////////////////////////
    companion object {
        private const val PAGE_MY_EQUIPMENT = "page_my_equipment"
        /**
         * Opens the screen from any caller with a plain explicit intent and no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, MyEquipmentActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * A count of 0 returns the bare title. A count of 5 appends "(5)" with no space.
         */
        private fun formatPageTitle(pageTitle: String, count: Int): String {
             return if(count==0) pageTitle else pageTitle+"($count)"
        }

    }

}
