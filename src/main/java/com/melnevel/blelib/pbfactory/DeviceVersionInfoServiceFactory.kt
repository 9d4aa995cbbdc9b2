/*
 * Builds the device version info request: a dev_ver_info_msg with only service type and operation
 * type set, paired with the header bytes from confirmCommandByteArray.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DevVerInfo
import kotlin.Pair

class DeviceVersionInfoServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_VER_INFO

    fun getMessage(operationType: DevVerInfo.OPERATE_TYPE): Pair<ByteArray, ByteArray> {
        data = DevVerInfo.dev_ver_info_msg.newBuilder()
            .setServiceType(mainServiceType)
            .setOperateType(operationType)
            .build().toByteArray()
        // The enum number is cut to a byte; values from 128 up wrap, 130 becoming -126.
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
