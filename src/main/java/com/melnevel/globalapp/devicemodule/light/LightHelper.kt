/*
 * Converts light-mode enum values from the BLE library into localized display labels for three
 * separate enum sets: BLE_LIGHT_MODE, PERIPHERAL_LIGHT_MODE, and the
 * enum_PERIPHERAL_CONFIG_LIGHT_MODE scenes listed in sr30LightModeList. Every lookup is a
 * stateless companion function that takes a Context only to resolve string resources, so the
 * functions can be called in any order and hold no state between calls. Null or unmatched modes
 * produce an empty string instead of an exception, so callers must treat an empty string as
 * meaning there is no label.
 */
package com.melnevel.globalapp.devicemodule.light

import android.content.Context
import com.melnevel.blelib.bean.PeripheralConfig.enum_PERIPHERAL_CONFIG_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralLightApp.BLE_LIGHT_MODE
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R

class LightHelper {

    companion object {
        /**
         * Fixed order of six scene modes, each with its own branch in getSR30LightModeName, so
         * mapping this list through that function never produces an empty label.
         */
        val sr30LightModeList = listOf(
            enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_DEFAULT,
            enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_TEAM,
            enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_GRADIENT,
            enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_DAYLIGHT,
            enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_NIGHT,
            enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_OFF
        )

        fun getLightModeName(
            mode: BLE_LIGHT_MODE?,
            context: Context,
            deviceName: String
        ) : String{
            // This device check affects only the first custom slot's label, because slots 2 to 12
            // always get their number appended.
            val isMultiMode = DeviceConstant.isSupportMultiCustomModeDevices(deviceName)
            // The mode is nullable, and this when has no null branch, so null and any constant
            // without its own branch reach else and return an empty string.
            return when(mode){
                BLE_LIGHT_MODE.BLM_LBEAM_LSTEADY -> context.getString(R.string.near_low_brightness)
                BLE_LIGHT_MODE.BLM_LBEAM_MSTEADY -> context.getString(R.string.near_mid_brightness)
                BLE_LIGHT_MODE.BLM_LBEAM_HSTEADY -> context.getString(R.string.near_high_brightness)
                BLE_LIGHT_MODE.BLM_HBEAM_LSTEADY -> context.getString(R.string.far_low_brightness)
                BLE_LIGHT_MODE.BLM_HBEAM_MSTEADY -> context.getString(R.string.far_mid_brightness)
                BLE_LIGHT_MODE.BLM_HBEAM_HSTEADY -> context.getString(R.string.far_high_brightness)
                BLE_LIGHT_MODE.BLM_HIGH_BLINK    -> context.getString(R.string.day_brightness_flickering)
                BLE_LIGHT_MODE.BLM_LOW_BLINK     -> context.getString(R.string.night_brightness_flickering)
                // If the customize string is "Custom", a multi-mode device gets "Custom1", which
                // sets it apart from "Custom2" and later slots, while other devices get plain
                // "Custom".
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_1   -> context.getString(R.string.customize) + (if (isMultiMode) "1" else "")
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_2   -> context.getString(R.string.customize) + "2"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_3   -> context.getString(R.string.customize) + "3"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_4   -> context.getString(R.string.customize) + "4"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_5   -> context.getString(R.string.customize) + "5"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_6   -> context.getString(R.string.customize) + "6"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_7   -> context.getString(R.string.customize) + "7"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_8   -> context.getString(R.string.customize) + "8"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_9   -> context.getString(R.string.customize) + "9"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_10  -> context.getString(R.string.customize) + "10"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_11  -> context.getString(R.string.customize) + "11"
                BLE_LIGHT_MODE.BLM_CUSTOMIZE_12  -> context.getString(R.string.customize) + "12"
                // This uses turn_off_light, while the matching off mode in getOldLightModeName
                // uses the off resource, so the same state can be labeled differently depending on
                // which enum reports it.
                BLE_LIGHT_MODE.BLM_LIGHT_OFF     -> context.getString(R.string.turn_off_light)
                BLE_LIGHT_MODE.BLM_HIGH_ALWAYS   -> context.getString(R.string.high_brightness_always_on)
                BLE_LIGHT_MODE.BLM_MID_ALWAYS    -> context.getString(R.string.middle_brightness_always_on)
                BLE_LIGHT_MODE.BLM_LOW_ALWAYS    -> context.getString(R.string.low_brightness_always_on)
                BLE_LIGHT_MODE.BLM_GRADIENT      -> context.getString(R.string.breathing_mode)
                BLE_LIGHT_MODE.BLM_ROTATION      -> context.getString(R.string.blm_rotation)
                BLE_LIGHT_MODE.BLM_LEFT_TURN     -> context.getString(R.string.blm_turn_left)
                BLE_LIGHT_MODE.BLM_RIGHT_TURN    -> context.getString(R.string.blm_turn_right)
                BLE_LIGHT_MODE.BLM_SUPERHIGH     -> context.getString(R.string.blm_super_brightness)
                BLE_LIGHT_MODE.BLM_SOS_WARNING   -> context.getString(R.string.blm_sos_warning)
                BLE_LIGHT_MODE.BLM_COMET_FLASH   -> context.getString(R.string.comet_flash)
                BLE_LIGHT_MODE.BLM_WATERFALL_FLASH   -> context.getString(R.string.waterfall_flash)
                else                             -> ""
            }
        }

        fun getOldLightModeName(mode: PERIPHERAL_LIGHT_MODE?, context: Context) : String{
            // This when is an expression with no else branch, so it covers every
            // PERIPHERAL_LIGHT_MODE constant plus null; adding a constant to that enum stops
            // compilation until a branch is added here.
            return when(mode){
                // Unspecified, unrecognized and null modes all share the empty-label result, which
                // matches the else behavior of the other two functions.
                PERIPHERAL_LIGHT_MODE.PLM_UNSPECIFIED, PERIPHERAL_LIGHT_MODE.UNRECOGNIZED, null -> ""
                PERIPHERAL_LIGHT_MODE.PLM_HIGH_ALWAYS   -> context.getString(R.string.high_brightness_always_on)
                PERIPHERAL_LIGHT_MODE.PLM_MID_ALWAYS    -> context.getString(R.string.middle_brightness_always_on)
                PERIPHERAL_LIGHT_MODE.PLM_LOW_ALWAYS    -> context.getString(R.string.low_brightness_always_on)
                PERIPHERAL_LIGHT_MODE.PLM_HIGH_BLINK    -> context.getString(R.string.day_brightness_flickering)
                PERIPHERAL_LIGHT_MODE.PLM_LOW_BLINK     -> context.getString(R.string.night_brightness_flickering)
                // The old enum has a single customize mode, so no slot number is appended, unlike
                // the numbered BLE_LIGHT_MODE customize branches.
                PERIPHERAL_LIGHT_MODE.PLM_CUSTOMIZE     -> context.getString(R.string.customize)
                PERIPHERAL_LIGHT_MODE.PLM_LIGHT_OFF     -> context.getString(R.string.off)
                PERIPHERAL_LIGHT_MODE.PLM_GRADIENT      -> context.getString(R.string.breathing_mode)
            }
        }

        fun getSR30LightModeName(mode: enum_PERIPHERAL_CONFIG_LIGHT_MODE, context: Context) : String{
            // The mode parameter is non-null, but else still catches any enum constant outside the
            // six scenes in sr30LightModeList and returns an empty string.
            return when(mode){
                enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_DEFAULT -> context.getString(R.string.constant_light_mode)
                enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_TEAM -> context.getString(R.string.convoy_mode)
                enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_GRADIENT -> context.getString(R.string.breathing_mode)
                // The daylight and night scenes reuse the same flickering strings as
                // BLM_HIGH_BLINK and BLM_LOW_BLINK, so a translation change to those resources
                // affects both enum sets.
                enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_DAYLIGHT -> context.getString(R.string.day_brightness_flickering)
                enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_NIGHT -> context.getString(R.string.night_brightness_flickering)
                enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_OFF ->  context.getString(R.string.single_radar_mode)
                else -> ""
            }
        }
    }


}
