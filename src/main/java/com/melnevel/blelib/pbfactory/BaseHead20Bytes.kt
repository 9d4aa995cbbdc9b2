/*
 * Builds the same 20-byte header layout as BaseFactory, but the main service byte is a plain
 * settable byte rather than an enum ordinal. Subclasses set data and the header fields.
 * confirmCommandByteArray then assembles 19 bytes, and updateCRC appends a CRC8 over them.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.utils.CRC8
import com.melnevel.blelib.utils.StringUtils

open class BaseHead20Bytes {
    companion object {
        private const val RESERVED_BYTE_SIZE = 8
        private const val ReservedByte = 0xff.toByte()
        private const val END_TYPE_PB = 0x01.toByte()

        // 取前19个字节，末尾追加1字节CRC
        fun updateCRC(data : ByteArray): ByteArray {
            // Input must hold at least 19 bytes, or arraycopy throws.
            val dataByte = ByteArray(19)
            System.arraycopy(data, 0 , dataByte, 0 , 19)
            return dataByte + byteArrayOf(CRC8.calcCrc8(dataByte))
        }
    }

    protected lateinit var data : ByteArray

    private val firstCommand = 0x01.toByte()
    /**
     * Defaults to the ordinal of the INS service type; subclasses may replace it with any byte.
     */
    protected var mainServiceByte = Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.ordinal.toByte()
    protected var secondServiceByte = ReservedByte

    protected var byte3 = ReservedByte
    protected var mainCommandByte = ReservedByte
    protected var secondCommandByte = ReservedByte

    /**
     * data must already be assigned; with an empty payload, the length bytes encode 0 and the
     * payload CRC is taken over an empty array.
     */
    fun confirmCommandByteArray() : ByteArray {
        val lengthByte = StringUtils.unsignedShortToByte2(data.size)
        val preReService = ByteArray(RESERVED_BYTE_SIZE)
        for (i in preReService.indices) {
            preReService[i] = ReservedByte
        }

//        +: 20B包头：前7个字节 + 2字节数据长度 + 1字节数据CRC
        val otherByteArray = byteArrayOf(firstCommand, mainServiceByte, secondServiceByte , byte3 , mainCommandByte, secondCommandByte , ReservedByte) + lengthByte + byteArrayOf(CRC8.calcCrc8(data))
//      +: 固定1字节， 标识数据编码方式：0x01-PB 编码，之后为8个保留字节
        val commandByte = otherByteArray + byteArrayOf(END_TYPE_PB) + preReService

        return updateCRC(commandByte)
    }
}
