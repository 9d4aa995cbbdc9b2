/*
 * Lists the five light modes a card can show and maps each to a localized display label.
 * getLightModeName reads the label from string resources through the given Context, and only the
 * CUSTOM label depends on the device name.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.content.Context
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R

/**
 * 摘要：卡片灯光模式
 */
enum class CardLightMode {
    HIGH_BEAM,
    LOW_BEAM,

    /** 自定义1  */
    CUSTOM,
    DAY_FLASH,
    NIGHT_FLASH;

    companion object {
        fun getLightModeName(
            mode: CardLightMode,
            context: Context,
            deviceName: String
        ): String {
            val hasMultiCustomMode = DeviceConstant.isSupportMultiCustomModeDevices(deviceName)
            return when (mode) {
                HIGH_BEAM -> context.getString(R.string.high_beam)
                LOW_BEAM -> context.getString(R.string.low_beam)
                // If the device supports several custom modes, a "1" is appended to the customize
                // text; otherwise the bare text is returned.
                CUSTOM -> context.getString(R.string.customize) + if (hasMultiCustomMode) "1" else ""
                DAY_FLASH -> context.getString(R.string.day_brightness_flickering)
                NIGHT_FLASH -> context.getString(R.string.night_brightness_flickering)
            }
        }
    }
}
