/*
 * Builds the real-time trace request from a single operation type, returning the serialized
 * real_time_trace_msg with the header from confirmCommandByteArray.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RealTimeTrace
import kotlin.Pair

class RealTimeTraceServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_REAL_TIME_TRACE

    fun getMessage(operationType: RealTimeTrace.REAL_TIME_TRACE_OPERATE_TYPE): Pair<ByteArray, ByteArray> {
        data = RealTimeTrace.real_time_trace_msg.newBuilder()
            .setServiceType(mainServiceType)
            .setRealTimeTraceOperateType(operationType)
            .build().toByteArray()
        // Both data and mainCommandByte are inherited fields overwritten on every call, so an
        // instance keeps only its latest request.
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
