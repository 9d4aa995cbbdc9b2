/*
 * Holds one scanned device's display and connection data, and decodes its Base64 protobuf payload
 * on demand to look up device image URLs by type.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import android.util.Base64
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation

/**
 * 添加设备列表里 Detailed device
 */
data class DetailedDeviceInfo(
    val name: String,
    val nickname: String? = null,
    val image: String,
    val dfuImage: String,
    val generation: Int,
    val address: String,
    val initialConnectStatus: InitialConnectStatus,
    var connectStatus: ConnectStatus,
    var pbData: String?,
    var isAccessory: Boolean = false,
    var connectionMode: Int = 2
) {
    // pbData 是 Base64 编码的 protobuf 设备信息
    val devPbBean: DeviceInformation.DeviceInfo?
        get() {
            pbData?.let {
                // Decodes and parses again on every access. A null pbData gives null, while
                // malformed Base64 or protobuf throws.
                return DeviceInformation.DeviceInfo.parseFrom(Base64.decode(it, Base64.DEFAULT))
            }
            return null
        }

    /**
     * Returns the URL of the first image entry whose type matches, or null when there is no
     * payload or no match.
     */
    fun getDeviceImage(imageType: DeviceInformation.DeviceImage.ImageType): String? {
        devPbBean?.let {
            it.deviceImageList?.forEach {
                if (imageType == it.imageType) return it.url;
            }
        }
        return null
    }
}
