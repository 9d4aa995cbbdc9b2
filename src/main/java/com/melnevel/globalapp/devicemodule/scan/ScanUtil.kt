/*
 * Turns a Base64-encoded protobuf DeviceInfo string into a parsed object and checks a feature's
 * paging support from it. It also derives a language parameter from the device info.
 * getDeviceInfoByPbData does the decoding that isSupportPaging builds on, and both getLangParam
 * versions apply the same rule, differing only in where the device info comes from.
 */
package com.melnevel.globalapp.devicemodule.scan

import android.util.Base64
import com.melnevel.blelib.bean.DeviceInformation.DeviceInfo
import com.melnevel.blelib.bean.DeviceInformation.PagingInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

object ScanUtil {
    private fun getLangParam(): Int {
        val langParam = with(MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo) {
            when {
                // iGS50S uses the last underscore-separated part of its manufacturer data: "x_43"
                // gives 0, any other value, or null data, gives 1.
                this?.deviceName == "iGS50S" -> {
                    when (this?.manufactureData?.split("_")?.last()) {
                        "43" -> 0
                        else -> 1
                    }
                }
                // Other devices, or no device info, get 1 when Util.isGlobal() is true, else 0.
                Util.isGlobal() -> 1
                else -> 0
            }
        }
        return langParam
    }

    fun getDeviceInfoByPbData(pbData: String): DeviceInfo? {
        return try {
            // Any decode or parse failure yields null instead of throwing.
            DeviceInfo.parseFrom(Base64.decode(pbData, Base64.DEFAULT))
        } catch (e: Exception) {
            null
        }

    }

    /**
     *  分页推送 判断是否支持分页
     */
    fun isSupportPaging(function: PagingInformation.Function,pbData: String? = null): Boolean {
        return try {
            // A null pbData, unparsable data, null list or no entry for the function all throw
            // here and end as false; otherwise the first matching entry's flag is returned.
            getDeviceInfoByPbData(pbData!!)
                ?.pagingInformationList!!.filter {
                        pagingInformation: PagingInformation -> function == pagingInformation.function
                }
                .get(0).isSupportPaging
        } catch (e: Exception) {
            false
        }
    }

    /**
     *  中文还是因为 由后台通过厂家自定义信息 最后一位判断
     */
    @Deprecated("中文还是因为 由后台通过厂家自定义信息 最后一位判断")
    fun getLangParam(bleManagerHandler: DeviceBleManagerHandler?): Int {
        val langParam = with(bleManagerHandler?.deviceInfo) {
            when {
                this?.deviceName == "iGS50S" -> {
                    when (this?.manufactureData?.split("_")?.last()) {
                        "43" -> 0
                        else -> 1
                    }
                }
                Util.isGlobal() -> 1
                else -> 0
            }
        }
        return langParam
    }
}
