/*
 * Models the 20-byte acknowledgement packet, built either from fields or parsed from a received
 * packet. The byte property serializes it with a freshly computed CRC8.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.utils.CRC8

class ConfirmCommand(val mainService : Byte, val secondService : Byte, val mainOperation : Byte, val secondOperation : Byte = ReservedByte , val status : Byte, val crc : Byte = 0) {
    companion object {
        private const val COMMAND_SIZE = 20
        private const val RESERVED_BYTE_SIZE = 11
        private const val ReservedByte = 0xff.toByte()
    }

    /**
     * Reads fixed offsets 1, 2, 4, 5, 7 and 19, so the array must hold at least 20 bytes; bytes 0,
     * 3, 6 and 8 to 18 are ignored.
     */
    constructor(data : ByteArray) : this(data[1] ,data[2], data[4], data[5] , data[7], data[19])

    /**
     * Layout: type 0x02, main service, second service, 0xff, main operation, second operation,
     * 0xff, status, then 11 bytes of 0xff, 19 in all. Byte 19 is a CRC8 over those 19, recomputed
     * on each access, so the crc property does not affect the output.
     */
    val byte: ByteArray get() {
        val commandByte = ByteArray(RESERVED_BYTE_SIZE)
        for (index in commandByte.indices) {
            commandByte[index] = ReservedByte
        }
        // 应答包：类型 0x02
        val otherByteArray : ByteArray = byteArrayOf(0x02 ,mainService, secondService , ReservedByte, mainOperation, secondOperation , ReservedByte, status) + commandByte

        val dataByte = ByteArray(COMMAND_SIZE)
        System.arraycopy(otherByteArray, 0 , dataByte, 0 , otherByteArray.size)
        val crc = CRC8.calcCrc8(otherByteArray)
        dataByte[19] = crc
        return dataByte
    }
}
