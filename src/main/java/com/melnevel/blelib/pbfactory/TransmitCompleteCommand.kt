/*
 * Wraps a raw transfer-complete frame and exposes its header bytes as named fields by fixed
 * offset. endType is the one field that can be changed, and toData wraps the same array in a BLE
 * Data object, so the change is included in what gets sent.
 */
package com.melnevel.blelib.pbfactory

import no.nordicsemi.android.ble.data.Data

/**
 * Construction reads up to index 19, so the array needs at least 20 bytes or an
 * IndexOutOfBoundsException is thrown.
 */
class TransmitCompleteCommand(val byteArray: ByteArray) {
    val commandType: Byte = byteArray[0]
    val mainService: Byte = byteArray[1]
    val secondService: Byte = byteArray[2]
    val mainOperation: Byte = byteArray[4]
    val secondOperation: Byte = byteArray[5]
    //big-endian size from bytes 7 and 8, read as unsigned
    val dataSize: Int
        get() {
            var size1 = byteArray[7].toInt()
            if(size1 < 0){
                size1 += 256
            }

            var size2 = byteArray[8].toInt()
            if(size2 < 0){
                size2 += 256
            }

            // For example, bytes 0x01 and 0x2C give 1 * 256 + 44 = 300.
            return size1 * 256 + size2
        }

    val protoBufCRC: Byte = byteArray[9]
    var endType: Byte = byteArray[10]
        set(value){
            // Writing through to the array keeps toData in step with the new end type.
            byteArray[10] = value
            field = value
        }

    val totalCRC: Byte = byteArray[19]

    fun toData(): Data {
        return toData(this.byteArray)
    }
}

fun toData(byteArray: ByteArray): Data = Data(byteArray)

@JvmName("byteArrayToData")
fun ByteArray.toData(): Data = toData(this)
