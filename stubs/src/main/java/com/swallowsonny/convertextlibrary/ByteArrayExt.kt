// Stand-in for convert-ext 1.0.4 (com.swallowsonny), written for this project: reading and writing numbers in
// byte arrays, big- and little-endian, and showing bytes as hex or ASCII.
package com.swallowsonny.convertextlibrary

/** Writes value as 4 big-endian bytes at offset; returns this array. */
fun ByteArray.writeInt32BE(value: Int, offset: Int = 0): ByteArray {
    this[offset] = (value ushr 24).toByte()
    this[offset + 1] = (value ushr 16).toByte()
    this[offset + 2] = (value ushr 8).toByte()
    this[offset + 3] = value.toByte()
    return this
}

fun ByteArray.readInt32BE(offset: Int = 0): Int =
    (this[offset].toInt() and 0xFF shl 24) or (this[offset + 1].toInt() and 0xFF shl 16) or
        (this[offset + 2].toInt() and 0xFF shl 8) or (this[offset + 3].toInt() and 0xFF)

fun ByteArray.readUInt8(offset: Int = 0): Int = this[offset].toInt() and 0xFF

fun ByteArray.readUInt16BE(offset: Int = 0): Int =
    (this[offset].toInt() and 0xFF shl 8) or (this[offset + 1].toInt() and 0xFF)

fun ByteArray.readUInt16LE(offset: Int = 0): Int =
    (this[offset + 1].toInt() and 0xFF shl 8) or (this[offset].toInt() and 0xFF)

fun ByteArray.readUInt32LE(offset: Int = 0): Long =
    (this[offset + 3].toLong() and 0xFF shl 24) or (this[offset + 2].toLong() and 0xFF shl 16) or
        (this[offset + 1].toLong() and 0xFF shl 8) or (this[offset].toLong() and 0xFF)

/** The bytes as upper-case hex pairs, separated by spaces when hasSpace. */
fun ByteArray.toHexString(hasSpace: Boolean = true): String =
    joinToString(if (hasSpace) " " else "") { "%02X".format(it.toInt() and 0xFF) }

/** The bytes from offset on, read as ASCII characters. */
fun ByteArray.toAsciiString(offset: Int = 0, length: Int = size - offset): String =
    String(this, offset, length, Charsets.US_ASCII)
