package com.melnevel.globalapp.util

import java.util.Locale

object FileUtil {
    /** A byte count as B, KB, MB or GB, e.g. 1536 gives "1.50KB". */
    @JvmStatic
    fun formatFileSizeToString(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024L * 1024 -> String.format(Locale.ENGLISH, "%.2fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.ENGLISH, "%.2fMB", size / (1024.0 * 1024))
        else -> String.format(Locale.ENGLISH, "%.2fGB", size / (1024.0 * 1024 * 1024))
    }
}
