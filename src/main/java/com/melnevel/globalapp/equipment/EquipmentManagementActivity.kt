/*
 * Runs a Compose flow for a user's bike equipment: a paged list split into active and retired
 * tabs, an add or edit form, and two pickers for wheel size and crank length. All four screens are
 * routes of one NavHost built in onCreate. The form and both pickers read and write the view
 * model's editingEquipmentBean in place, so that bean must be set before "detail" is composed.
 * Saving goes through addEquipment or editEquipment, which check the network and then either hand
 * the bean to the view model and pop back, or show a retry dialog. Picking a photo stores the file
 * on the view model and starts an upload whose listener gets the bean.
 */
package com.melnevel.globalapp.equipment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.ktx.weight
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.NetworkUtil
import com.melnevel.globalapp.util.OssUtil
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @useFor 装备管理页
 */
@Deprecated("Use MyEquipmentActivity instead", ReplaceWith("MyEquipmentActivity"))
@OptIn(ExperimentalPagerApi::class)
class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {
    /**
     * Keeps the extra key private, so jump writes it and onCreate reads it.
     */
    companion object {
        private const val JUMP_ADD = "JUMP_ADD"
        /**
         * Starts the activity with a boolean extra. Passing true makes onCreate use "detail" as
         * the start route instead of "list", and it also switches on the detail screen's back
         * handling that finishes the activity.
         */
        fun jump(context: Context, isJumpToAdd: Boolean = false) {
            val intent = Intent(context, EquipmentManagementActivity::class.java)
            intent.putExtra(JUMP_ADD, isJumpToAdd)
            context.startActivity(intent)
        }
    }

    override fun isFinishOnBluetoothError() = false

    override fun initViewModel(): EquipmentManagementViewModel {
        // The viewModels delegate scopes the instance to this activity. Every composable below
        // reads the same view model through viewModel, and a recreated activity gets that same
        // instance.
        val model: EquipmentManagementViewModel by viewModels()
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here. The same flag picks the start route and is passed on to the detail
        // screen.
        val isJumpToAdd = intent.getBooleanExtra(JUMP_ADD, false)
        setContent {
            val navigator = rememberNavController()
            // With isJumpToAdd true the back stack holds only "detail", so no list lies underneath
            // it. That is why the detail screen then finishes the activity on back instead of
            // popping.
            NavHost(navController = navigator, startDestination = if (isJumpToAdd) "detail" else "list") {
                composable("list") {
                    // This lambda only navigates. EquipmentItem sets the shared bean before it
                    // calls this, so "detail" opens on the tapped bike.
                    EquipmentManagementList(navigator) { navigator.navigate("detail") }
                }
                composable("detail") {
                    EquipmentManagementDetail(navigator, isJumpToAdd)
                }
                // The pickers write straight into editingEquipmentBean. Returning to "detail"
                // recomposes the form from that bean, so no result is passed back through
                // navigation.
                composable("wheelSize") {
                    EquipmentManagementWheelSize()
                }
                composable("crankSize") {
                    EquipmentManagementCrankSize()
                }
            }
        }
    }

    /**
     * Launched in the caller's composition scope. When offline it shows a dialog that can't be
     * dismissed by tapping outside. Its retry button calls this method again with the same bean
     * and navigator, so a user can loop until the network is back. Its cancel button pops the
     * detail screen without saving. When online, the bean goes to the view model and the screen
     * pops.
     */
    internal fun addEquipment(scope: CoroutineScope, equipmentBean: EquipmentBean, navigator: NavHostController) {
        scope.launch {
            if (!NetworkUtil.isNetworkAvailable(this@EquipmentManagementActivity)) {
                showPromptDialog(
                    content = getString(R.string.save_error_pls_check_network),
                    positiveButtonResId = R.string.retry,
                    negativeButtonResId = R.string.cancel,
                    isCancelable = false,
                    onConfirm = { addEquipment(scope, equipmentBean, navigator) },
                    onCancel = { navigator.popBackStack() }
                )
            } else {
                // The same view model call serves both add and edit, so the bean itself carries
                // whatever tells the two apart.
                viewModel.addOrEditEquipment(equipmentBean)
                navigator.popBackStack()
            }
        }
    }

