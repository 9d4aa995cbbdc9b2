package com.melnevel.blelib.utils

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.device.DeviceInfo
import com.melnevel.blelib.device.IGPDevice

/** Builds the device type the manager works with from the device's name and generation or from its server record. */
object DeviceInfoHelper {
    /** Until the server record is known: generations 2 and up speak protobuf. */
    @JvmStatic
    fun getDeviceBaseInfo(deviceName: String?, generation: Int): IGPDevice =
        DeviceInfo(
            DeviceInformation.DeviceInfo.newBuilder()
                .setDevName(deviceName.orEmpty())
                .setGeneration(generation)
                .setIsSupportProtoBuf(generation >= 2)
                .setDataReceiveTimeOut(IGPDevice().dataReceiveTimeOut.toInt())
                .setSendFileMtuSize(IGPDevice().sendFileMtuSize)
                .build()
        )

    @JvmStatic
    fun getDeviceInfoByNetwork(devPbBean: DeviceInformation.DeviceInfo): IGPDevice = DeviceInfo(devPbBean)
}
