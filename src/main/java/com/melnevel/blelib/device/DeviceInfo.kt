/*
 * Wraps a DeviceInformation.DeviceInfo record, copying its flag, timeout, generation, MTU size and
 * name once at construction. Image and function queries are answered from the record's lists.
 */
package com.melnevel.blelib.device

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.device.computer.IGSDevice

class DeviceInfo(private val devDetailsInfo: DeviceInformation.DeviceInfo) : IGSDevice() {
    override var isSupportProtoBuf: Boolean = devDetailsInfo.isSupportProtoBuf

    override var dataReceiveTimeOut: Long = devDetailsInfo.dataReceiveTimeOut.toLong()

    override var generation: Int = devDetailsInfo.generation

    override var sendFileMtuSize: Int = devDetailsInfo.sendFileMtuSize

    override val deviceName: String = devDetailsInfo.devName


    /**
     * Returns the URL of the first image with a matching type, or null when the list is null or
     * nothing matches.
     */
    override fun getDeviceImage(imageType: DeviceInformation.DeviceImage.ImageType): String? {
        devDetailsInfo.deviceImageList?.forEach {
            if (imageType == it.imageType) {
                return it.url
            }

        }
        return null
    }

    /**
     * Returns true only if the record's function list holds this type.
     */
    override fun isContainFunction(functionType: DeviceInformation.FunctionType): Boolean {
        return devDetailsInfo.functionTypeListList.contains(functionType)
    }

}
