/*
 * Builds a log-service protobuf request and returns it with a second byte array. The main command
 * byte comes from serviceOperationType, while the sub-operation and logType travel only inside the
 * serialized body.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Log
import kotlin.Pair

class LogServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_LOG

    fun getMessage(serviceOperationType:Common.SERVICE_OPERATE_TYPE,subOperationType:Log.LOG_SUB_OPERATE_TYPE,logType:Int=0):Pair<ByteArray, ByteArray>{
        val logMsg = Log.log_msg.newBuilder()
        logMsg.service = mainServiceType
        logMsg.operate = serviceOperationType
        logMsg.subOperate = subOperationType
        // logType is 0 when the caller omits it.
        logMsg.logType  = logType
        data = logMsg.build().toByteArray()
        setMainCommandByte(serviceOperationType.number.toByte())
        return Pair(data, confirmCommandByteArray())
    }
}
