/*
 * Holds the online setting screen's voice, screen and auto-pause switches as Compose state, so the
 * UI recomposes when they change. Each value is loaded from LocalCacheManager when the view model
 * is created and written back on every change, with the state updated before it is saved.
 */
package com.melnevel.globalapp.features.onlinesports.setting

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.eltalor.core.playvoice.VoiceTypeEnum
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class OnlineSettingViewModel : BaseViewModel() {

    private val localCacheManager = LocalCacheManager.instance

    /**
     * 语音
     */
    var voiceType by mutableStateOf(VoiceTypeEnum.FEMALE)

    /**
     * 屏幕
     */
    var isScreenOpen by mutableStateOf(true)

    /**
     * 暂停自动
     */
    var isAutoOpen by mutableStateOf(true)

    /**
     * 权限
     */
    var isPermissionOPen by mutableStateOf(false)

    /**
     * isPermissionOPen is not loaded from the cache here, so it starts false.
     */
    init {
        voiceType = VoiceTypeEnum.fromValue(localCacheManager.onlineVoiceFlag)
        isScreenOpen = localCacheManager.onlineScreenFlag
        isAutoOpen = localCacheManager.onlineAutoFlag
    }

    fun setAutoFlag(isOpen: Boolean) {
        isAutoOpen = isOpen
        localCacheManager.saveOnlineAutoFlag(isOpen)
    }

    fun setScreenFlag(isOpen: Boolean) {
        isScreenOpen = isOpen
        localCacheManager.saveOnlineScreenFlag(isOpen)
    }

    fun setVoiceFlag(voice: VoiceTypeEnum) {
        // Cycles rather than sets: the caller passes the current value, which advances CLOSE to
        // FEMALE to MALE and back to CLOSE, so FEMALE in gives MALE.
        val findVoice = when(voice) {
            VoiceTypeEnum.CLOSE -> VoiceTypeEnum.FEMALE
            VoiceTypeEnum.FEMALE -> VoiceTypeEnum.MALE
            VoiceTypeEnum.MALE -> VoiceTypeEnum.CLOSE
        }
        voiceType = findVoice
        // Stores the enum's value, which init turns back into an enum with
        // VoiceTypeEnum.fromValue.
        localCacheManager.saveOnlineVoiceFlag(voiceType.value)
    }
}
