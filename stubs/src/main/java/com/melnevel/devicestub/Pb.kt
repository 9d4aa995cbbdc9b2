// Part of the bike computer stand-in (see BikeComputer): reads and writes protobuf wire data field
// by field, the way device firmware handles messages without generated classes.
package com.melnevel.devicestub

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import java.io.ByteArrayOutputStream

/** One field of a message: its number, wire type and encoded value (varint value or raw bytes). */
class PbField(val number: Int, val wireType: Int, val varint: Long = 0, val bytes: ByteArray = ByteArray(0)) {
    val message: List<PbField> get() = Pb.parse(bytes)
}

object Pb {
    fun parse(data: ByteArray): List<PbField> {
        val input = CodedInputStream.newInstance(data)
        val fields = mutableListOf<PbField>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            val number = WireFormat.getTagFieldNumber(tag)
            fields += when (val type = WireFormat.getTagWireType(tag)) {
                WireFormat.WIRETYPE_VARINT -> PbField(number, type, varint = input.readRawVarint64())
                WireFormat.WIRETYPE_LENGTH_DELIMITED -> PbField(number, type, bytes = input.readByteArray())
                WireFormat.WIRETYPE_FIXED64 -> PbField(number, type, bytes = input.readRawBytes(8))
                WireFormat.WIRETYPE_FIXED32 -> PbField(number, type, bytes = input.readRawBytes(4))
                else -> error("unsupported wire type $type")
            }
        }
        return fields
    }

    fun write(fields: List<PbField>): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        fields.forEach { field ->
            output.writeTag(field.number, field.wireType)
            when (field.wireType) {
                WireFormat.WIRETYPE_VARINT -> output.writeUInt64NoTag(field.varint)
                WireFormat.WIRETYPE_LENGTH_DELIMITED -> output.writeByteArrayNoTag(field.bytes)
                else -> output.writeRawBytes(field.bytes)
            }
        }
        output.flush()
        return bytes.toByteArray()
    }

    fun varint(number: Int, value: Long) = PbField(number, WireFormat.WIRETYPE_VARINT, varint = value)

    fun message(number: Int, fields: List<PbField>) =
        PbField(number, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = write(fields))

    fun double(number: Int, value: Double) = PbField(number, WireFormat.WIRETYPE_FIXED64,
        bytes = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putDouble(value).array())

    fun string(number: Int, value: String) =
        PbField(number, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = value.toByteArray())
}

fun List<PbField>.int(number: Int): Int? = firstOrNull { it.number == number }?.varint?.toInt()
