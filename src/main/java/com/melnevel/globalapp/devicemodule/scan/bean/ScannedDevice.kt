/*
 * Holds the data for one device found during a scan and derives display details from its
 * Base64-encoded protobuf payload. devPbBean decodes pbData again on every read. getDeviceImage
 * and isCompatible both read through it, and getDeviceTypeName calls isCompatible, so each of
 * these calls re-parses the payload. getDeviceTypeName first splits on deviceType, then for
 * accessories on the payload's function types, then on DeviceConstant name checks.
 */
package com.melnevel.globalapp.devicemodule.scan.bean

import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import java.io.Serializable

/**
 * 扫描到的设备
 */
data class ScannedDevice(
    /**
     * 是否是主设备
     */
    var isMainDevice:Boolean = false ,
    /**
     * 是否配件设备
     */
    var isAccessory: Boolean = false,
    /**
     * 设备类型
     */
    var deviceType:DeviceType = DeviceType.CycleComputer,
    /**
     * 设备名称
     */
    val deviceName:String,
    /**
     * 第几代
     */
    var generation:Int? = null ,
    /**
     * 设备昵称
     */
    var deviceNickname:String? = null ,
    /**
     * 设备地址
     */
    var address:String? = null,
    /**
     * 设备rssi
     */
    var rssi:Int? = null,
    /**
     * 设备固件版本号
     */
    var firmwareCode:Int = 0,
    /**
     * 厂商数据
     */
    var manufactureData:String? = null,
    /**
     * 小尺寸图片
     */
    var smallImageUrl:String? = null,
    /**
     * 图片
     */
    var bigImageUrl:String? = null,
    /**
     * dfu图片
     */
    var dfuImageUrl:String? = null,

    /**
     * PB信息（Base64）
     */
    var pbData:String? = null,
    /**
     * SN码
     */
    var snNumber:String? = null,
    /**
     * 连接模式
     */
    var connectionMode:Int? = null,
    /**
     * 是否显示推荐设备
     */
    var isShowRecommendDevice:Boolean? = null ,

) : Serializable{

    /**
     * Decodes pbData and parses it as DeviceInfo on each access, with no caching; it is null only
     * when pbData is null, while malformed Base64 or protobuf bytes throw from the decode or parse
     * call.
     */
    val devPbBean: DeviceInformation.DeviceInfo?
        get() {
        pbData?.let {
            return DeviceInformation.DeviceInfo.parseFrom(Base64.decode(it, Base64.DEFAULT))
        }
        return null
    }

    /**
     * 从设备 pb 信息中获取指定类型的图片地址
     * @param imageType 图片类型
     */
    fun getDeviceImage(imageType: DeviceInformation.DeviceImage.ImageType): String? {
        // Returns the url of the first image whose type matches, so duplicates after it are
        // ignored; null when there is no payload or no match.
        devPbBean?.deviceImageList?.forEach {
            if (imageType == it.imageType) {
                return it.url
            }
        }
        return null
    }

    /**
     * 自定义区分设备类别，列表显示
     */
    fun getDeviceTypeName(): String {
        // These four checks parse the payload four separate times; with no payload all of them are
        // false.
        val isAdvanceHr: Boolean = isCompatible(DeviceInformation.FunctionType.ADVANCED_HR_DEVICE)
        val isHrDevice: Boolean = isCompatible(DeviceInformation.FunctionType.HR_DEVICE)
        val isLightDevice: Boolean = isCompatible(DeviceInformation.FunctionType.LIGHT_DEVICE)
        val isRadarDevice: Boolean = isCompatible(DeviceInformation.FunctionType.RADAR_DEVICE)

        // The application context from Utils is used only to resolve the string resources below.
        return Utils.getApp().run {
            when(deviceType){
                DeviceType.CycleComputer -> getString(R.string.smart_cycle_computer)
                DeviceType.Accessory -> {
                    when {
                        // Branch order sets priority: a device reporting both heart-rate and light
                        // function types is labelled as heart-rate, and radar is reached only if
                        // neither matches.
                        isAdvanceHr || isHrDevice -> {
                            getString(
                                if (DeviceConstant.isHR70(deviceName)) {
                                R.string.hr_armband
                            } else if (DeviceConstant.isHrRunner(deviceName) || DeviceConstant.isHr40(deviceName) || DeviceConstant.isHr50(
                                    deviceName
                                )
                            ) {
                                R.string.hr_chest_strap
                            } else {
                                R.string.heart_rate_belt
                            })
                        }
                        isLightDevice -> {
                            getString(
                                if (isFrontLight()) {
                                R.string.smart_head_light
                            } else if (DeviceConstant.isTL30(deviceName)) {
                                R.string.smart_tail_light
                            } else {
                                R.string.light
                            })
                        }
                        isRadarDevice -> getString(R.string.smart_radar_tail_light)
                        else -> getString(R.string.hr_device_classification)
                    }

                }
                DeviceType.Watch -> getString(com.melnevel.globalapp.R.string.smart_watch)
            }
        }
    }

    /**
     * 是否支持目标功能
     */
    fun isCompatible(functionType: DeviceInformation.FunctionType): Boolean {
        // When there is no payload the list is null and the elvis yields false.
        val list = devPbBean?.functionTypeListList
        return list?.contains(functionType) ?: false
    }

    /**
     * 是否是前车灯
     */
    fun isFrontLight(): Boolean {
        return DeviceConstant.isFrontLight(deviceName)
    }
}