    /**
     * Has the same network check and retry loop as addEquipment. It is reached from the form's
     * back arrow and from the back handler registered while editing, so leaving an edited bike by
     * either of those tries a save first.
     */
    internal fun editEquipment(scope: CoroutineScope, equipmentBean: EquipmentBean, navigator: NavHostController) {
        scope.launch {
            if (!NetworkUtil.isNetworkAvailable(this@EquipmentManagementActivity)) {
                showPromptDialog(
                    content = getString(R.string.save_error_pls_check_network),
                    positiveButtonResId = R.string.retry,
                    negativeButtonResId = R.string.cancel,
                    isCancelable = false,
                    onConfirm = { editEquipment(scope, equipmentBean, navigator) },
                    onCancel = { navigator.popBackStack() }
                )
            } else {
                viewModel.addOrEditEquipment(equipmentBean)
                navigator.popBackStack()
            }
        }
    }

    // True when the text parses as a number
    private fun checkNumber(number: String): Boolean {
        return runCatching { number.toDouble() }.isSuccess
    }

    /**
     * Opens a single-image picker. This method passes the bean on to the upload listener and does
     * not change it.
     */
    internal fun doChoose(scope: CoroutineScope, equipmentBean: EquipmentBean) {
        CommonUtils.chooseImage(
            this,
            this,
            selectionMode = SelectModeConfig.SINGLE,
            maxSelectNum = 1,
            listener = object : CommonUtils.OnImageSelectListener {
                override fun onCancel() {}

                override fun onResult(result: List<LocalMedia>) {
                    // With maxSelectNum 1, only index 0 is read. The same compressed path is both
                    // wrapped as the temp file and handed to the upload.
                    val file = File(result[0].compressPath)
                    // Set before the upload starts, so code run from the listener can already see
                    // the chosen file.
                    viewModel.tempImage = file
                    // The listener receives the coroutine scope, this activity and the bean, so
                    // the upload result is handled with the same screen state that started it.
                    OssUtil.uploadFile2(
                        uploadDataPath = result[0].compressPath,
                        callback = UploadListener(scope, this@EquipmentManagementActivity, equipmentBean)
                    )
                }
            }
        )
    }

