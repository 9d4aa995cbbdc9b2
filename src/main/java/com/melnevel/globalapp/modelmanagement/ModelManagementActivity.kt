/*
 * Builds a Compose screen for a device's ride modes. MainView stores the NavHostController, then
 * draws a title bar, three shared setting rows and a lazy list of modes. It overlays AddModelView
 * while viewModel.isAddModelShow is true. ModelItemView sets viewModel.currentEditColorItem before
 * navigating to "PICKER_VIEW", so ColorPickerView's grid runs after both that state and
 * navController are set. All parts depend on viewModel.currBleManagerHandler.
 */
package com.melnevel.globalapp.modelmanagement

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.IgsCommonItem
import kotlinx.coroutines.launch

// Maps page type keys to their display-name string resources
val pageNameMap = mapOf(
    "road" to R.string.rode_ride,
    "commute" to R.string.page_commute,
    "tour" to R.string.tour_ride,
    "indoor" to R.string.indoor_ride,
    "outdoor" to R.string.outdoor_ride,
    "large_font" to R.string.large_font_mode,
    "lev" to R.string.e_bike
)

/**
 * 骑行模式管理：设备的骑行模式（使用、改名、改颜色、删除、添加）及各模式共用的页面、报警和自动设置。
 */
class ModelManagementActivity : BaseActivity<ModelManagementViewModel>() {

    /** The main page's navigation, kept for the colour picker a mode row opens. */
    private var navController: NavHostController? = null

