/*
 * Keeps a screen's sound settings in step with the connected device over BLE. On creation it reads
 * the config, turns it into a key-sound toggle and a three-way cue-tone choice, and then clears
 * the placeholder flag. writeAutomaticSetting copies those values into a copy of the last config
 * read and writes each sound message back. Both paths share soundSettingResult, so no write
 * happens until a read has stored a config.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class SoundSettingViewModel : BaseViewModel() {

    /**
     * Holds the last config read, or null when the read failed or gave nothing.
     */
    var soundSettingResult: Config.config_msg? = null
    /**
     * Starts true so the screen shows a placeholder until the first read ends.
     */
    private val isPlaceHolderState = mutableStateOf(true)
    var isPlaceHolder:Boolean
        get() = isPlaceHolderState.value
        set(value) { isPlaceHolderState.value = value }

    private val isKeySoundState = mutableStateOf(false)
    var isKeySound:Boolean
        get() = isKeySoundState.value
        set(value) { isKeySoundState.value = value }

    private val cueToneStateState = mutableStateOf(0)
    var cueToneState:Int
        get() = cueToneStateState.value
        set(value) { cueToneStateState.value = value }

    /**
     * The placeholder is cleared after the read whether it succeeded or not; a read that gives
     * nothing is reported through requestStatus.
     */
    init {
        viewModelScope.launch {
            readAutomaticSetting()
            isPlaceHolder = false
        }
    }

    private suspend fun readAutomaticSetting() {
        // A thrown exception and a missing handler or manager both end up as null here.
        soundSettingResult = runCatching {
            currBleManagerHandler?.manager?.readSoundSetting()?.await()
        }.getOrNull()
        // Nothing read leaves nothing the toggles can write, so the screen is told.
        if (soundSettingResult == null) setRequestStatus(WriteCommand.ReadSoundSetting, false)
        soundSettingResult?.soundSetMessageList?.forEach {
            // Messages matching neither branch leave the UI state unchanged. When several messages
            // match, the later one overrides the earlier.
            if (it.soundType == Config.SOUND_TYPE.enum_SOUND_KEY.number) {
                // 按键音设置
                LogUtils.d("按键音  status= ${it.status}    soundScene= ${it.soundScene}")
                // Only status 1 turns the key sound on. Status 0 and any other value turn it off.
                isKeySound = if (it.status == 0) {
                    false
                } else { it.status == 1 }
            } else if (it.soundType == Config.SOUND_TYPE.enum_SOUND_RECORD_START.number
                + Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number
                + Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number
                + Config.SOUND_TYPE.enum_SOUND_LAP.number
                + Config.SOUND_TYPE.enum_SOUND_ALART.number
                + Config.SOUND_TYPE.enum_SOUND_USB.number
                + Config.SOUND_TYPE.enum_SOUND_GPS.number
                + Config.SOUND_TYPE.enum_SOUND_SENSOR.number
                + Config.SOUND_TYPE.enum_SOUND_CALL.number
                + Config.SOUND_TYPE.enum_SOUND_SOCIAL.number
                + Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number
                + Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number
            ) {
                //非按键音（提示音）设置
                LogUtils.d("非按键音（提示音）status= ${it.status}    soundScene= ${it.soundScene}")
                // This branch is reached only when soundType equals the sum of the listed type
                // numbers. Status 0 in all scenes gives 0, status 1 in all scenes gives 1, and
                // status 1 in the recording scene gives 2. Every other pair falls back to 0; for
                // example, status 0 in the recording scene gives 0.
                cueToneState = if (it.status == 0x00
                    && it.soundScene == Config.SOUND_SCENE_TYPE.enum_ALL_SCENE) {
                    0x00
                } else if (it.status == 0x01
                    && it.soundScene == Config.SOUND_SCENE_TYPE.enum_ALL_SCENE) {
                    0x01
                } else if (it.status == 0x01
                    && it.soundScene == Config.SOUND_SCENE_TYPE.enum_RECORDING_SCENE) {
                    0x02
                } else {
                    0x00
                }
            }
        }
    }

    fun writeAutomaticSetting() {
        // This is null when nothing has been read, so the launched write below sends nothing.
        val newSoundSetting = soundSettingResult?.toBuilder()?.apply {
            // Each message is rebuilt from its own builder. Other fields, and messages of other
            // types, keep the values last read.
            val msgList = soundSetMessageList?.map {
                it.toBuilder().apply {
                    if((soundType) == Config.SOUND_TYPE.enum_SOUND_KEY.number){
                        status = if (isKeySound) 1 else 0
                    } else if (soundType == Config.SOUND_TYPE.enum_SOUND_RECORD_START.number
                        + Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number
                        + Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number
                        + Config.SOUND_TYPE.enum_SOUND_LAP.number
                        + Config.SOUND_TYPE.enum_SOUND_ALART.number
                        + Config.SOUND_TYPE.enum_SOUND_USB.number
                        + Config.SOUND_TYPE.enum_SOUND_GPS.number
                        + Config.SOUND_TYPE.enum_SOUND_SENSOR.number
                        + Config.SOUND_TYPE.enum_SOUND_CALL.number
                        + Config.SOUND_TYPE.enum_SOUND_SOCIAL.number
                        + Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number
                        + Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number ) {
                        // This inverts the read mapping. A value outside 0 to 2 leaves status and
                        // soundScene as they were read.
                        when(cueToneState) {
                            0x00 -> {
                                status = 0
                                soundScene = Config.SOUND_SCENE_TYPE.enum_ALL_SCENE; }
                            0x01 -> {
                                status = 1;
                                soundScene = Config.SOUND_SCENE_TYPE.enum_ALL_SCENE; }
                            0x02 -> {
                                status = 1;
                                soundScene = Config.SOUND_SCENE_TYPE.enum_RECORDING_SCENE; }
                        }
                    }
                }.build()
            } ?: arrayListOf()
            // Entries are replaced in place by index, so the list keeps its length and order.
            msgList.forEachIndexed { index, sound_set_msg ->
                setSoundSetMessage(index, sound_set_msg)
            }
        }?.build()

        // Messages are written one at a time in list order. The first failure stops the remaining
        // writes and is not reported to the caller; the settings are then read back so the UI
        // state matches the device.
        viewModelScope.launch {
            kotlin.runCatching {
                newSoundSetting?.soundSetMessageList?.forEach {
                    // A missing handler or manager skips the write without failing, so no
                    // read-back follows.
                    currBleManagerHandler?.manager?.writeSoundSetting(it)?.await()
                }
            }.onFailure { readAutomaticSetting() }
        }
    }

}
