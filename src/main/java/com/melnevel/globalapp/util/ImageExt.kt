package com.melnevel.globalapp.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.InputStream
import java.io.OutputStream

/**
 * Saves this picture as a JPEG in the phone's Pictures album (under [relativePath] when given);
 * the new item's Uri, or null when it could not be saved.
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String? = null, quality: Int = 90): Uri? =
    insertIntoAlbum(context, fileName, relativePath) { compress(Bitmap.CompressFormat.JPEG, quality, it) }

/** Saves the picture read from this stream in the phone's Pictures album, as [Bitmap.saveToAlbum]. */
fun InputStream.saveToAlbum(context: Context, fileName: String, relativePath: String?): Uri? =
    insertIntoAlbum(context, fileName, relativePath) { out -> use { it.copyTo(out) } }

private fun insertIntoAlbum(context: Context, fileName: String, relativePath: String?, write: (OutputStream) -> Unit): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(
            MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + (relativePath?.let { "/$it" } ?: "")
        )
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    return runCatching {
        resolver.openOutputStream(uri)!!.use(write)
        uri
    }.getOrElse {
        resolver.delete(uri, null, null)
        null
    }
}

object ImageExt {
    @JvmStatic
    fun saveToAlbum(bitmap: Bitmap, context: Context, fileName: String): Uri? = bitmap.saveToAlbum(context, fileName)
}
