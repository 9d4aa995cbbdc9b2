package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common

/**
 * Sets header bytes directly, for callers that already hold an encoded payload.
 */
class Head20BytesInfo:BaseFactory() {

    fun modifyMainOperationByte(byte:Byte){
        setMainCommandByte(byte)
    }

    fun modifySecondOperationByte(byte:Byte){
        setSecondCommandByte(byte)
    }

    fun modifySecondServiceByte(byte: Byte){
        setSecondServiceByte(byte)
    }

    fun setPbDataBytes(byteArray: ByteArray){
        data = byteArray
    }

    fun setSendFileTag(byte: Byte){
        setByte3(byte)
    }

    init {
        // Starts with an empty payload, so the header can be requested before setPbDataBytes.
        data = ByteArray(0)
    }

    /**
     * Mutable and defaulting to NONE, unlike the fixed service type in the other factories.
     */
    override var mainServiceType: Common.service_type_index = Common.service_type_index.enum_SERVICE_TYPE_INDEX_NONE
}
