/*
 * Compresses the pictures given by the picture picker. onStartCompress passes each Uri through
 * compress and reports the original Uri string with the new file path, or null. Decoding runs
 * twice: the first pass reads only the size, and the second decodes at a power-of-two sample size.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

/**
 * Compresses each picked picture to a JPEG of at most [MAX_SIDE] pixels a side in the app's
 * cache; a picture that cannot be read is handed on uncompressed (null path).
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        source.forEach { uri ->
            val path = runCatching { compress(context, uri) }.getOrNull()
            // Called once per source, in order, including for pictures that failed.
            call?.onCallback(uri.toString(), path)
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the dimensions. If decoding fails, outWidth and outHeight stay
        // at -1 and sample remains 1.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample until both sides fit. For example, 4000x3000 tries sample 2 (2000 is
        // still over 1920), then sample 4, and decodes at about 1000x750.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        // The stream is opened again because the first pass consumed the previous one. A null
        // stream or an undecodable image gives null.
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val out = File(context.cacheDir, "compress_${System.currentTimeMillis()}_${uri.hashCode()}.jpg")
        // JPEG quality is 80 out of 100.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.absolutePath
    }

    companion object {
        private const val MAX_SIDE = 1920
    }
}
