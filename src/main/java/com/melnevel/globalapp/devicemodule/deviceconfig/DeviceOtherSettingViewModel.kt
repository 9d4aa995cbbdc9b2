/*
 * Backs a device settings screen that reads unit, sound, automatic-detection, zero-value filter
 * and key settings from the connected device over Bluetooth and writes them back. The init block
 * reads each supported setting once, each gated by compatible(), then clears isPlaceHolder. The
 * read results are kept in the temporary fields and mapped into the Compose state variables that
 * the screen edits. The automatic, key and sound writes copy those stored results and change only
 * the edited fields, so they send nothing until their read has stored a result. Unit settings go
 * through LiveData instead: readUnitConfig posts to unitConfig, and writeUnitConfig reports
 * through writeSuccess.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.activity.deepClone
import com.melnevel.globalapp.devicemodule.unitsetting.UnitConfig
import com.melnevel.globalapp.main.fragment.management.compatible
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Takes currBleManagerHandler, isRequesting and setRequestStatus from BaseViewModel. Each device
 * call goes through currBleManagerHandler and is skipped when it is null.
 */
class DeviceOtherSettingViewModel : BaseViewModel() {

    /**
     * 页面初始化状态占位
     */
    var isPlaceHolder by mutableStateOf(true)

    /**
     * Posted from the BLE callback with postValue, so observers receive it on the main thread. It
     * stays unset when the read returns an error.
     */
    val unitConfig = MutableLiveData<UnitConfig?>()

    /**
     * Carries the result of writeUnitConfig: the command's success flag when the error type is OK,
     * false otherwise.
     */
    val writeSuccess = MutableLiveData<Boolean>()

    //状态变量
    var isFilterCadenceZero by mutableStateOf(false)
    var isFilterPowerZero by mutableStateOf(false)
    var isAutoMotionDetect by mutableStateOf(false)
    /**
     * Function assigned to KEY1. It stays INVALID until readKeySetting finds a KEY1 entry.
     */
    var keyFunctionType by mutableStateOf(Config.KEY_FUNCTION_TYPE.enum_KEY_FUNCTION_TYPE_INVALID)
    var isKeySound by mutableStateOf(false)
    /**
     * Cue-tone mode shared by readSoundSetting and writeSoundSetting: 0 is off, 1 is on for all
     * scenes, and 2 is on only in the recording scene.
     */
    var cueToneState by mutableStateOf(0)

    //临时数据
    var autoSettingResult: List<Config.auto_set_msg>? = null
    var filterSetResult: List<Config.data_msg>? = null
    var keySetResult: MutableList<Config.key_set_msg>? = null
    var soundSettingResult: Config.config_msg? = null
    var lapSettingResult: List<Config.lap_msg>? = null
    /**
     * Set with each unitConfig post, from deepClone of the same UnitConfig object.
     */
    var initialUnitConfig: UnitConfig? = null


