package com.melnevel.blelib.utils

/** CRC-8 (polynomial 0x07, initial value 0) over the frame bytes. */
object CRC8 {
    @JvmStatic
    fun calcCrc8(data: ByteArray?): Byte {
        var crc = 0
        data?.forEach { b ->
            crc = crc xor (b.toInt() and 0xff)
            repeat(8) {
                crc = if (crc and 0x80 != 0) (crc shl 1) xor 0x07 else crc shl 1
                crc = crc and 0xff
            }
        }
        return crc.toByte()
    }
}
