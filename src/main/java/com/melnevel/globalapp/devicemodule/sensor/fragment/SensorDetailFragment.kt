/*
 * Shows and edits one sensor's settings. The activity hands a SensorDetailInfo in through
 * newInstance's arguments; onCreateView reads it back and binds the activity-scoped
 * SensorViewModel, and onViewCreated fills the title, the name and the rows that suit the sensor's
 * type. Each change the user makes (crank length, wheel size, radar alert side or sound) becomes a
 * Sensor.sensor_data_message keyed by the sensor's type, radio type and key and goes to
 * sensorViewModel.setSensor. Power calibration opens a blocking progress dialog that the manager's
 * calibration callback closes before it opens a result dialog. Back and ignore actions reach the
 * host activity through OnListFragmentInteractionListener, which onAttach requires.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentSensorDetailBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sensor.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo
import com.melnevel.globalapp.devicemodule.sensor.model.SensorViewModel
import com.melnevel.globalapp.devicemodule.sensor.util.SensorUtil
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.LocalePlaceholder
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class SensorDetailFragment : Fragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the serialized SensorDetailInfo and
         * onCreateView reads it back.
         */
        private const val SENSOR_DETAIL_INFO_ARG = "SENSOR_DETAIL_INFO_ARG"

        /**
         * Passes the info through arguments rather than a constructor, so it is still there when
         * the system recreates the fragment from its saved state.
         */
        fun newInstance(sensorDetailInfo: SensorDetailInfo): SensorDetailFragment {
            val fragment = SensorDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(SENSOR_DETAIL_INFO_ARG, sensorDetailInfo)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "SensorDetailFragment"
    }

    /**
     * Host activity callbacks. This is set in onAttach and cleared in onDetach, so calls on it are
     * null-safe and do nothing while detached.
     */
    private var listener: OnListFragmentInteractionListener? = null

    /**
     * Sensor being shown. It is null until onCreateView reads the arguments, and it stays null if
     * no arguments were passed; onViewCreated then leaves the screen unfilled.
     */
    internal var sensorDetailInfo: SensorDetailInfo? = null

    /**
     * Kept so that the calibration callback, or the power-calibration collector, can dismiss the
     * progress dialog that showCalibrateProcessDialog opened.
     */
    internal var calibrateProcessDialog: MaterialDialog? = null

    internal lateinit var sensorViewModel: SensorViewModel

    /**
     * Choices offered by the crank-length picker, built on first use. The picker's selected index
     * points into this list.
     */
    private val crankLengthList: List<Double> by lazy { CrankLengthListProvider() }

    /**
     * Index preselected in the picker. It keeps its last value when the current length matches no
     * entry, starting at 0.
     */
    private var selectCrankLengthIndex = 0

    private var pvCrankLength: OptionsPickerView<Double>? = null

    /**
     * Posted work on this handler is cleared in onDestroy and after a calibration result is shown.
     * It is assigned outside this class.
     */
    internal var mHandler: Handler? = null

    /**
     * Inflated once, on first access, with the fragment's own layoutInflater rather than the
     * inflater and container passed to onCreateView. NONE skips locking, so it must only be
     * touched from the main thread.
     */
    internal val binding: FragmentSensorDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSensorDetailBinding.inflate(layoutInflater)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on a host that does not implement the interface, because back and ignore
        // actions have no other way out of the fragment.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so this fragment shares its SensorViewModel instance with the
        // activity and anything else it hosts.
        sensorViewModel = requireActivity().run {
            ViewModelProvider(this).get(SensorViewModel::class.java)
        }
        arguments?.let {
            sensorDetailInfo = it.getSerializable(SENSOR_DETAIL_INFO_ARG) as SensorDetailInfo?
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        removeHandlerCallback()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Clears the shared view model's sensor list when leaving. Anything else reading that list
        // sees it empty afterwards.
        sensorViewModel.clearSensorList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        // Runs only when arguments held a SensorDetailInfo. Listeners are wired first either way.
        sensorDetailInfo?.let {
            binding.topInclude.tvTitle.text =
                SensorUtil.getSensorTypeName(requireContext(), it.sensorType)

            // ANT sensors are titled by key, others by name. For example, an ANT sensor with key
            // 12345 shows "ID:12345", and a sensor with a null name gets an empty subtitle.
            val baseTitle = when (it.sensorRadioType) {
                Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_ANT -> "ID:${it.key}"
                else -> it.name ?: ""
            }
            binding.topInclude.tvTitleBase.apply {
                visibility = View.VISIBLE
                text = baseTitle
            }

            // A blank nickname (null, empty or spaces) falls back to the subtitle.
            binding.tvSensorName.text =
                if (!it.sensorNickName.isNullOrBlank()) it.sensorNickName else baseTitle

            binding.llCrankLength.visibility =
                if (it.sensorType == Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR) View.VISIBLE else View.GONE
            // The picker later parses this text back into a Double, so it must stay a plain
            // number.
            binding.tvCrankLengthValue.text = it.crankLength.toString()

            // Wheel settings apply to SPD and LEV sensors only. The auto-detect toggle inside them
            // is shown only for LEV.
            binding.llWheelSize.visibility =
                if (it.sensorType == Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SPD || it.sensorType == Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LEV
                ) View.VISIBLE else View.GONE

            // The Compose content is set even when the row is hidden, so SpeedConfigurationView
            // still composes and its LaunchedEffect may still run.
            binding.llWheelSize.setContent {
                SpeedConfigurationView(it.sensorType == Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LEV)
            }

            binding.radarComposeView.visibility =
                if (it.sensorType == Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_RADAR) View.VISIBLE else View.GONE
            binding.radarComposeView.setContent {
                RadarConfigurationView()
            }
        }
    }

    /**
     * Rebuilds the picker on every tap. It first finds the index whose entry equals currentValue
     * exactly, so the picker opens on the shown length.
     */
    private fun initCrankLengthPicker(currentValue: Double) {
        val listSize = crankLengthList.size
        for (i in 0 until listSize) {
            if (currentValue == crankLengthList[i]) {
                selectCrankLengthIndex = i
                break
            }
        }

        pvCrankLength =
            OptionsPickerBuilder(
                context,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    val selectValue = crankLengthList[options1]
                    binding.tvCrankLengthValue.text = "$selectValue"

                    // Crank length travels as an integer in tenths of the displayed unit. For
                    // example, 172.5 becomes 1725 and 170.0 becomes 1700; any digits past the
                    // first decimal are truncated by toInt.
                    val sensorMsg = Sensor.sensor_data_message.newBuilder()
                        .setSensorType(sensorDetailInfo?.sensorType)
                        .setSensorRadioType(sensorDetailInfo?.sensorRadioType)
                        .setSensorKey(sensorDetailInfo?.key)
                        .setCrankLength((selectValue*10).toInt())
                        .build()
                    sensorViewModel.setSensor(sensorMsg)
                })
                .setOptionsSelectChangeListener { _, _, _ -> }
                .setTitleText(getString(R.string.crank_length))
                .setTitleColor(ContextCompat.getColor(requireContext(), R.color.data_field_color_black))
                .setTitleSize(18)
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(ContextCompat.getColor(requireContext(), R.color.bottom_dialog_cancel_button_color))
                .build<Double>()

        pvCrankLength?.setPicker(crankLengthList)
        pvCrankLength?.setSelectOptions(selectCrankLengthIndex)
    }

    private fun initListener() {
        binding.topInclude.llBack.setOnClickListener {
            // Navigation is left to the host activity. Nothing is done here if the fragment is
            // detached.
            listener?.onBackClicked()
        }

        // The rename dialog caps input at 18 characters; the nickname goes to the label and the
        // server.
        binding.tvSensorName.setOnClickListener {
            val act = requireActivity()
            if (act is BaseActivity<*>) {
                // Only a BaseActivity host offers the input dialog. With any other host, the tap
                // does nothing.
                act.showInputTextDialog(
                    getString(R.string.modify_name),
                    binding.tvSensorName.text.toString(),
                    maxLength = 18,
                    onConfirm = NicknameInputListener(this)
                )
            }
        }

        // 曲柄长度设置
        binding.rlCrankLength.setOnClickListener {
            // Only an explicit false blocks the picker. A null sensorDetailInfo gives null here,
            // which lets the tap through.
            if (sensorDetailInfo?.isConnected == false) {
                ToastUtil.show(requireContext(), R.string.connect_the_sensor_first)
                return@setOnClickListener
            }
            // Seeds the picker from the label, which holds either the stored length or the last
            // value picked.
            initCrankLengthPicker(binding.tvCrankLengthValue.text.toString().toDouble())
            pvCrankLength?.show()
        }

        // BLE校准回调
        sensorViewModel.currBleManagerHandler?.manager?.onSensorPowerCalibrationValue = { value ->
            value?.let {
                // The progress dialog cannot be cancelled, so this callback closes it (or the
                // collector's timeout does). It must be closed before the result dialog is shown.
                calibrateProcessDialog?.apply {
                    // Dismissing is skipped when the dialog is already closed, for example after
                    // the collector's timeout.
                    if (isShowing) {
                        dismiss()
                    }
                }
                // The result dialog needs requireContext, so a callback that arrives after the
                // fragment is removed only closes the progress dialog.
                if (!isAdded) return@let
                // The code treats 0xFFFF as the failure marker. Any other non-null value is shown
                // as the calibration result.
                if (value == 0xFFFF) {
                    LogUtils.e("校准失败111")
                    showCalibrateStatusDialog(false)
                } else {
                    showCalibrateStatusDialog(true, value)
                }
            }
        }

        // 功率校准
        binding.rlPwrCalibration.run {
            // Starts hidden. If the handler is null, the !! throws, the empty catch swallows it
            // and the row stays hidden; the same happens for any other exception from the
            // compatibility check.
            var pwrCalibrationVisibility = View.GONE
            try {
                if (DeviceInformation.FunctionType.POWER_CALIBRATION.compatible(sensorViewModel.currBleManagerHandler!!)) {
                    pwrCalibrationVisibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
            visibility = pwrCalibrationVisibility
            setOnClickListener {
                if (sensorDetailInfo?.isConnected == false) {
                    ToastUtil.show(requireContext(), R.string.connect_the_sensor_first)
                    return@setOnClickListener
                }
                // Launched in the fragment's lifecycleScope, so the collection is cancelled when
                // the fragment is destroyed.
                lifecycleScope.launch {
                    collectPowerCalibration()
                }
            }
        }
        // 删除
        binding.rlDel.setOnClickListener {
            showReconfirmDialog()
        }
    }

    private fun removeHandlerCallback() {
        mHandler?.removeCallbacksAndMessages(null)
    }

    //显示校准过程弹窗
    internal fun showCalibrateProcessDialog() {
        // The dialog is not cancelable so the user waits for the calibration callback or the
        // collector's 30 s timeout. It is kept in a field so either can dismiss it.
        val dialog = MaterialDialog(requireContext()).customView(R.layout.dialog_calibration_process).cancelable(false)
        calibrateProcessDialog = dialog
        dialog.show()
    }

    //显示校准状态
    internal fun showCalibrateStatusDialog(success: Boolean, value: Int? = null) {
        // The result dialog can be cancelled, unlike the progress dialog, so the user may close it
        // by tapping outside as well as with the confirm button.
        val dialog = MaterialDialog(requireContext()).customView(R.layout.dialog_calibration_success).cancelable(true)
        val customView = dialog.getCustomView()
        val tvStatus = customView.findViewById<TextView>(R.id.tvStatus)
        val tvValue = customView.findViewById<TextView>(R.id.tvValue)
        val tvConfirm = customView.findViewById<TextView>(R.id.tvConfirm)
        if (success) {
            tvStatus.text = getString(R.string.calibration_succeeded)
            tvValue.visibility = View.VISIBLE
            // On success with a null value, the value line is visible but empty.
            tvValue.text = value?.toString()
        } else {
            tvStatus.text = getString(R.string.calibration_failed)
            tvValue.visibility = View.GONE
        }
        // The confirm view is looked up by id and may be missing from the layout, hence the safe
        // call.
        tvConfirm?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // 移除Handler中的回调
        removeHandlerCallback()
    }

    //二次确认弹窗
    private fun showReconfirmDialog() {
        // With a non-BaseActivity host, no dialog appears and the sensor is never ignored.
        val act = requireActivity()
        if (act is BaseActivity<*>) {
            act.showPromptDialog(
                R.string.are_you_sure_to_ignore_this_device,
                content = getString(R.string.will_not_connect_to_it_ignored),
                positiveButtonResId = R.string.ok,
                negativeButtonResId = R.string.cancel,
                onConfirm = {
                    listener?.onIgnoreSensorDevice(sensorDetailInfo!!)
                    listener?.onBackClicked()
                }
            )
        }
    }


    @Composable
    fun RadarConfigurationView() {
        // Read once per composition. Both remembered states below take their starting values from
        // it and do not follow later changes to sensorDetailInfo.
        val radarMessage = sensorDetailInfo?.radarMessage
        QiWuTheme {
            Column(Modifier.fillMaxWidth()) {
                val sideState = remember {
                    mutableStateOf(
                        when (radarMessage?.alertBarSide ?: 0) {
                            0 -> getString(R.string.left_side)
                            1 -> getString(R.string.right_side)
                            else -> ""
                        }
                    )
                }
                var side by sideState
                val soundState = remember {
                    // Sound is 1 for on and 0 for off. A missing radar message counts as off.
                    mutableStateOf((radarMessage?.alertSoundOpen ?: 0))
                }
                var soundOpen by soundState

                StringTitleColumn(stringResource(R.string.traffic_warning_strip)) {
                    // The side items share sideState and soundState, so a side change there and
                    // the sound toggle here read and write the same values.
                    RadarConfigurationSideItems(this@SensorDetailFragment, sideState, soundState)
                }
                Spacer(modifier = Modifier.height(12.dp))
                ToggleableItem(
                    Modifier.fillMaxWidth(),
                    getString(R.string.sound),
                    soundOpen == 1,
                    true
                ) {
                    soundOpen = if (it) {
                        1
                    } else {
                        0
                    }
                    // Sends both settings together, so the current side is sent along with every
                    // sound change.
                    setSensorRadar(side, soundOpen)
                }
            }
        }
    }

    @Composable
    fun SpeedConfigurationView(isShowAutoDetect: Boolean) {
        QiWuTheme {
            Column(Modifier.fillMaxWidth()) {
                // 1 means the wheel size is detected automatically and 0 means it is set by hand.
                // Missing info counts as manual.
                var wheelState by remember {
                    mutableStateOf(sensorDetailInfo?.isAutoWheelSize ?: 0)
                }
                // Runs on first composition and again whenever a recomposition sees a different
                // wheelSize. Each run sends the current auto flag with the new size.
                LaunchedEffect(sensorViewModel.wheelSize) {
                    setSensorWheel(wheelState)
                }

                if (isShowAutoDetect) {
                    ToggleableItem(
                        Modifier.fillMaxWidth(),
                        getString(R.string.auto_check_wheel_diameter),
                        wheelState == 1,
                        true
                    ) {
                        wheelState = if (it) {
                            1
                        } else {
                            0
                        }
                        setSensorWheel(wheelState)
                    }
                    // The manual diameter row appears only while auto detection is off.
                    if (wheelState == 0) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .background(Color.White)
                                .padding(horizontal = 16.dp)
                                .clickable(onClick = SpeedWheelSizeSelectOne(this@SensorDetailFragment)),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = getString(R.string.wheel_diameter),
                                modifier = Modifier.placeholder(
                                    visible = LocalePlaceholder.current,
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                            )
                            // While the locale placeholder is active, the label shimmers and the
                            // size and arrow are left out.
                            if (!LocalePlaceholder.current) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = sensorViewModel.wheelSize.toString() + "mm",
                                        color = Color(0xFF494A4E)
                                    )
                                    Image(
                                        painter = painterResource(id = R.mipmap.icon_arrow_right),
                                        contentDescription = ""
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Sensors without the toggle always show the diameter row, and their
                    // wheelState keeps its starting value.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color.White)
                            .padding(horizontal = 16.dp)
                            .clickable(onClick = SpeedWheelSizeSelectTwo(this@SensorDetailFragment)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = getString(R.string.wheel_diameter),
                            modifier = Modifier.placeholder(
                                visible = LocalePlaceholder.current,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                        )
                        if (!LocalePlaceholder.current) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = sensorViewModel.wheelSize.toString() + "mm",
                                    color = Color(0xFF494A4E)
                                )
                                Image(
                                    painter = painterResource(id = R.mipmap.icon_arrow_right),
                                    contentDescription = ""
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the auto flag together with the view model's current wheel size, so every call also
     * repeats the last size known.
     */
    internal fun setSensorWheel(wheelState: Int) {
        val sensorMsg = Sensor.sensor_data_message.newBuilder()
            .setSensorType(sensorDetailInfo?.sensorType)
            .setSensorRadioType(sensorDetailInfo?.sensorRadioType)
            .setSensorKey(sensorDetailInfo?.key)
            .setAutoWheelSize(wheelState)
            .setWheelSize(sensorViewModel.wheelSize)
            .build()
        sensorViewModel.setSensor(sensorMsg)
    }

    /**
     * Turns the localized side text back into a number: the left-side string gives 0 and any other
     * text gives 1. For example, an empty side left by an unknown stored value is sent as 1.
     */
    internal fun setSensorRadar(side: String, soundOpen: Int) {
        val sensorMsg = Sensor.sensor_data_message.newBuilder()
            .setSensorType(sensorDetailInfo?.sensorType)
            .setSensorRadioType(sensorDetailInfo?.sensorRadioType)
            .setSensorKey(sensorDetailInfo?.key)
            .setRadarSensorSetMsg(
                Sensor.radar_sensor_set_message.newBuilder()
                    .setAlertBarSide(if (side == getString(R.string.left_side)) 0 else 1)
                    .setAlertSoundOpen(soundOpen)
                    .build()
            )
            .build()
        sensorViewModel.setSensor(sensorMsg)
    }

}