    /**
     * Callback-based rather than suspending, so init does not wait for it and the unit result can
     * arrive after isPlaceHolder has been cleared. Nothing is posted when the error type is not
     * OK.
     */
    private fun readUnitConfig() {
        isRequesting.value = (true)
        val command = currBleManagerHandler?.getManager()?.readUnit()
        command?.enqueue { _, results, error ->
            if (error?.errorType == CommandErrorType.OK) {
                // Counts metric entries to pick the mode. All four items metric gives status 0,
                // none metric gives status 1, and any count in between builds a custom status 2
                // config.
                val size = results!!.filter { it.unitType == Config.UNIT_TYPE.enum_UNIT_TYPE_METRIC }.size
                when (size) {
                    4 -> {
                        val unitConfig1 = UnitConfig(0)
                        initialUnitConfig = unitConfig1.deepClone() as UnitConfig
                        unitConfig.postValue(unitConfig1)
                    }

                    0 -> {
                        val unitConfig1 = UnitConfig(1)
                        initialUnitConfig = unitConfig1.deepClone() as UnitConfig
                        unitConfig.postValue(unitConfig1)
                    }

                    else -> {
                        // 0 = metric, 1 = imperial
                        var unitLength = 0
                        var unitWeight = 0
                        var unitHeight = 0
                        var unitTemperature = 0
                        // Example: distance and weight metric, elevation and temperature imperial
                        // gives a count of 2, so this loop yields UnitConfig(2, 1, 0, 1, 0), with
                        // temperature first and length last as the constructor takes them. An item
                        // missing from the results keeps 0, metric.
                        for (unitMsg in results) {
                            val isStandard = (unitMsg.unitType == Config.UNIT_TYPE.enum_UNIT_TYPE_METRIC)
                            when (unitMsg.unitItem) {
                                Config.UNIT_ITEM.enum_UNIT_ITEM_DISTANCE -> unitLength = if (isStandard) 0 else 1
                                Config.UNIT_ITEM.enum_UNIT_ITEM_ELEVATION -> unitHeight = if (isStandard) 0 else 1
                                Config.UNIT_ITEM.enum_UNIT_ITEM_WEIGHT -> unitWeight = if (isStandard) 0 else 1
                                Config.UNIT_ITEM.enum_UNIT_ITEM_TEMPERATURE -> unitTemperature = if (isStandard) 0 else 1
                                else -> {}
                            }
                        }
                        val unitConfig1 = UnitConfig(2, unitTemperature, unitWeight, unitHeight, unitLength)
                        initialUnitConfig = unitConfig1.deepClone() as UnitConfig
                        unitConfig.postValue(unitConfig1)
                    }
                }

                setRequestStatus(WriteCommand.ReadUnit, true)

            }

        }
    }

    /**
     * The order fixes which UnitConfig field writeUnitConfig reads at each index: 0 length, 1
     * height for elevation, 2 weight, 3 temperature.
     */
    private val unitItemArray = listOf(
        Config.UNIT_ITEM.enum_UNIT_ITEM_DISTANCE,
        Config.UNIT_ITEM.enum_UNIT_ITEM_ELEVATION,
        Config.UNIT_ITEM.enum_UNIT_ITEM_WEIGHT,
        Config.UNIT_ITEM.enum_UNIT_ITEM_TEMPERATURE
        )

    fun writeUnitConfig(unitConfig: UnitConfig) {
        isRequesting.value = true
        val unitList = mutableListOf<Config.unit_msg>()

        // Status 0 writes all four items as metric and status 1 writes all four as the INCH type.
        // Any other status leaves unitList empty, and writeUnit is still called with no items.
        when (unitConfig.unitStatus) {
            0 -> {
                (0..3).forEach { index ->
                    unitList.add(
                        Config.unit_msg.newBuilder().setUnitItem(unitItemArray[index])
                            .setUnitType(Config.UNIT_TYPE.enum_UNIT_TYPE_METRIC).build()
                    )
                }
            }

            1 -> {
                (0..3).forEach { index ->
                    unitList.add(
                        Config.unit_msg.newBuilder().setUnitItem(unitItemArray[index])
                            .setUnitType(Config.UNIT_TYPE.enum_UNIT_TYPE_INCH).build()
                    )
                }
            }

            2 -> {
                //自定义
                unitItemArray.forEachIndexed { index, unit_item ->
                    val unitType: Int? = when (index) {
                        0 -> unitConfig.unitLength
                        1 -> unitConfig.unitHeight
                        2 -> unitConfig.unitWeight
                        3 -> unitConfig.unitTemperature
                        else -> unitConfig.unitLength
                    }
                    // Only a value of exactly 0 maps to metric; 1 or null maps to the INCH type.
                    val unitMsg =
                        Config.unit_msg.newBuilder().setUnitItem(unit_item).setUnitType(
                            if (unitType != 0) Config.UNIT_TYPE.enum_UNIT_TYPE_INCH
                            else Config.UNIT_TYPE.enum_UNIT_TYPE_METRIC
                        ).build()
                    unitList.add(unitMsg)
                }
            }
        }

        currBleManagerHandler?.getManager()?.writeUnit(*unitList.toTypedArray())
            ?.enqueue { _, success, error ->
                // An error posts false, so the screen still clears its loading state and reports
                // the failed save.
                writeSuccess.postValue(if (error?.errorType == CommandErrorType.OK) success else false)
            }
    }


