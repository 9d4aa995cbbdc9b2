/*
 * Describes one light-mode card for light 1 or light 2, keeping that light's mode list and custom
 * parameters, and reads high-beam brightness from the matching config.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.blelib.bean.PeripheralLightApp

data class LightModeCardItem(
    val cardLightMode: CardLightMode, // 卡片名称
    var cardLightStatus: CardLightModeState, // 卡片自定义模式,是否打开or修改中的右侧ui区别
    var light1ModelList: List<Pair<Boolean, PeripheralLight.PERIPHERAL_LIGHT_MODE>>? = null, // 灯1对应的模式列表
    var light2ModelList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>? = null, // 灯2对应的模式列表
    var customMode1Config: PeripheralLight.custome_mode_config? = null, // 灯1自定义模式对应的参数
    var customMode2Config: PeripheralLightApp.blt_cus_mode_arg? = null, // 灯2自定义模式对应的参数
    val isFirstLight: Boolean = false, // false 表示灯2，true表示灯1
) {

    // 灯2：取当前选中的自定义模式中 lightNum 为 0 或 2 的亮度
    fun getHighBeamLightness(): Int? {
        if (isFirstLight) {
            return customMode1Config?.mLightness
        } else {
            customMode2Config?.run {
                // The first mode whose subtype equals selected, and its first lightness entry
                // numbered 0 or 2, supply the value; any miss yields null.
                return cusModeList.find { selected == it.subtype }
                    ?.lightnessMapList?.find { it.lightNum == 0 || it.lightNum == 2 }?.pct
            }
        }
        // Reached only for light 2 with a null config, since the run block returns otherwise.
        return null
    }
}
