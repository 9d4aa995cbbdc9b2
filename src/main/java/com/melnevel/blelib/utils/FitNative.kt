package com.melnevel.blelib.utils

import com.garmin.fit.BufferEncoder
import com.garmin.fit.Decode
import com.garmin.fit.Fit
import com.garmin.fit.Mesg
import com.melnevel.blelib.bean.InputUserInfo
import java.io.ByteArrayInputStream

/** Checks an activity FIT file read from a device and rebuilds it when its structure is broken. */
object FitNative {
    /**
     * @return the result code ([FitResultCode]) and, when the file was rebuilt, the new bytes
     */
    @JvmStatic
    fun rebuildFitByteArray(fitBytes: ByteArray, userInfo: InputUserInfo): Pair<Int, ByteArray?> {
        if (fitBytes.isEmpty()) return FitResultCode.FileIsEmpty.code to null
        if (runCatching { Decode().checkFileIntegrity(ByteArrayInputStream(fitBytes)) }.getOrDefault(false)) {
            return FitResultCode.Ok.code to null
        }
        // Keep every message that can still be read, then write them out as a new, complete file.
        val mesgs = mutableListOf<Mesg>()
        val headerSize = (fitBytes[0].toInt() and 0xff).coerceAtMost(fitBytes.size)
        runCatching {
            Decode().apply { skipHeader(); incompleteStream() }
                .read(ByteArrayInputStream(fitBytes, headerSize, fitBytes.size - headerSize)) { mesgs.add(it) }
        }
        if (mesgs.isEmpty()) return FitResultCode.CLibraryParsingFailed.code to null
        val rebuilt = runCatching {
            BufferEncoder(Fit.ProtocolVersion.V2_0).run {
                write(mesgs)
                close()
            }
        }.getOrNull()
        if (rebuilt == null || rebuilt.isEmpty()) return FitResultCode.CLibraryReturnsEmpty.code to null
        return FitResultCode.StructuralError2.code to rebuilt
    }
}
