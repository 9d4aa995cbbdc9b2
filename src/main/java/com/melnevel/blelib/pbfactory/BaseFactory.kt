/*
 * Base for protobuf factories that pair an encoded payload with a 20-byte packet header. A
 * subclass stores the payload in data and sets the header bytes. confirmCommandByteArray then
 * reads that shared state to build the header with the payload length, a payload CRC8 and a header
 * CRC8. Because the state lives in fields, one instance builds one message at a time, and data
 * must be set before the header is requested.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.utils.CRC8
import com.melnevel.blelib.utils.StringUtils

/**
 * PB 工厂基类
 */
open class BaseFactory {
    companion object {
        private const val COMMAND_SIZE = 20
        private const val RESERVED_BYTE_SIZE = 8
        private const val ReservedByte = 0xff.toByte()
        private const val END_TYPE_PB = 0x01.toByte()

        // 取前19个字节，末尾追加1字节CRC
        fun updateCRC(data : ByteArray): ByteArray {
            val dataByte = ByteArray(COMMAND_SIZE - 1)
            System.arraycopy(data, 0 , dataByte, 0 , COMMAND_SIZE - 1)
            return dataByte + byteArrayOf(CRC8.calcCrc8(dataByte))
        }
    }
    protected lateinit var data : ByteArray
    private val firstCommand = 0x01.toByte()
    /**
     * Subclasses override this; its ordinal, not its protobuf number, becomes header byte 1.
     */
    open val mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS
    /**
     * Each header byte stays 0xff until a subclass sets it.
     */
    protected var secondServiceByte = ReservedByte
    protected var mainCommandByte = ReservedByte
    protected var secondCommandByte = ReservedByte
    protected var byte3 = ReservedByte

    // The factories also set the header bytes in the Java setter form.
    @JvmName("assignSecondServiceByte")
    protected fun setSecondServiceByte(byte: Byte) { secondServiceByte = byte }
    @JvmName("assignMainCommandByte")
    protected fun setMainCommandByte(byte: Byte) { mainCommandByte = byte }
    @JvmName("assignSecondCommandByte")
    protected fun setSecondCommandByte(byte: Byte) { secondCommandByte = byte }
    @JvmName("assignByte3")
    protected fun setByte3(byte: Byte) { byte3 = byte }
    @JvmName("assignData")
    protected fun setData(data: ByteArray) { this.data = data }
    /**
     * Reading before data is assigned throws because it is lateinit, so the nullable return never
     * actually yields null.
     */
    @JvmName("dataOf")
    protected fun getData(): ByteArray? = data

    /**
     * Example: a 5-byte payload gives 7 fixed bytes, 2 length bytes, 1 payload CRC, the 0x01
     * encoding tag and 8 reserved 0xff bytes, 19 in all; updateCRC then appends a CRC8 over those
     * 19, for 20 bytes.
     */
    fun confirmCommandByteArray() : ByteArray {
        // The payload length is packed into two bytes, which can hold at most 65535.
        val lengthByte = StringUtils.unsignedShortToByte2(data.size)

        val preReService = ByteArray(RESERVED_BYTE_SIZE)
        for (i in preReService.indices) {
            preReService[i] = ReservedByte
        }
//        +: 20B包头：前7个字节 + 2字节数据长度 + 1字节数据CRC
        val otherByteArray = byteArrayOf(firstCommand, mainServiceType.ordinal.toByte(), secondServiceByte , byte3 , mainCommandByte, secondCommandByte , ReservedByte) + lengthByte + byteArrayOf(CRC8.calcCrc8(data))
//      +: 固定1字节， 标识数据编码方式：0x01-PB 编码，之后为8个保留字节
        val commandByte = otherByteArray + byteArrayOf(END_TYPE_PB) + preReService

        return updateCRC(commandByte)
    }
}
