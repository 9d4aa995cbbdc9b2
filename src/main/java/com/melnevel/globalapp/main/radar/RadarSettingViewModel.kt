/*
 * Holds the four radar preferences as Compose state, read once from LocalCacheManager when the
 * view model is built, so composables that read them recompose when they change. Each toggle flips
 * its state and writes the new value back to the cache, which keeps the two in step. Later changes
 * made to the cache elsewhere are not picked up.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class RadarSettingViewModel : BaseViewModel() {
    //radar sound state
    var isSoundActivated by mutableStateOf(LocalCacheManager.getInstance().soundState)

    //radar vib state
    var isVibrationActivated by mutableStateOf(LocalCacheManager.getInstance().vibState)

    //radar screen stays on
    var isScreenStaysOn by mutableStateOf(LocalCacheManager.getInstance().radarScreenStaysOnState)

    //radar black mode
    var isBlackMode by mutableStateOf(LocalCacheManager.getInstance().radarBlackModeState)

    /**
     * The cache write uses the value that was just flipped, so a true state becomes false both on
     * screen and in storage.
     */
    fun turnBlackModeOnOnOrOff() {
        isBlackMode = !isBlackMode
        LocalCacheManager.getInstance().radarBlackModeState = isBlackMode
    }

    fun turnScreenStaysOnOnOrOff() {
        isScreenStaysOn = !isScreenStaysOn
        LocalCacheManager.getInstance().radarScreenStaysOnState = isScreenStaysOn
    }

    /**
     * Sound and vibration are saved through save methods, while black mode and screen-on are saved
     * through property setters.
     */
    fun turnSoundOnOrOff() {
        isSoundActivated = !isSoundActivated
        LocalCacheManager.getInstance().saveSoundState(isSoundActivated)
    }

    fun turnVibrationOnOrOff() {
        isVibrationActivated = !isVibrationActivated
        LocalCacheManager.getInstance().saveVibState(isVibrationActivated)
    }

}
