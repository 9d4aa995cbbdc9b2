/*
 * Builds a firmware-upgrade protobuf request and returns it with a second byte array. getMessage
 * sets the firmware service type and operation, optionally attaches one firmware data message and
 * serializes into the inherited data field. It then stores the operation number as the main
 * command byte and calls confirmCommandByteArray() last.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.FirmwareData
import kotlin.Pair

class FirmwareUpgradeServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE

    fun getMessage(operationType:Firmware.FIRMWARE_OPERATE_TYPE,
                   firmwareData:FirmwareData?=null):Pair<ByteArray, ByteArray>{
        val firmwareMsgBuilder  = Firmware.firmware_msg.newBuilder()
        firmwareMsgBuilder.setServiceType(mainServiceType)
        firmwareMsgBuilder.setFirmwareOperateType(operationType)
        if (firmwareData!=null){
            // A non-null firmwareData always attaches a nested message, even an empty one when all
            // its fields are null.
            val fimDataBuilder = Firmware.firmware_data_message.newBuilder()
            if (firmwareData.bleVersion!=null){
                // Each present field is converted with toInt(); absent ones stay unset at the
                // protobuf default.
                fimDataBuilder.bleFirmwareVer = firmwareData.bleVersion!!.toInt()
            }
            if (firmwareData.firmwareSize!=null){
                fimDataBuilder.firmwareSize = firmwareData.firmwareSize!!.toInt()
            }
            if (firmwareData.mcuVersion!=null){
                fimDataBuilder.mcuFirmwareVer = firmwareData.mcuVersion!!.toInt()
            }
            if (firmwareData.progress!=null){
                fimDataBuilder.process = firmwareData.progress!!.toInt()
            }
            if (firmwareData.url!=null){
                fimDataBuilder.url = firmwareData.url
            }

            firmwareMsgBuilder.setFirmwareDataMsg(fimDataBuilder.build())

        }
        data = firmwareMsgBuilder.build().toByteArray()
        setMainCommandByte(operationType.number.toByte())
        return Pair(data, confirmCommandByteArray())
    }
}
