/*
 * Builds a cycling-data protobuf request and returns it paired with a second byte array.
 * getMessage fills the message and serializes it into the inherited data field. It then stores the
 * operation's enum number as the main command byte and calls confirmCommandByteArray() last. Each
 * call overwrites data.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.CyclingData
import kotlin.Pair

class CyclingDataServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA

    fun getMessage(operationType:CyclingData.CYCLING_DATA_OPERATE_TYPE,
                   vararg cyclingData:CyclingData.cycling_data_file_flag_message,
                   fileData:ByteArray?=null,
                   wifiUploadData:CyclingData.cycling_data_auto_upload_message?=null,
                   range:Common.file_list_get_message?=null):Pair<ByteArray, ByteArray>{
        val cyclingBuilder = CyclingData.cycling_data_msg.newBuilder()
        cyclingBuilder.setServiceType(mainServiceType)
        cyclingBuilder.setCyclingDataOperateType(operationType)
        // Flags are appended in argument order; with no vararg arguments the list stays empty.
        for (flagMsg in cyclingData){
            cyclingBuilder.addCyclingDataFileFlagMsg(flagMsg)
        }
        if (fileData!=null){
            cyclingBuilder.fileContent = ByteString.copyFrom(fileData)
        }

        if (wifiUploadData!=null){
            cyclingBuilder.cyclingDataAutoUploadMsg = wifiUploadData
        }
        if (range!=null){
            cyclingBuilder.listMsg = range
        }

        data = cyclingBuilder.build().toByteArray()
        // toByte() keeps only the low eight bits, so an enum number of 300 (0x12C) would become
        // 44.
        setMainCommandByte(operationType.number.toByte())

        return Pair(data, confirmCommandByteArray())
    }

}
