/*
 * Holds header state that callers set byte by byte rather than deriving it from a protobuf build.
 * Thin wrappers forward to the inherited setters, data starts as an empty array, and
 * mainServiceType is a mutable field that stays NONE until assigned.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common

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

    /**
     * The JvmName renames avoid clashing with the JVM setters Kotlin generates for pbDataBytes,
     * sendFileTag and mainServiceType.
     */
    @JvmName("assignPbDataBytes")
    fun setPbDataBytes(byteArray: ByteArray){
        data = byteArray
    }

    @JvmName("assignSendFileTag")
    fun setSendFileTag(byte: Byte){
        setByte3(byte)
    }

    // Callers also use the property form of the two setters above.
    var pbDataBytes: ByteArray
        get() = data
        set(value) = setPbDataBytes(value)
    var sendFileTag: Byte
        get() = byte3
        set(value) = setSendFileTag(value)

    @JvmName("assignMainServiceType")
    fun setMainServiceType(type: Common.service_type_index) {
        mainServiceType = type
    }

    init {
        data = ByteArray(0)
    }

    override var mainServiceType: Common.service_type_index = Common.service_type_index.enum_SERVICE_TYPE_INDEX_NONE
}
