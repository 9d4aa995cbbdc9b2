/*
 * Computes a file's MD5 by streaming it in 8 KB chunks, so large files never sit whole in memory.
 */
package com.melnevel.blelib.utils

import java.io.File
import java.security.MessageDigest

object MD5Utils {
    /** Lower-case hex MD5 of the file's contents. */
    @JvmStatic
    fun getFileMD5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Sixteen digest bytes give 32 hex characters; a negative byte prints as unsigned, -1 as
        // ff.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
