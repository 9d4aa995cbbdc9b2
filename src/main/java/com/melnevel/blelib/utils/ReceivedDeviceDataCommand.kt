package com.melnevel.blelib.utils

import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import java.io.ByteArrayOutputStream

/**
 * Collects the packets a device sends on its own (channel 3) into frames: a 20-byte header
 * followed by the number of payload bytes the header gives.
 */
class ReceivedDeviceDataCommand {
    private val buffer = ByteArrayOutputStream()

    @Synchronized
    fun storeData(data: ByteArray?) {
        data?.let { buffer.write(it) }
    }

    /**
     * Takes the first complete frame out of the buffer as (header, payload).
     * @throws IllegalStateException while the buffered bytes do not yet hold a whole frame
     */
    @Synchronized
    fun await(): Pair<ByteArray, ByteArray> {
        val bytes = buffer.toByteArray()
        check(bytes.size >= 20) { "frame header incomplete" }
        val frameSize = 20 + TransmitCompleteCommand(bytes).dataSize
        check(bytes.size >= frameSize) { "frame payload incomplete" }
        buffer.reset()
        buffer.write(bytes, frameSize, bytes.size - frameSize)
        return bytes.copyOfRange(0, 20) to bytes.copyOfRange(20, frameSize)
    }
}
