/*
 * Picks which set of settings screenshots the permission screen shows, based on Util.isCN() and
 * the phone's ROM. It also holds two Compose state flags for the battery-optimization and
 * background-location choices. Every image list is built from a base address chosen once in the
 * companion. init copies one of those lists into currPhoneSettingImages, a snapshot list, so
 * composables reading it recompose when it changes.
 */
package com.melnevel.globalapp.broadcast.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue

import com.blankj.utilcode.util.RomUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class PermissionSettingsViewModel: BaseViewModel() {
    // 使用by关键字,状态值发生变化UI自动刷新
    var isIgnoreBatteryOptimization by mutableStateOf(false)
    /**
     * Backed by Compose state like the flag above, so a composable reading it redraws when it is
     * assigned.
     */
    var isAgreeBackgroundLocation by mutableStateOf(false)
    //不同的手机对应不同的设置图片
    val currPhoneSettingImages = mutableStateListOf<ImageItem>()
    //system
    private val systemImages = if(Util.isCN()) listOf(
        ImageItem(id = 1, imageUrl = "$API/android/other/1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/other/2.png")
    ) else listOf(
        ImageItem(id = 1, imageUrl = "$API/android/other_en/1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/other_en/2.png"),
        ImageItem(id = 3, imageUrl = "$API/android/other_en/3.png")
    )
    //Xiaomi
    private val xiamiImages = listOf(
        ImageItem(id = 1, imageUrl = "$API/android/xiaomi/xm1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/xiaomi/xm2.png"),
        ImageItem(id = 3, imageUrl = "$API/android/xiaomi/xm3.png")
    )
    //HuaWei
    private val huaweiImages = listOf(
        ImageItem(id = 1, imageUrl = "$API/android/huawei/hw1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/huawei/hw2.png"),
        ImageItem(id = 3, imageUrl = "$API/android/huawei/hw3.png")
    )
    //Vivo
    private val vivoImages = listOf(
        ImageItem(id = 1, imageUrl = "$API/android/vivo/1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/vivo/2.png"),
        ImageItem(id = 3, imageUrl = "$API/android/vivo/3.png"),
        ImageItem(id = 3, imageUrl = "$API/android/vivo/4.png")
    )
    //OPPO
    private val oppoImages = listOf(
        ImageItem(id = 1, imageUrl = "$API/android/oppo/1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/oppo/2.png")
    )
    //MeiZu
    private val meizuImages = listOf(
        ImageItem(id = 1, imageUrl = "$API/android/Meizu/1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/Meizu/2.png")
    )
    //Samsung
    private val samsungImages = listOf(
        ImageItem(id = 1, imageUrl = "$API/android/Samsung/1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/Samsung/2.png"),
        ImageItem(id = 3, imageUrl = "$API/android/Samsung/3.png")
    )
    //Hammer
    private val hammerImages = listOf(
        ImageItem(id = 1, imageUrl = "$API/android/Smartisan/1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/Smartisan/2.png"),
        ImageItem(id = 3, imageUrl = "$API/android/Smartisan/3.png")
    )
    //Leeco
    private val leecoImages = listOf(
        ImageItem(id = 1, imageUrl = "$API/android/Letv/1.png"),
        ImageItem(id = 2, imageUrl = "$API/android/Letv/2.png")
    )

    /**
     * The ROM checks run in a fixed order and the first match wins; for example, a device matched
     * by isXiaomi gets exactly the three xiaomi images. When Util.isCN() is false, or no listed
     * ROM matches, the screen falls back to systemImages. That list has two entries when isCN() is
     * true and three otherwise.
     */
    init {
        currPhoneSettingImages.clear()
        if(Util.isCN()){
            if (RomUtils.isXiaomi()) {
                currPhoneSettingImages.addAll(xiamiImages)
            } else if (RomUtils.isHuawei()) {
                currPhoneSettingImages.addAll(huaweiImages)
            } else if (RomUtils.isVivo()) {
                currPhoneSettingImages.addAll(vivoImages)
            } else if (RomUtils.isOppo()) {
                currPhoneSettingImages.addAll(oppoImages)
            } else if (RomUtils.isMeizu()) {
                currPhoneSettingImages.addAll(meizuImages)
            } else if (RomUtils.isSamsung()) {
                currPhoneSettingImages.addAll(samsungImages)
            } else if (RomUtils.isSmartisan()) {
                currPhoneSettingImages.addAll(hammerImages)
            } else if (RomUtils.isLeeco()) {
                currPhoneSettingImages.addAll(leecoImages)
            } else {
                currPhoneSettingImages.addAll(systemImages)
            }
        }else {
            currPhoneSettingImages.addAll(systemImages)
        }
        // Logs only the chosen addresses, which helps confirm which ROM branch was taken.
        LogUtils.d("currPhoneSettingImages = ${currPhoneSettingImages.map { it.imageUrl }}")
    }

    companion object{
        /**
         * The companion is initialized when the class loads, before any instance builds its image
         * lists from API, so every list in a process shares the same base.
         */
        private val API = if(Util.isCN()) "https://static-cn.example" else "https://static-us.example"
    }
}