    // ViewModelLazy takes its store, factory and extras producers from this activity, and reading
    // .value resolves the view model at once.
    override fun initViewModel(): ModelManagementViewModel = ViewModelLazy(
        ModelManagementViewModel::class,
        InitViewModelStoreProducer(this),
        InitViewModelFactoryProducer(this),
        InitViewModelExtrasProducer(null, this),
    ).value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            QiWuTheme {
                // ModelManagementActivityOnCreateContent(this) returns a composable, which the
                // trailing () invokes inside the theme.
                ModelManagementActivityOnCreateContent(this)()
            }
        }
    }

    /** Page, alarm and auto settings, shared by the ride modes. */
    private fun getModeFunctionList(handler: DeviceBleManagerHandler) = listOf(
        FunctionInfoBean(
            R.mipmap.new_icon_page_setting, getString(R.string.page_setting), null,
            compatible(FunctionType.PAGE_SETTING_MODULE, handler),
            OpenPageSettingAction(handler, this),
        ),
        FunctionInfoBean(
            R.mipmap.new_icon_alarm, getString(R.string.alarm_setting), null,
            compatible(FunctionType.ALARM_SET_SUB_MODULE, handler),
            OpenAlarmSettingAction(handler, this),
        ),
        FunctionInfoBean(
            R.mipmap.new_icon_auto_setting, getString(R.string.auto_setting), null,
            compatible(FunctionType.AUTO_FUNCTION_SET_SUB_MODULE, handler),
            OpenAutoSettingAction(handler, this),
        ),
    )

    // Each composition reassigns navController, so the field holds the controller from the most
    // recent pass.
    @Composable
    fun MainView(navController: NavHostController) {
        this.navController = navController
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray))
        ) {
            // The right icon reuses the device_add mipmap also drawn by
            // ComposableSingletons.addDeviceIcon.
            IGSTitleBar(
                title = getString(R.string.ride_mode),
                onBack = FinishActivityAction(this@ModelManagementActivity),
                rightIcon = R.mipmap.device_add,
                rightClick = ShowAddModelAction(this@ModelManagementActivity),
            )
            // The return leaves only the Column, so with no handler just the title bar is drawn
            // here. The add overlay below can still appear.
            val handler = viewModel.currBleManagerHandler ?: return@Column
            // Rows come in list order: page, alarm, then auto settings. Each row is enabled per
            // bean.isCompatible, and only the first row (index 0) passes true to
            // ShowGuideHighlightAction through onGloballyPositioned.
            getModeFunctionList(handler).forEachIndexed { index, bean ->
                Box(Modifier.onGloballyPositioned(ShowGuideHighlightAction(index == 0, this@ModelManagementActivity))) {
                    IgsCommonItem(
                        title = bean.name,
                        enabled = bean.isCompatible,
                        showArrow = true,
                        onClick = TrackSettingClickAction(bean, this@ModelManagementActivity),
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // The mode list sits under the fixed setting rows and is built by
            // AllModelListLayoutContent for this handler.
            LazyColumn(content = AllModelListLayoutContent(handler, this@ModelManagementActivity))
        }
        // The handler is read again here because the early return above only exits the Column. A
        // null handler gives an empty list, so every type shows unselected.
        if (viewModel.isAddModelShow) {
            AddModelView(viewModel.currBleManagerHandler?.allRideModelState.orEmpty())
        }
    }

    /** The mode types a device can add; a type it already has is shown selected and cannot be added again. */
    @Composable
    private fun AddModelView(models: List<Config.mode_msg>) {
        // The full-screen backdrop is black at 0x66 alpha, about 40% opaque, and tapping it sets
        // isAddModelShow to false. Arrangement.Bottom pushes the white option list to the bottom.
        Column(
            Modifier
                .fillMaxSize()
                .background(Color(0x66000000))
                .clickable { viewModel.isAddModelShow = false },
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Bottom
        ) {
            Column(Modifier.background(Color.White).padding(vertical = 8.dp)) {
                // Options follow pageNameMap's insertion order, which mapOf preserves, giving
                // seven types.
                pageNameMap.forEach { (type, nameRes) ->
                    val isSelected = models.any { it.modeName == type }
                    // The Row and the RadioButton share one onSelect, so either tap behaves the
                    // same. The add callback builds a mode_msg with only modeName set to the type.
                    val onSelect = ModelSelectAction(isSelected) {
                        viewModel.addModel(Config.mode_msg.newBuilder().setModeName(type).build())
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onSelect)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(getString(nameRes), Modifier.weight(1f), fontSize = 14.sp)
                        RadioButton(selected = isSelected, onClick = onSelect)
                    }
                }
            }
        }
    }

    /** One ride mode: its colour (opens the colour picker), its name (rename), in use, and delete. */
    @Composable
    fun ModelItemView(bean: Config.mode_msg, onUseChange: () -> Unit, onDelete: () -> Unit) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The mode is stored before navigating so the picker can find it. Until MainView has
            // run, navController is null and the tap does nothing.
            ColorItem(color = bean.modeColor) {
                viewModel.currentEditColorItem = bean
                navController?.navigate("PICKER_VIEW")
            }
            Spacer(Modifier.width(12.dp))
            // A type such as "road" shows the text of R.string.rode_ride, and a modeName not in
            // pageNameMap is shown as stored.
            Text(
                text = pageNameMap[bean.modeName]?.let { getString(it) } ?: bean.modeName,
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // The raw modeName, not the displayed label, is passed to the dialog, and
                        // ModeNameSelectedAction receives the confirmed input for this mode.
                        showInputTextDialog(
                            getString(R.string.modify_name),
                            bean.modeName,
                            onConfirm = ModeNameSelectedAction(bean, this@ModelManagementActivity)
                        )
                    },
                fontSize = 14.sp
            )
            // Selected only when inuse equals 1, and any other value reads as not in use.
            RadioButton(selected = bean.inuse == 1, onClick = CheckedModelItemCheckAction { onUseChange() })
            Text(
                text = getString(R.string.delete),
                modifier = Modifier
                    .clickable(onClick = onDelete)
                    .padding(start = 12.dp),
                color = Color(0xFFFF3C1F),
                fontSize = 14.sp
            )
        }
    }

    // ORing with 0xFF000000 forces full alpha, so 0x4CAF50 from modeColors becomes 0xFF4CAF50 and
    // draws opaque.
    @Composable
    fun ColorItem(color: Int, onClick: () -> Unit) {
        Box(
            Modifier
                .padding(4.dp)
                .size(32.dp)
                .background(Color(color or 0xFF000000.toInt()), CircleShape)
                .clickable(onClick = onClick)
        )
    }

    @Composable
    fun ColorPickerView(navController: NavHostController) {
        // The scope lives as long as this composable and is handed to the grid's cell builder.
        val scope = rememberCoroutineScope()
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            IGSTitleBar(title = getString(R.string.mode_color), onBack = ColorPickerPopBackAction(navController))
            // With five fixed columns, the ten modeColors fill two rows.
            LazyVerticalGrid(columns = GridCells.Fixed(5), modifier = Modifier.padding(16.dp)) {
                items(count = modeColors.size, itemContent = itemContent(modeColors, this@ModelManagementActivity, scope, navController))
            }
        }
    }

    // The colours are plain RGB Int literals with no alpha byte, and ColorItem adds the alpha when
    // drawing.
    companion object {
        /** The colours a ride mode can take (RGB). */
        val modeColors = listOf(0xFF3C1F, 0xFF9800, 0xFFEB3B, 0x4CAF50, 0x00BCD4, 0x2196F3, 0x3F51B5, 0x9C27B0, 0xE91E63, 0x795548)
    }
}
