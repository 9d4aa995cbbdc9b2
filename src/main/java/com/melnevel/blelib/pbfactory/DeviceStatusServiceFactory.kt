/*
 * Builds the device status request: a dev_status_msg carrying only the service type and operation,
 * returned as payload bytes with the header from confirmCommandByteArray.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DevStatus
import kotlin.Pair

class DeviceStatusServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS

    fun getMessage(operationType: DevStatus.DEV_STATUS_OPERATE_TYPE): Pair<ByteArray, ByteArray> {
        data = DevStatus.dev_status_msg.newBuilder()
            .setServiceType(mainServiceType)
            .setOpType(operationType)
            .build().toByteArray()
        // Protobuf enum numbers are narrowed to one byte, so a number above 127 wraps negative,
        // 200 giving -56.
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
