package com.melnevel.globalapp.share.activity

import java.io.FileOutputStream

/** Shares the generated file once its bytes arrive (written to filePath first). */
internal fun fileShareObserver(filePath: String, activity: ShareActivityActivity) =
    FunctionObserver { bytes -> (bytes as ByteArray?)?.let(ShareFileCallback(filePath, activity)) }

/** Writes the generated file's bytes to where the user chose to save it. */
internal fun fileSaveObserver(outputStream: FileOutputStream?, activity: ShareActivityActivity) =
    FunctionObserver { bytes -> (bytes as ByteArray?)?.let(ShareFileSaveCallback(outputStream, activity)) }
