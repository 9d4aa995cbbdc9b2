/*
 * Hosts the add-or-edit form for a bike as Compose content inside an activity, with two sub-pages
 * for wheel size and crank length reached through a NavHost. An EquipmentBean found in the launch
 * intent is handed to the activity-scoped view model, and when the view model is not in edit mode
 * a default bike image is requested. Form rows read their values from the view model and write
 * back through view-model setters, from picker dialogs, number-input dialogs or the sub-pages. The
 * sub-pages share the same view model, so the form shows their choices after popping back. Saving
 * and retiring collect flows from the view model in lifecycleScope, toggle isRequesting around the
 * request, and finish the activity with RESULT_OK or by first opening MyEquipmentActivity.
 */
package com.melnevel.globalapp.features.my.equipment

import com.luck.picture.lib.config.SelectModeConfig
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import com.melnevel.globalapp.dialog.SelectPhotoBottomDialog
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.equipment.display
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.ktx.weightUnit
import com.melnevel.globalapp.ktx.zeroDecimal
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.Calendar

class AddOrEditBikeActivity : BaseActivity<AddOrEditBikeViewModel>() {

    /**
     * Read from the intent on first access and defaults to false. Only start() in this file puts
     * this extra, so an activity opened through getIntent() always takes the setResult(RESULT_OK)
     * path in saveEquipment.
     */
    private val needToMyEquipmentList: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_NEED_TO_MY_EQUIPMENT_LIST, false)
    }

    companion object {
        /**
         * Extra keys and route names are private, so callers build launch intents through
         * getIntent() or start() rather than by hand.
         */
        private const val EXTRA_EQUIPMENT_BEAN = "EXTRA_EQUIPMENT_BEAN"

        private const val EXTRA_NEED_TO_MY_EQUIPMENT_LIST = "EXTRA_NEED_TO_MY_EQUIPMENT_LIST"

        /**
         * Route strings are used both when the NavHost registers destinations in onCreate and in
         * controller.navigate calls. Renaming only one side would make navigate throw for an
         * unknown route.
         */
        private const val PAGE_ADD_OR_EDIT_BIKE = "PAGE_ADD_OR_EDIT_BIKE"

        private const val PAGE_SELECT_CRANK_LENGTH = "PAGE_SELECT_CRANK_LENGTH"

        private const val PAGE_SELECT_WHEEL_SIZE = "PAGE_SELECT_WHEEL_SIZE"

        /**
         * The returned intent carries no EXTRA_NEED_TO_MY_EQUIPMENT_LIST, so a save from it ends
         * with setResult(RESULT_OK) rather than opening MyEquipmentActivity. With the default null
         * bean, onCreate reads null back and setEquipmentBean is never called.
         */
        fun getIntent(activity: Activity, equipmentBean: EquipmentBean? = null): Intent {
            return Intent(activity, AddOrEditBikeActivity::class.java).apply {
                // The cast selects the Serializable overload of putExtra. onCreate must read the
                // extra back with the same key and as EquipmentBean.
                putExtra(EXTRA_EQUIPMENT_BEAN, equipmentBean as Serializable?)
            }
        }

        /**
         * Launches without a bean, so setEquipmentBean is not called. With needToMyEquipmentList
         * true, a successful save opens MyEquipmentActivity before finishing instead of returning
         * a result.
         */
        fun start(activity: Activity, needToMyEquipmentList: Boolean = false) {
            val intent = Intent(activity, AddOrEditBikeActivity::class.java).apply {
                putExtra(EXTRA_NEED_TO_MY_EQUIPMENT_LIST, needToMyEquipmentList)
            }
            activity.startActivity(intent)
        }
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * The viewModels() delegate yields an instance scoped to this activity. The form and both
     * NavHost sub-pages therefore read and write the same state, and that state survives
     * configuration changes.
     */
    override fun initViewModel(): AddOrEditBikeViewModel {
        val model: AddOrEditBikeViewModel by viewModels()
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getSerializableExtra overload is used. Older releases use the
        // untyped call, where as? turns a missing or foreign extra into null instead of throwing.
        val selectedEquipmentBean: EquipmentBean? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_EQUIPMENT_BEAN,
                    EquipmentBean::class.java
                )
            } else {
                intent.getSerializableExtra(EXTRA_EQUIPMENT_BEAN) as? EquipmentBean
            }

        // Only a bean found in the intent is forwarded. This happens before isEditMode is read
        // below and before any Compose content is set.
        selectedEquipmentBean?.let {
            viewModel.setEquipmentBean(it)
        }

        // 添加设备时，请求默认自行车图片
        if (!viewModel.isEditMode) {
            viewModel.requestDefaultBikeImage()
        }

        // The three routes share this activity's view model. PAGE_ADD_OR_EDIT_BIKE is the start
        // destination, so popping or navigating up from either sub-page lands back on the form.
        setContent {
            val controller = rememberNavController()
            NavHost(
                controller,
                startDestination = PAGE_ADD_OR_EDIT_BIKE
            ) {
                composable(route = PAGE_ADD_OR_EDIT_BIKE) {
                    AddOrEditBikeScreen(controller)
                }
                composable(PAGE_SELECT_WHEEL_SIZE) {
                    SelectWheelSizeScreen(controller)
                }
                composable(PAGE_SELECT_CRANK_LENGTH) {
                    SelectCrankLengthScreen(controller)
                }
            }
        }
    }

    @Composable
    fun AddOrEditBikeScreen(controller: NavController) {
        // In edit mode the brand and model rows are disabled, the title switches to edit_bike and
        // a retire button is added. Type, year, size, weight and the remaining rows stay editable
        // in both modes.
        val isAddMode = !viewModel.isEditMode
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back icon goes through onBackPressedDispatcher, so any registered back callbacks
            // run just as they would for the system back gesture.
            IGSTitleBar(
                title = getString(if (isAddMode) R.string.add_bike else R.string.edit_bike),
                onClickReturnIcon = {
                    onBackPressedDispatcher.onBackPressed()
                }
            )
            // weight(1f) gives the scrolling fields all the height left after the title bar and
            // buttons. The save and retire buttons therefore stay pinned at the bottom while the
            // rows scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Pickers are launched in lifecycleScope, so a picker still suspended when the
                // activity is destroyed is cancelled along with it.
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.brand),
                    rightValue = viewModel.brandState?.name ?: "",
                    hint = getString(R.string.select_bike_brand),
                    required = true,
                    enabled = isAddMode,
                    onClick = {
                        lifecycleScope.launch {
                            BrandPickerCoroutine(this@AddOrEditBikeActivity).pickBrand()
                        }
                    }
                )
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.type),
                    rightValue = viewModel.typeState?.name ?: "",
                    hint = getString(R.string.select_bike_type),
                    required = true,
                    onClick = {
                        lifecycleScope.launch {
                            pickBikeType()
                        }
                    }
                )
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.model),
                    rightValue = viewModel.modelState?.name ?: "",
                    hint = getString(R.string.select_bike_model),
                    required = true,
                    enabled = isAddMode,
                    onClick = {
                        lifecycleScope.launch {
                            pickBikeModel()
                        }
                    }
                )
                // The dialog is shown first and setOnClickMap is attached afterwards. The map's
                // keys are the same resource strings as the items list, so a label reaches its
                // action only while both use identical text.
                AddBikeSelectImgItem(
                    getString(R.string.bicycle_pictures),
                    viewModel.bikeImageState,
                    false,
                    onClick = {
                        val items =
                            listOf(
                                getString(R.string.choose_default_bike_img),
                                getString(R.string.album)
                            )
                        SelectPhotoBottomDialog.newInstance(items)
                            .apply {
                                show(supportFragmentManager, "SelectPhotoBottomDialog")
                            }
                            .setOnClickMap(
                                mapOf(
                                    getString(R.string.choose_default_bike_img) to {
                                        // 选择默认图片
                                        RequestDefaultBikeImageAction(this@AddOrEditBikeActivity)()
                                    },
                                    getString(R.string.album) to {
                                        // 打开相册选图
                                        OpenBikeImageAlbumAction(this@AddOrEditBikeActivity)()
                                    }
                                ),
                            )
                    }
                )
                // Years run from 1990 up to and including the device's current calendar year. An
                // empty yearState preselects "2012". YearPickListener is handed both this activity
                // and the dialog it is attached to.
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.publish_year),
                    rightValue = viewModel.yearState,
                    hint = getString(R.string.select_bike_year),
                    onClick = {
                        val calendar = Calendar.getInstance()
                        val years = (1990..calendar.get(Calendar.YEAR)).map { it.toString() }.toTypedArray()
                        IGSSinglePickerDialog.newInstance(
                            title = getString(R.string.publish_year),
                            dataSource = years,
                            defaultValue = viewModel.yearState.ifEmpty { "2012" }
                        ).apply {
                            listener = YearPickListener(this@AddOrEditBikeActivity, this)
                            show(supportFragmentManager, "IGSSinglePickerDialog")
                        }
                    }
                )
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.bike_size),
                    rightValue = viewModel.frameSizeState?.name ?: "",
                    hint = getString(R.string.select_bike_size),
                    onClick = {
                        lifecycleScope.launch {
                            showFrameSizePicker()
                        }
                    }
                )
                // weightState is split on the dot: "12.5" gives "12" and "5". "12" has no index 1,
                // so runCatching turns that exception into null and the decimal falls back to "0".
                // The picker offers 1 to 99 and 0 to 9, so weights from 1.0 to 99.9 can be chosen.
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.bike_weight),
                    rightValue = viewModel.weightState + " ${weightUnit()}",
                    hint = getString(R.string.set_bike_weight),
                    onClick = {
                        val intPart = kotlin.runCatching { viewModel.weightState.split(".")[0] }.getOrNull() ?: "10"
                        val decimalPart = kotlin.runCatching { viewModel.weightState.split(".")[1] }.getOrNull() ?: "0"
                        IGSDoublePickerDialog
                            .newInstance(
                                getString(R.string.bike_weight) + "(${weightUnit()})",
                                (1..99).map { it.toString() }.toTypedArray(),
                                (0..9).map { it.toString() }.toTypedArray(),
                                intPart,
                                decimalPart,
                                "."
                            )
                            .apply {
                                listener = (object : IGSDoublePickerDialog.Listener {
                                    override fun onConfirm(first: String, second: String) {
                                        // Rejoins the two picker columns as text, so "7" and "3"
                                        // become "7.3", and stores that string as the weight.
                                        viewModel.setWeight(first + "." + second)
                                    }
                                })
                                show(supportFragmentManager, "IGSDoublePickerDialog")
                            }
                    }
                )
                // This row and the crank row open in-activity routes instead of dialogs. The
                // chosen value comes back through the shared view model, not through a navigation
                // result.
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.wheel_diameter),
                    rightValue = "${viewModel.wheelSizeState} mm",
                    hint = getString(R.string.set_wheel_size),
                    onClick = {
                        controller.navigate(PAGE_SELECT_WHEEL_SIZE)
                    }
                )
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.crank_length),
                    rightValue = "${viewModel.crankLengthState.display()} mm",
                    hint = getString(R.string.set_crankshaft_length),
                    onClick = {
                        controller.navigate(PAGE_SELECT_CRANK_LENGTH)
                    }
                )
                // The dialog is seeded with the stored value passed through
                // getLength().zeroDecimal() in lengthUnit(). The confirmed text is parsed with
                // toIntOrNull, so an empty field or a non-integer such as "12.5" stores 0. Only
                // the first of the callback's three arguments is used.
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.initial_mileage),
                    rightValue = "${viewModel.initialMileageState.getLength().zeroDecimal()} ${lengthUnit()}",
                    hint = "0.00 km",
                    onClick = {
                        showInputNumberDialog(getString(R.string.initial_mileage), viewModel.initialMileageState.getLength().zeroDecimal(), maxLength = 10, unit = lengthUnit()) { value, _, _ ->
                            viewModel.setInitialMileage(value.toIntOrNull() ?: 0)
                        }
                    }
                )
                // Uses the same parse rule as the initial mileage row: the value reaches
                // setMaintenanceCycle as an Int, with 0 for anything toIntOrNull rejects.
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.maintenance_mileage),
                    rightValue = "${viewModel.maintenanceCycleState.getLength().zeroDecimal()} ${lengthUnit()}",
                    hint = "0.00 km",
                    onClick = {
                        showInputNumberDialog(getString(R.string.maintenance_mileage), viewModel.maintenanceCycleState.getLength().zeroDecimal(), maxLength = 10, unit = lengthUnit()) { value, _, _ ->
                            viewModel.setMaintenanceCycle(value.toIntOrNull() ?: 0)
                        }
                    }
                )
                // Uses the same parse rule again: the value goes to setCurrentMileage as an Int,
                // with 0 for empty or non-integer text.
                AddBikeSelectTextItem(
                    leftTitle = getString(R.string.cycle_mileage),
                    rightValue = "${viewModel.currentMileageState.getLength().zeroDecimal()} ${lengthUnit()}",
                    hint = "0.00 km",
                    onClick = {
                        showInputNumberDialog(getString(R.string.cycle_mileage), viewModel.currentMileageState.getLength().zeroDecimal(), maxLength = 10, unit = lengthUnit()) { value, _, _ ->
                            viewModel.setCurrentMileage(value.toIntOrNull() ?: 0)
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            //保存
            val saveButtonEnable = viewModel.saveButtonState
            // saveButtonState only picks the colour and gates the work inside onClick. The button
            // itself stays clickable, so a tap while disabled does nothing.
            CommonRoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
                text = getString(R.string.save),
                bgColor = if (saveButtonEnable) colorResource(id = R.color.color_FF4B27) else Color.Black.copy(0.2f),
                onClick = {
                    if (saveButtonEnable) {
                        // saveEquipment suspends until its flow completes or fails. Launching it
                        // in lifecycleScope ties the request to the activity's lifetime.
                        lifecycleScope.launch {
                            saveEquipment()
                        }
                    }
                }
            )
            // The retire button exists only in edit mode. retireEquipment also returns without
            // making a request when equipmentId is null.
            if (!isAddMode) {
                Spacer(modifier = Modifier.height(12.dp))
                //退役装备
                CommonRoundButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp),
                    text = getString(R.string.retired_equipment),
                    bgColor = Color.Black.copy(0.05f),
                    textColor = Color.Black.copy(alpha = 0.9f),
                    onClick = {
                        lifecycleScope.launch {
                            retireEquipment()
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    /**
     * Generic label/value row, used here for the Custom entries on both sub-pages. The whole 48dp
     * row is clickable. When value is empty, the hint is shown in a lighter grey, or empty text if
     * hintString is null.
     */
    @Composable
    internal fun ItemSettingRow(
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
                .clickable {
                    onClick.invoke()
                }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The red asterisk is drawn before the name to mark a required field.
                if (isWithStar) {
                    Text(
                        text = "*",
                        modifier = Modifier.align(Alignment.Top),
                        fontSize = 15.sp,
                        color = Color(0xFFFF3C1F)
                    )
                }
                Text(
                    text = parameterName,
                    fontSize = 15.sp,
                    color = Color(0xFF242328)
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = value.ifEmpty { hintString ?: "" },
                    fontSize = 15.sp,
                    color = Color(
                        if (value.isEmpty()) {
                            0xFF979797
                        } else {
                            0xFF494A4E
                        }
                    )
                )
                Image(
                    painter = painterResource(id = R.mipmap.another_right_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

    /**
     * A checked row gets a light grey background and a red tick and drops its bottom divider;
     * unchecked rows keep the 0.5dp divider. The size text sits right-aligned in a fixed 68dp box
     * centred in the row, so the mm values line up in one column whatever the length of detail.
     */
    @Composable
    fun ItemWheelSizeRow(
        detail: String,
        size: Int,
        isChecked: Boolean = false,
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable {
                    onClick.invoke()
                }
                .padding(start = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .height(43.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = detail,
                    style = MaterialTheme.typography.h5.copy(color = Color(0xFF494A4E))
                )
                Text(
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.Center),
                    text = "$size mm",
                    style = MaterialTheme.typography.h5.copy(color = Color(0xFF242328)),
                    textAlign = TextAlign.End
                )
                if (isChecked) {
                    Image(
                        painter = painterResource(id = R.mipmap.red_tick),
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
                        .height(0.5.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0)
                )
            }
        }
    }

    /**
     * crankSize is a local copy taken from the view model once, when the route enters composition.
     * It drives the tick and the Custom row, while every confirmed choice is also written to the
     * view model before the page pops back to the form.
     */
    @Composable
    fun SelectCrankLengthScreen(controller: NavHostController) {
        var crankSize by remember { mutableStateOf(viewModel.crankLengthState) }
        var isShowCustomCrankSize by remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        // Scroll the list to the current crank length when the page opens
        LaunchedEffect(Unit) {
            // indexOf compares Doubles by value, so a custom length not in crankSizeList gives -1
            // and the list stays scrolled to the top.
            val index = viewModel.crankSizeList.indexOf(crankSize)
            if (index >= 0) {
                listState.scrollToItem(index)
            }
        }
        QiWuTheme {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    TopAppBar(
                        title = {
                            Text(stringResource(id = R.string.crank_length))
                        },
                        navigationIcon = {
                            IconButton(onClick = { controller.popBackStack() }) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        backgroundColor = Color.White,
                        contentColor = colorResource(id = R.color.color_242328),
                    )
                    LazyColumn(state = listState) {
                        // Choosing a preset sets the local state, stores it through setCrankLength
                        // and then pops, so the view model already holds the new length when the
                        // form is shown again.
                        items(viewModel.crankSizeList) { size ->
                            ItemCrankSizeRow(
                                size = size,
                                isChecked = size == crankSize
                            ) {
                                crankSize = size
                                viewModel.setCrankLength(size)
                                controller.popBackStack()
                            }
                        }
                        // Custom length entry
                        item {
                            // The value stays empty when crankSize is one of the presets, so the
                            // row shows no text. A length absent from crankSizeList appears here
                            // as its display() text followed by "mm".
                            ItemSettingRow(
                                parameterName = getString(R.string.custom),
                                isWithStar = false,
                                value = if (crankSize in viewModel.crankSizeList) "" else "${crankSize.display()} mm",
                                onClick = {
                                    isShowCustomCrankSize = true
                                }
                            )
                        }
                    }
                }
                // customCrank is remembered inside this if block. It is discarded when the dialog
                // closes and re-seeded from crankLengthState each time the dialog opens.
                if (isShowCustomCrankSize) {
                    var customCrank by remember {
                        mutableStateOf(viewModel.crankLengthState.zeroDecimal())
                    }
                    LimitLengthTextConfirmDialog(
                        title = getString(R.string.crank_length),
                        text = customCrank,
                        limitLength = 5,
                        confirmText = stringResource(id = R.string.yes),
                        cancelText = stringResource(id = R.string.no),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onDismiss = {
                            isShowCustomCrankSize = false
                        },
                        onCancel = {
                            isShowCustomCrankSize = false
                        },
                        onTextChange = {
                            customCrank = it
                        },
                        onConfirm = {
                            customCrank.toDoubleOrNull()?.let {
                                crankSize = it
                                viewModel.setCrankLength(it)
                            }
                            isShowCustomCrankSize = false
                            controller.popBackStack()
                        }
                    )
                }
            }
        }
    }

    /**
     * Works like the crank page, but with Int sizes taken from the first element of each
     * tierSizePairs entry, and it uses navigateUp instead of popBackStack. Both return to the form
     * because the form is the start destination.
     */
    @Composable
    fun SelectWheelSizeScreen(controller: NavController) {
        var wheelSize by remember { mutableStateOf(viewModel.wheelSizeState) }
        var isShowCustomWheelSize by remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        // Scroll the list to the current wheel size when the page opens
        LaunchedEffect(Unit) {
            // The scroll index is the position of the first pair whose size equals wheelSize. The
            // Custom row comes after all pairs, so a found index always points at a preset row.
            val index = viewModel.tierSizePairs.map { it.first }.indexOf(wheelSize)
            if (index >= 0) {
                listState.scrollToItem(index)
            }
        }
        QiWuTheme {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    TopAppBar(
                        title = {
                            Text(stringResource(id = R.string.wheel_diameter))
                        },
                        navigationIcon = {
                            IconButton(onClick = { controller.navigateUp() }) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        backgroundColor = Color.White,
                        contentColor = colorResource(id = R.color.color_242328),
                    )
                    LazyColumn(state = listState) {
                        // Each pair destructures into size and detail. Equality with wheelSize
                        // decides the tick, so several pairs sharing that size would all be
                        // ticked.
                        items(viewModel.tierSizePairs) { (size, detail) ->
                            ItemWheelSizeRow(
                                detail = detail,
                                size = size,
                                isChecked = size == wheelSize
                            ) {
                                wheelSize = size
                                viewModel.setWheelSize(size)
                                controller.navigateUp()
                            }
                        }
                        // Custom size entry
                        item {
                            // The value is empty when any preset has this size; otherwise the row
                            // shows the custom size, so 2105 becomes "2105 mm".
                            ItemSettingRow(
                                parameterName = getString(R.string.custom),
                                isWithStar = false,
                                value = if (viewModel.tierSizePairs.any { it.first == wheelSize }) "" else "$wheelSize mm",
                                onClick = {
                                    isShowCustomWheelSize = true
                                }
                            )
                        }
                    }
                }
                if (isShowCustomWheelSize) {
                    // Seeded from the page's local wheelSize, not from the view model. It resets
                    // each time the dialog opens because it is remembered inside the if block.
                    var customWheel by remember {
                        mutableStateOf(wheelSize.toString())
                    }
                    // limitLength 4 caps typed sizes at four characters, up to 9999. Text that
                    // toIntOrNull rejects, such as "" or "26.5", keeps the old size, but the page
                    // still navigates up.
                    LimitLengthTextConfirmDialog(
                        title = getString(R.string.wheel_size_setting),
                        text = customWheel,
                        limitLength = 4,
                        confirmText = stringResource(id = R.string.yes),
                        cancelText = stringResource(id = R.string.no),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onDismiss = {
                            isShowCustomWheelSize = false
                        },
                        onCancel = {
                            isShowCustomWheelSize = false
                        },
                        onTextChange = {
                            customWheel = it
                        },
                        onConfirm = {
                            customWheel.toIntOrNull()?.let {
                                wheelSize = it
                                viewModel.setWheelSize(it)
                            }
                            isShowCustomWheelSize = false
                            controller.navigateUp()
                        }
                    )
                }
            }
        }
    }

    /**
     * This always picks a single image. The crop proportions default to 53 by 40 and are passed as
     * the crop width and height.
     */
    internal fun openAlbum(
        width: Int? = 53,
        height: Int? = 40,
        callback: (String) -> Unit
    ) {
        // The selection result reaches callback only through AlbumSelectListener. width and height
        // are forwarded unchanged, including null when a caller passes it.
        CommonUtils.chooseImage(
            this,
            this,
            selectionMode = SelectModeConfig.SINGLE,
            maxSelectNum = 1,
            listener = AlbumSelectListener(callback),
            width = width,
            height = height
        )
    }

    /**
     * isRequesting is posted true before the flow is built and false in both catch and the
     * collector. It therefore clears on an emitted result or an upstream failure. Because catch
     * sits before collectLatest, it handles errors from the addOrEditMyEquipment flow; an
     * exception thrown inside the collector is not routed to it.
     */
    suspend fun saveEquipment() {
        viewModel.isRequesting.postValue(true)
        viewModel.addOrEditMyEquipment()
            .catch {
                viewModel.isRequesting.postValue(false)
                it.toastErrorMessage()
            }
            .collectLatest {
                viewModel.isRequesting.postValue(false)
                LogUtils.d("addOrEditMyEquipment collectLatest   $it")
                // With needToMyEquipmentList, the list screen is started before finish(), so the
                // user lands on MyEquipmentActivity. Otherwise the caller receives RESULT_OK with
                // an empty Intent.
                if (needToMyEquipmentList) {
                    MyEquipmentActivity.start(this@AddOrEditBikeActivity)
                    finish()
                } else {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
    }

    /** Moves the edited equipment to the retired list and returns to the list. */
    private suspend fun retireEquipment() {
        // Without an id, nothing is requested and isRequesting is left untouched. The value 1 is
        // passed to toggleRetiredStatus as given.
        val id = viewModel.equipmentId ?: return
        viewModel.isRequesting.postValue(true)
        viewModel.toggleRetiredStatus(id, 1)
            .catch {
                viewModel.isRequesting.postValue(false)
                it.toastErrorMessage()
            }
            .collectLatest {
                // Uses the same isRequesting pairing as saveEquipment. Success always returns
                // RESULT_OK to the caller, whatever needToMyEquipmentList holds.
                viewModel.isRequesting.postValue(false)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
    }

    /**
     * Uses the same checked styling as ItemWheelSizeRow, but shows only the length, formatted by
     * display() and start-aligned in a 68dp box.
     */
    @Composable
    fun ItemCrankSizeRow(
        size: Double,
        isChecked: Boolean = false,
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable {
                    onClick.invoke()
                }
                .padding(start = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .height(43.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.CenterStart),
                    text = "${size.display()} mm",
                    style = MaterialTheme.typography.h5.copy(color = Color(0xFF242328)),
                    textAlign = TextAlign.Start
                )
                if (isChecked) {
                    Image(
                        painter = painterResource(id = R.mipmap.red_tick),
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
                        .height(0.5.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0)
                )
            }
        }
    }
}
