/*
 * Exposes public setters for the payload and each header byte of BaseHead20Bytes, so callers can
 * build a header for any service without a protobuf factory.
 */
package com.melnevel.blelib.pbfactory

class CommonHead20Bytes : BaseHead20Bytes() {
    /**
     * Starts with an empty payload, so confirmCommandByteArray can run before setPbDataBytes
     * without failing the lateinit check.
     */
    init {
        data = byteArrayOf()
    }

    fun modifyMainServiceByte(byte: Byte) {
        mainServiceByte = byte
    }

    fun modifySecondServiceByte(byte: Byte) {
        secondServiceByte = byte
    }

    fun modifyMainOperationByte(byte: Byte) {
        mainCommandByte = byte
    }

    fun modifySecondOperationByte(byte: Byte) {
        secondCommandByte = byte
    }

    fun setPbDataBytes(byteArray: ByteArray) {
        data = byteArray
    }

    /**
     * Writes header byte 3, which the protobuf factories leave at 0xff.
     */
    fun setSendFileTag(byte: Byte) {
        byte3 = byte
    }

}