    /**
     * The reads run one after another in a single coroutine. The suspending reads finish, or fail
     * to null, before isPlaceHolder is set false, so the screen leaves its placeholder with their
     * state already filled in.
     */
    init {
        viewModelScope.launch {
            val handler = currBleManagerHandler
            if (handler == null) {
                isPlaceHolder = false
                return@launch
            } else {
                if (compatible(DeviceInformation.FunctionType.UNIT_MODULE, handler)) {
                    readUnitConfig()
                }
                if (compatible(DeviceInformation.FunctionType.SOUND_MODULE, handler)) {
                    readSoundSetting()
                }
                // No gate here because readAutomaticSetting checks compatibility itself for each
                // of its two reads.
                readAutomaticSetting()

                if (compatible(DeviceInformation.FunctionType.KEY_FUNCTION_SET_SUB_MODULE, handler)) {
                    readKeySetting()
                }
                isPlaceHolder = false
            }
        }
    }

    private suspend fun readAutomaticSetting() {
        val handler = currBleManagerHandler ?: return
        if (compatible(
                DeviceInformation.FunctionType.MOTION_STATE_DETECTION,
                handler
            )
        ) {
            // Uses the current ride model's modeIndex, the same index writeAutomaticSetting sends.
            // A thrown error leaves the result null.
            autoSettingResult = runCatching<List<Config.auto_set_msg>?> {
                handler.getManager()
                    ?.readAutomaticSetting(currBleManagerHandler?.rideModel?.modeIndex)
                    ?.await()
            }.getOrNull()
        }

        // One read covers both filters, so it runs when either filter is supported.
        if (compatible(
                DeviceInformation.FunctionType.CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE,
                handler
            ) || compatible(
                DeviceInformation.FunctionType.CALCULATE_AVERAGE_POWER_FILTER_0_VALUE,
                handler
            )
        ) {
            filterSetResult = runCatching<List<Config.data_msg>?> {
                currBleManagerHandler?.getManager()?.readDataProcessingSettings()?.await()
            }.getOrNull()
        }
        LogUtils.e("autoSettingResult = " + autoSettingResult + " , filterSetResult = " + filterSetResult)

        // Only the MOTION_CHECK entry drives the switch: status 1 means on, and any other value
        // means off.
        autoSettingResult?.find { it.autoType == Config.AUTO_TYPE.enum_MOTION_CHECK }
            ?.let { isAutoMotionDetect = it.status == 1 }
        // Status is inverted here, so status 0 sets the filter flag true. For example, a
        // PWR_WITH_ZERO entry with status 1 leaves isFilterPowerZero false.
        filterSetResult?.forEach { data_msg ->
            when (data_msg.dataType) {
                Config.DATA_TYPE.enum_DATA_TYPE_PWR_WITH_ZERO -> {
                    isFilterPowerZero = data_msg.status == 0
                }

                Config.DATA_TYPE.enum_DATA_TYPE_CAD_WITH_ZERO -> {
                    isFilterCadenceZero = data_msg.status == 0
                }

                else -> {}
            }
        }
    }