    /**
     * Builds the list route: an app bar, a two-tab row bound to a pager, and two paged lists
     * collected from the view model's active and retired pagers. The add button opens "detail"
     * directly, and a card tap opens it through onEditClick.
     */
    @Composable
    fun EquipmentManagementList(navigator: NavHostController, onEditClick: () -> Unit) {
        QiWuTheme {
            Column {
                val scope = rememberCoroutineScope()
                // 123 dp is turned into pixels for the current density, because the gradient's
                // endY below takes pixels.
                val gradientHeight = with(LocalDensity.current) { 123.dp.roundToPx() }
                val pagerState = rememberPagerState(0)
                // Both flows are collected above the pager, so their paging state belongs to this
                // screen and not to a single pager page.
                val equipments = viewModel.equipmentsPager.flow.collectAsLazyPagingItems()
                val retiredEquipments = viewModel.retiredEquipmentsPager.flow.collectAsLazyPagingItems()
                // The target alpha is 1 when the visible tab has at least one item, and 0
                // otherwise. For example, page 1 with zero retired items fades the gradient out.
                // animateFloatAsState eases between the two values as pages or counts change.
                val backgroundAlpha by animateFloatAsState(
                    if (pagerState.currentPage == 0 && equipments.itemCount != 0 ||
                        pagerState.currentPage == 1 && retiredEquipments.itemCount != 0
                    ) 1f else 0f
                )
                // A count in parentheses is appended only when it is nonzero. With equipmentSize
                // 3, the first tab reads as the bike label followed by "(3)". With 0 it is just
                // the label.
                val titles = arrayListOf(
                    stringResource(R.string.bike) +
                        if (viewModel.equipmentSize != 0) "(${viewModel.equipmentSize})" else "",
                    getString(R.string.retired_equipment) +
                        if (viewModel.retiredEquipmentSize != 0) "(${viewModel.retiredEquipmentSize})" else ""
                )
                Column(modifier = Modifier.background(colorResource(R.color.new_gray))) {
                    // The back arrow finishes the activity rather than popping the nav stack,
                    // since "list" is the bottom route here.
                    TopAppBar(
                        title = { Text(getString(R.string.bike)) },
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        actions = {
                            IconButton(onClick = { navigator.navigate("detail") }) {
                                Icon(Icons.Filled.Add, contentDescription = null)
                            }
                        },
                        backgroundColor = Color.White,
                        contentColor = Color(0xFF242328)
                    )
                    // The selected index and the indicator offset both follow pagerState. Swiping
                    // the pager moves the highlight, and tapping a tab animates the pager to that
                    // index.
                    TabRow(
                        selectedTabIndex = pagerState.currentPage,
                        modifier = Modifier.height(48.dp),
                        backgroundColor = colorResource(R.color.white),
                        contentColor = colorResource(R.color.colorPrimary),
                        indicator = { tabPositions ->
                            TabRowDefaults.Indicator(Modifier.pagerTabIndicatorOffset(pagerState, tabPositions))
                        },
                        divider = {},
                        tabs = {
                            titles.forEachIndexed { index, tabTitle ->
                                Tab(
                                    selected = pagerState.currentPage == index,
                                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                                    text = { Text(tabTitle) }
                                )
                            }
                        }
                    )
                }
                // The gradient runs from white to the gray over gradientHeight pixels, and the
                // gray continues below that. backgroundAlpha hides it on an empty tab.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.White, colorResource(R.color.new_gray)),
                                endY = gradientHeight.toFloat()
                            ),
                            alpha = backgroundAlpha
                        )
                ) {
                    // The page count comes from titles. Page 0 shows active equipment and any
                    // other index shows retired, so a third title would reuse the retired list.
                    HorizontalPager(
                        count = titles.size,
                        modifier = Modifier
                            .background(Color.Transparent)
                            .fillMaxSize(),
                        state = pagerState,
                        verticalAlignment = Alignment.Top
                    ) { page ->
                        if (page == 0) {
                            EquipmentLazyList(navigator, equipments, 0, onEditClick = onEditClick)
                        } else {
                            EquipmentLazyList(navigator, retiredEquipments, 1, onEditClick = onEditClick)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the add or edit form around viewModel.editingEquipmentBean, with title and save path
     * chosen by viewModel.isAddDevice. In add mode the confirm button saves through addEquipment
     * and the back arrow pops without saving. In edit mode the back arrow and the registered back
     * handler both save through editEquipment. Tapping the image opens the photo picker. The two
     * setting rows open the pickers, whose changes show here because the values are read from the
     * shared bean.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun EquipmentManagementDetail(navigator: NavHostController, isJumpToAdd: Boolean) {
        val scope = rememberCoroutineScope()
        val title = if (viewModel.isAddDevice) {
            stringResource(R.string.add_bike)
        } else {
            stringResource(R.string.edit)
        }
        // The !! throws if no bean is set, so every route into "detail" depends on the view model
        // holding one first.
        val equipmentBean = viewModel.editingEquipmentBean!!
        val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        var isShowDialog by remember { mutableStateOf(false) }
        var tips by remember { mutableStateOf(equipmentBean.tips) }
        // Launched straight into "detail", there is nothing below it on the stack, so back closes
        // the activity.
        if (isJumpToAdd) {
            BackPressHandler(true) {
                LogUtils.d("\u6dfb\u52a0\u88c5\u5907-> \u76f4\u63a5\u8df3\u5230\u7f16\u8f91\u9875\u9762 \u8fd4\u56de\u952e\u62e6\u622a")
                finish()
            }
        }
        // While editing, back is routed to a save instead of a plain pop.
        if (!viewModel.isAddDevice) {
            LogUtils.d("\u6dfb\u52a0\u88c5\u5907-> \u8fdb\u5165\u7f16\u8f91\u9875\u9762 \u8fd4\u56de\u952e\u62e6\u622a")
            BackPressHandler(true) {
                editEquipment(scope, equipmentBean, navigator)
            }
        }
        // Both parts are cut from the one-decimal weight text at its point. For example, "72.5"
        // gives 72 here and 5 below. Both depend on the text containing a point.
        var weightInteger by remember {
            mutableStateOf(equipmentBean.bikeWeight.weight.oneDecimal().split(".")[0].toInt())
        }
        var weightDecimal by remember {
            mutableStateOf(equipmentBean.bikeWeight.weight.oneDecimal().split(".")[1].toInt())
        }
        QiWuTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.new_gray))
            ) {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        IconButton(onClick = {
                            if (viewModel.isAddDevice) {
                                navigator.popBackStack()
                            } else {
                                editEquipment(scope, equipmentBean, navigator)
                            }
                        }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (viewModel.isAddDevice) {
                            // Only the add mode shows a confirm button. Edits are saved on back
                            // instead.
                            TextButton(onClick = { addEquipment(scope, equipmentBean, navigator) }) {
                                Text(stringResource(R.string.yes))
                            }
                        }
                    },
                    backgroundColor = Color.White,
                    contentColor = colorResource(R.color.color_242328)
                )
                // Tapping the bike image starts doChoose, which can replace the view model's temp
                // image.
                Image(
                    painter = painterResource(R.mipmap.activated_bike),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(96.dp)
                        .clickable { doChoose(scope, equipmentBean) }
                )
                // Shows the bean's wheel size in millimetres. For example, 2096 appears as "2096
                // mm".
                ItemSettingRow(
                    parameterName = stringResource(R.string.wheel_size_setting),
                    isWithStar = false,
                    value = "${equipmentBean.wheelSize} mm"
                ) { navigator.navigate("wheelSize") }
                // Shows the crank length through display(), followed by "mm".
                ItemSettingRow(
                    parameterName = stringResource(R.string.crank_length),
                    isWithStar = false,
                    value = "${equipmentBean.crankLength.display()} mm"
                ) { navigator.navigate("crankSize") }
            }
        }
    }

    /**
     * Lists the view model's size and label pairs plus a custom-entry row. A tap updates both the
     * local state, which moves the check mark, and the shared bean, which the form reads after
     * back.
     */
    @Composable
    fun EquipmentManagementWheelSize() {
        // Seeded once from the bean. remember keeps this local copy for as long as the route stays
        // composed.
        var wheelSize by remember { mutableStateOf(viewModel.editingEquipmentBean!!.wheelSize) }
        var isShowCustomWheelSize by remember { mutableStateOf(false) }
        QiWuTheme {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    TopAppBar(
                        title = { Text(getString(R.string.wheel_size_setting)) },
                        navigationIcon = {
                            IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        backgroundColor = Color.White,
                        contentColor = colorResource(R.color.color_242328)
                    )
                    LazyColumn {
                        // Each pair is destructured as size then label. The check mark goes on the
                        // row whose size equals wheelSize.
                        items(viewModel.tierSizePairs) { (size, detail) ->
                            ItemWheelSizeRow(detail, size, size == wheelSize) {
                                wheelSize = size
                                // Written through to the shared bean at once, so there is no
                                // separate confirm step on this screen.
                                viewModel.editingEquipmentBean!!.wheelSize = size
                            }
                        }
                        item {
                            // An empty value with no hint makes this row show only its arrow.
                            ItemSettingRow(
                                parameterName = getString(R.string.wheel_size_setting),
                                isWithStar = false,
                                value = ""
                            ) { isShowCustomWheelSize = true }
                        }
                    }
                }
                // The text state is remembered inside this if, so it is dropped when the dialog
                // closes. The dialog reopens seeded from the current wheelSize.
                if (isShowCustomWheelSize) {
                    var text by remember { mutableStateOf(wheelSize.toString()) }
                    // Passes the title, the current text, a length limit of 4, yes and no labels,
                    // and a number keyboard. Both dismiss lambdas just close the dialog, the
                    // change lambda mirrors the typed text, and the last lambda is the confirm.
                    LimitLengthTextConfirmDialog(
                        getString(R.string.wheel_size_setting),
                        text,
                        4,
                        stringResource(R.string.yes),
                        stringResource(R.string.no),
                        KeyboardOptions(keyboardType = KeyboardType.Number),
                        { isShowCustomWheelSize = false },
                        { isShowCustomWheelSize = false },
                        { text = it },
                        {
                            // Text that does not parse leaves the dialog open, keeps what was
                            // typed, and leaves the bean unchanged.
                            if (checkNumber(text)) {
                                // Parsed as a Double and then truncated, so "2096.9" stores 2096.
                                wheelSize = text.toDouble().toInt()
                                viewModel.editingEquipmentBean!!.wheelSize = wheelSize
                                isShowCustomWheelSize = false
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Mirrors the wheel picker for crank length, keeping Double values. Preset rows and the custom
     * dialog both write the shared bean directly.
     */
    @Composable
    fun EquipmentManagementCrankSize() {
        // Seeded from the bean. Equality with each preset below decides which row shows the tick.
        var crankSize by remember { mutableStateOf(viewModel.editingEquipmentBean!!.crankLength) }
        var isShowCustomCrankSize by remember { mutableStateOf(false) }
        QiWuTheme {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    TopAppBar(
                        title = { Text(getString(R.string.crank_length)) },
                        navigationIcon = {
                            IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        backgroundColor = Color.White,
                        contentColor = colorResource(R.color.color_242328)
                    )
                    LazyColumn {
                        // Comparing Doubles with == means a custom value like 172.4 ticks no
                        // preset row.
                        items(viewModel.crankSizeList) { size ->
                            ItemCrankSizeRow(size, size == crankSize) {
                                crankSize = size
                                viewModel.editingEquipmentBean!!.crankLength = size
                            }
                        }
                        item {
                            ItemSettingRow(
                                parameterName = getString(R.string.crank_length),
                                isWithStar = false,
                                value = ""
                            ) { isShowCustomCrankSize = true }
                        }
                    }
                }
                if (isShowCustomCrankSize) {
                    // Seeded from the bean's current length in twoDecimals form, not from
                    // crankSize.
                    var text by remember {
                        mutableStateOf(viewModel.editingEquipmentBean!!.crankLength.twoDecimals())
                    }
                    // Same dialog as for wheel size, but with a length limit of 5.
                    LimitLengthTextConfirmDialog(
                        getString(R.string.crank_length),
                        text,
                        5,
                        stringResource(R.string.yes),
                        stringResource(R.string.no),
                        KeyboardOptions(keyboardType = KeyboardType.Number),
                        { isShowCustomCrankSize = false },
                        { isShowCustomCrankSize = false },
                        { text = it },
                        {
                            if (checkNumber(text)) {
                                // Kept as a Double with no truncation, so "172.5" stores 172.5.
                                crankSize = text.toDouble()
                                viewModel.editingEquipmentBean!!.crankLength = crankSize
                                isShowCustomCrankSize = false
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Draws one selectable row: the label at the start, the size in a 68 dp box at the centre, and
     * a tick at the end only when checked. The checked row gets a light gray background and drops
     * its divider.
     */
    @Composable
    fun ItemWheelSizeRow(detail: String, size: Int, isChecked: Boolean = false, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable { onClick() }
                .padding(start = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .height(43.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    detail,
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = MaterialTheme.typography.h5.copy(color = Color(0xFF494A4E))
                )
                // The fixed width with end alignment lines up the millimetre values of every row
                // in one column.
                Text(
                    "$size mm",
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.Center),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.h5.copy(color = Color(0xFF242328))
                )
                if (isChecked) {
                    Image(
                        painter = painterResource(R.mipmap.red_tick),
                        contentDescription = "checked",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }
            // Only unchecked rows draw a divider, so the shaded checked row has no line under it.
            if (!isChecked) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0)
                )
            }
        }
    }

    /**
     * Same layout as the wheel row, but with no label. The size is formatted by display() and sits
     * at the start.
     */
    @Composable
    fun ItemCrankSizeRow(size: Double, isChecked: Boolean = false, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable { onClick() }
                .padding(start = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .height(43.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    "${size.display()} mm",
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.CenterStart),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.h5.copy(color = Color(0xFF242328))
                )
                if (isChecked) {
                    Image(
                        painter = painterResource(R.mipmap.red_tick),
                        contentDescription = "checked",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }
            if (!isChecked) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0)
                )
            }
        }
    }

    /**
     * A 48 dp clickable row with the name on the left, which can have a red star before it, and
     * the value plus an arrow on the right. An empty value shows hintString in gray, or nothing
     * when the hint is null.
     */
    @Composable
    fun ItemSettingRow(
        parameterName: String,
        hintString: String? = null,
        isWithStar: Boolean,
        value: String,
        backgroundColor: Color = Color.White,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(backgroundColor)
                .clickable { onClick() }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                if (isWithStar) {
                    Text(
                        "*",
                        modifier = Modifier.align(Alignment.Top),
                        color = Color(0xFFFF3C1F),
                        fontSize = 15.sp
                    )
                }
                Text(parameterName, color = Color(0xFF242328), fontSize = 15.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Value and colour follow the same emptiness test. For example, "" with hint "Set"
                // shows gray "Set", while "2096 mm" shows dark text.
                Text(
                    if (value.isEmpty()) hintString ?: "" else value,
                    color = if (value.isEmpty()) Color(0xFF979797) else Color(0xFF494A4E),
                    fontSize = 15.sp
                )
                Image(
                    painter = painterResource(R.mipmap.another_right_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

    /**
     * Draws one bike card. Only isActivated equal to 1 counts as active; any other value gets the
     * inactive look. The card tint is the border colour at 12% alpha.
     */
    @Composable
    fun EquipmentItem(
        equipmentBean: EquipmentBean,
        onEditClick: (() -> Unit)? = null,
        onResetMillage: (() -> Unit)? = null,
        onRetiredStatusChange: ((String, Int) -> Unit)? = null,
        onItemDelete: ((String) -> Unit)? = null,
        isPlaceholder: Boolean = false
    ) {
        val scope = rememberCoroutineScope()
        // Both branches paint the same translucent white with 8 dp corners. Only the brush type
        // differs.
        val modifier = if (equipmentBean.isActivated == 1) {
            Modifier.background(Color(0xDEFFFFFF), RoundedCornerShape(8.dp))
        } else {
            Modifier.background(
                Brush.verticalGradient(listOf(Color(0xDEFFFFFF), Color(0xDEFFFFFF))),
                RoundedCornerShape(8.dp)
            )
        }
        // Active cards use the theme primary colour with a 1 dp border. Others use gray with a 0.5
        // dp border.
        val borderColor = if (equipmentBean.isActivated == 1) MaterialTheme.colors.primary else Color(0xFFD9D9D9)
        val backgroundColor = borderColor.copy(alpha = 0.12f)
        val borderWidth = if (equipmentBean.isActivated == 1) 1.dp else 0.5.dp
        val bikeImage = if (equipmentBean.isActivated == 1) R.mipmap.activated_bike else R.mipmap.inactivated_bike
        Card(
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    // Offline taps show a toast and leave the shared bean as it was. Online taps
                    // set the bean before navigating, so the form's !! finds it.
                    if (NetworkUtil.isNetworkAvailable(this@EquipmentManagementActivity)) {
                        viewModel.setEquipmentBean(equipmentBean)
                        onEditClick?.invoke()
                    } else {
                        getString(R.string.netwo_err).toast()
                    }
                },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.Transparent,
            border = BorderStroke(borderWidth, borderColor),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .background(backgroundColor)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(bikeImage),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                // The name is tinted with the border colour, so an active bike's name shows in the
                // primary colour.
                Text(equipmentBean.equipmentName, color = borderColor)
            }
        }
    }

    /**
     * Shows one paged list of equipment cards, or an error item with a retry button when the first
     * load fails.
     */
    @Composable
    fun EquipmentLazyList(
        navigator: NavHostController,
        lazyPagingItems: LazyPagingItems<EquipmentBean>,
        isRetiredList: Int = 0,
        onEditClick: (() -> Unit)? = null,
        onResetMillage: (() -> Unit)? = null,
        onRetiredStatusChange: ((String, Int) -> Unit)? = null,
        onItemDelete: ((String) -> Unit)? = null
    ) {
        var isShowDialog by remember { mutableStateOf(false) }
        // Only the refresh state is checked. An error while loading later pages keeps the loaded
        // cards on screen.
        if (lazyPagingItems.loadState.refresh is LoadState.Error) {
            // The retry button calls lazyPagingItems.retry(), which retries the failed load of
            // that same list.
            ErrorWithButtonItem(
                getString(R.string.poor_network),
                getString(R.string.reload_content),
                R.mipmap.ic_no_network
            ) { lazyPagingItems.retry() }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Paging items yields null for placeholders not yet loaded, and let skips those,
                // so no card is drawn for them.
                items(lazyPagingItems) { equipmentBean ->
                    equipmentBean?.let {
                        EquipmentItem(it, onEditClick, onResetMillage, onRetiredStatusChange, onItemDelete)
                    }
                }
            }
        }
    }
}
