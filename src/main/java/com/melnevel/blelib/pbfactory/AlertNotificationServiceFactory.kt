/*
 * Builds protobuf messages for the INS service type and wraps them in the 20-byte header from
 * BaseFactory. getMessage fills an ins_msg and stores its bytes and header fields in the inherited
 * state. It then returns the payload together with the header.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.bean.UserPhone

/**
 * 蓝牙连接手机及短信信息 工厂
 */
class AlertNotificationServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS

    /**
     * Optional parts are added only when given: without userPhone no data message is attached, and
     * without isOpen no config is set. For example, isOpen = false sets config 0, while isOpen =
     * null leaves config unset.
     */
    fun getMessage(secondServiceType: Ins.INS_SERVICE_TYPE, operationType: Ins.INS_OPERATE_TYPE, userPhone : UserPhone? = null, isOpen : Boolean? = null): Pair<ByteArray, ByteArray> {
        val builder = Ins.ins_msg.newBuilder()
        builder.serviceType = mainServiceType
        builder.insServiceType = secondServiceType
        builder.insOperateType = operationType
        if (userPhone != null) {
            val ins_data = Ins.ins_data_message.newBuilder()
            // telNumber is added only when non-null and is encoded as UTF-8 bytes; the other
            // fields go straight to the builder.
            if(userPhone.telNumber  != null){ ins_data.telNum = ByteString.copyFromUtf8(userPhone.telNumber) }
            ins_data.setName(userPhone.name)

            ins_data.setContent(userPhone.content)
            ins_data.setTime(userPhone.time)
            // A null uuid or index becomes 0.
            ins_data.uid = userPhone.uuid?.toInt() ?: 0
            ins_data.count = userPhone.index?.toInt() ?: 0

            builder.setInsDataMsg(ins_data.build())
        }

        if(isOpen != null) {
            builder.setConfig(if (isOpen) 1 else 0)
        }

        // data must be assigned before confirmCommandByteArray reads it; the second service byte
        // and main command byte take the low 8 bits of the enum numbers.
        data = builder.build().toByteArray()
        secondServiceByte = secondServiceType.number.toByte()
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