    /**
     * Every read entry is resent. Only MOTION_CHECK gets the current switch value; the others keep
     * their read status.
     */
    fun writeAutomaticSetting() {
        val automaticSetMessageArray =
            autoSettingResult?.map { element: Config.auto_set_msg ->
                element.toBuilder()
                    .apply {
                        if (autoType == Config.AUTO_TYPE.enum_MOTION_CHECK)
                            setStatus(if (isAutoMotionDetect) 1 else 0)
                    }
                    .build()
            }

        // If no automatic settings were read, the coroutine returns before any write. A failure
        // other than cancellation shows the save-failed toast.
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.getManager()
                    ?.writeAutomaticSetting(
                        automaticSetMessageArray?.toTypedArray() ?: return@launch,
                        currBleManagerHandler?.rideModel?.modeIndex
                    )?.await()
            }.onFailure { if (it !is CancellationException) ToastUtils.showShort(R.string.save_fail) }
        }
    }


    /**
     * Updates keySetResult in place, so the stored list keeps the new KEY1 function for later
     * writes, then sends the whole list.
     */
    fun writeKeySetting() {
        keySetResult?.apply {
            val index =
                indexOfFirst { element: Config.key_set_msg -> element.keyType == Config.KEY_TYPE.enum_KEY1 }
            // This needs a KEY1 entry in keySetResult. Without one, the entries are left as read.
            val keyMessage =
                (this.filter { element: Config.key_set_msg -> element.keyType == Config.KEY_TYPE.enum_KEY1 }
                    .firstOrNull() ?: return@apply)
                    .toBuilder().setKeyFunctionType(keyFunctionType)
                    .build()
            // index comes from indexOfFirst and points at the same first KEY1 entry the filter
            // found, so it is never -1 when this line runs.
            this[index] = keyMessage
        }
        // A null keySetResult ends the coroutine before anything is written.
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.getManager()
                    ?.writeKeySetting(*keySetResult?.toTypedArray() ?: return@launch)?.await()
            }.onFailure { if (it !is CancellationException) ToastUtils.showShort(R.string.save_fail) }
        }
    }

    private suspend fun readKeySetting() {
        keySetResult =
            runCatching<MutableList<Config.key_set_msg>?> {
                // Copied to a mutable list so writeKeySetting can replace the KEY1 entry by index.
                currBleManagerHandler?.getManager()?.readKeySetting()?.await()?.toMutableList()
            }.getOrNull()
        // If several KEY1 entries exist, the last one sets keyFunctionType, while writeKeySetting
        // edits the first.
        keySetResult?.forEach { key_set_msg ->
            if (key_set_msg.keyType == Config.KEY_TYPE.enum_KEY1)
                keyFunctionType = key_set_msg.keyFunctionType
        }
    }

    /**
     * soundType is matched against the enums' number values rather than enum constants. For the
     * key sound entry, status 1 means on.
     */
    private suspend fun readSoundSetting() {
        soundSettingResult =
            runCatching<Config.config_msg?> { currBleManagerHandler?.getManager()?.readSoundSetting()?.await() }.getOrNull()

        val list = soundSettingResult?.soundSetMessageList

        list?.forEach { sound_set_msg ->
            when (sound_set_msg.soundType) {
                Config.SOUND_TYPE.enum_SOUND_KEY.number -> {
                    LogUtils.d("按键音  status= ${sound_set_msg.status}    soundScene= ${sound_set_msg.soundScene}")
                    isKeySound = sound_set_msg.status == 1
                }

                Config.SOUND_TYPE.enum_SOUND_RECORD_START.number + Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number
                        + Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number + Config.SOUND_TYPE.enum_SOUND_LAP.number
                        + Config.SOUND_TYPE.enum_SOUND_ALART.number + Config.SOUND_TYPE.enum_SOUND_USB.number
                        + Config.SOUND_TYPE.enum_SOUND_GPS.number + Config.SOUND_TYPE.enum_SOUND_SENSOR.number
                        + Config.SOUND_TYPE.enum_SOUND_CALL.number + Config.SOUND_TYPE.enum_SOUND_SOCIAL.number
                        + Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number + Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number -> {


                    LogUtils.d("非按键音（提示音）status= ${sound_set_msg.status}    soundScene= ${sound_set_msg.soundScene}")

                    // Maps the entry to cueToneState. Status 1 with ALL_SCENE gives 1, and status
                    // 1 with RECORDING_SCENE gives 2. Status 0, any other scene, or any other
                    // status gives 0.
                    var state = 0
                    if (sound_set_msg.status == 0) {
                        if (sound_set_msg.soundScene != Config.SOUND_SCENE_TYPE.enum_ALL_SCENE) {

                        } else {
                            state =0
                        }
                    } else {
                        if (sound_set_msg.status == 1) {
                            state = if (sound_set_msg.soundScene == Config.SOUND_SCENE_TYPE.enum_ALL_SCENE) {
                                1
                            } else if (sound_set_msg.soundScene == Config.SOUND_SCENE_TYPE.enum_RECORDING_SCENE) {
                                2
                            } else {
                               0
                            }
                        }
                    }
                    // Every matching entry overwrites cueToneState, so the last one in the list
                    // decides.
                    cueToneState = state
                }
            }
        }
    }
    /**
     * Rebuilds the stored config message with each entry replaced through setSoundSetMessage at
     * its own index, so the entry count and order match the read. Key sound entries take
     * isKeySound, and cue-tone entries take cueToneState.
     */
    fun writeSoundSetting() {
        val messageList = soundSettingResult?.toBuilder()?.let { builder ->
            builder.soundSetMessageList?.map { message ->
                message.toBuilder().apply {
                    when (soundType) {
                        Config.SOUND_TYPE.enum_SOUND_KEY.number -> setStatus(if (isKeySound) 1 else 0)
                        Config.SOUND_TYPE.enum_SOUND_RECORD_START.number + Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number
                                + Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number + Config.SOUND_TYPE.enum_SOUND_LAP.number
                                + Config.SOUND_TYPE.enum_SOUND_ALART.number + Config.SOUND_TYPE.enum_SOUND_USB.number
                                + Config.SOUND_TYPE.enum_SOUND_GPS.number + Config.SOUND_TYPE.enum_SOUND_SENSOR.number
                                + Config.SOUND_TYPE.enum_SOUND_CALL.number + Config.SOUND_TYPE.enum_SOUND_SOCIAL.number
                                + Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number + Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number
                        -> {
                            // Inverse of the read mapping. 0 writes status 0 for all scenes, 1
                            // writes status 1 for all scenes, and 2 writes status 1 for the
                            // recording scene only. Other values leave the entry as read.
                            when(cueToneState){
                                0 -> {
                                    setStatus(0)
                                    setSoundScene(Config.SOUND_SCENE_TYPE.enum_ALL_SCENE)
                                }
                                1 -> {
                                    setStatus(1)
                                    setSoundScene(Config.SOUND_SCENE_TYPE.enum_ALL_SCENE)
                                }
                                2 -> {
                                    setStatus(1)
                                    setSoundScene(Config.SOUND_SCENE_TYPE.enum_RECORDING_SCENE)
                                }
                                else -> {}
                            }
                        }
                    }
                }.build()
            }?.forEachIndexed { index, config_msg ->
                builder.setSoundSetMessage(index, config_msg)
            }
            // When soundSettingResult is null the whole chain is null, and the coroutine below
            // sends nothing.
            builder.build()
        }
        viewModelScope.launch {
            runCatching {
                // Entries are written one at a time and awaited in order. The first failure ends
                // the loop, so later entries are not sent, and shows the save-failed toast.
                messageList?.soundSetMessageList?.forEach { sound_set_msg ->
                    currBleManagerHandler?.getManager()?.writeSoundSetting(sound_set_msg)
                        ?.await()
                }
            }.onFailure { if (it !is CancellationException) ToastUtils.showShort(R.string.save_fail) }
        }
    }



    /**
     * Sends only the cadence flag from isFilterCadenceZero and does not use filterSetResult, so it
     * does not depend on the filter read having succeeded.
     */
    fun writeFilterCadence() {
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler
                    ?.getManager()
                    ?.dataProcessingFilter0Value(
                        Config.DATA_TYPE.enum_DATA_TYPE_CAD_WITH_ZERO,
                        isFilterCadenceZero
                    )?.await()
            }.onFailure { if (it !is CancellationException) ToastUtils.showShort(R.string.save_fail) }
        }
    }


    /**
     * Same as writeFilterCadence, for the power flag taken from isFilterPowerZero.
     */
    fun writeFilterPower() {
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.getManager()
                    ?.dataProcessingFilter0Value(
                        Config.DATA_TYPE.enum_DATA_TYPE_PWR_WITH_ZERO,
                        isFilterPowerZero
                    )
                    ?.await()
            }.onFailure { if (it !is CancellationException) ToastUtils.showShort(R.string.save_fail) }
        }
    }

}
