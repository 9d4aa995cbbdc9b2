/*
 * Copies an existing video file into the shared media store so it shows up in the device gallery.
 * The public entry point checks that the file exists and then picks one of two insert paths by SDK
 * level. Both paths create a media row typed as mp4, stream the file's bytes into it, and rethrow
 * IOException to the caller. From Android Q on, the row is placed under DCIM/Camera and kept
 * pending until the copy finishes.
 */
package com.melnevel.globalapp.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.melnevel.globalapp.common.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class SaveToGalleryUtils {

    companion object {

        @RequiresApi(Build.VERSION_CODES.Q)
        @Throws(IOException::class)
        private fun saveVideoToAlbumAfterQ(context: Context, videoFile: File) {
            with(ContentValues()) {
                put(MediaStore.MediaColumns.DISPLAY_NAME, videoFile.name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
                // A pending flag of 1 keeps other apps and the gallery from seeing the row while
                // its bytes are still being written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
                val uri =
                    context.contentResolver.insert(
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                        this
                    )
                if (uri == null) {
                    LogUtils.e("Failed to create new video record.")
                    throw IOException("Failed to create new video record")
                }
                copyVideoTo(context, uri, videoFile)
                // Clearing first means the update below sends only the pending flag instead of
                // rewriting the name, type and path again.
                clear()
                put(MediaStore.MediaColumns.IS_PENDING, 0)
                // Setting the flag back to 0 publishes the finished video; if the copy threw, this
                // line is never reached and the row has already been deleted.
                context.contentResolver.update(uri, this, null, null)
            }
        }

        @Throws(IOException::class)
        private fun saveVideoToAlbumBeforeQ(context: Context, videoFile: File) {
            with(ContentValues()) {
                put(MediaStore.MediaColumns.DISPLAY_NAME, videoFile.name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                // Before Q there is no relative path or pending flag, so the row is visible as
                // soon as it is inserted, even before its contents are copied.
                val uri =
                    context.contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        this
                    )
                if (uri == null) {
                    LogUtils.e("Failed to create new video record.")
                    throw IOException("Failed to create new video record")
                }
                copyVideoTo(context, uri, videoFile)
            }
        }

        // A failed copy removes the new entry, so no empty video is left in the gallery.
        private fun copyVideoTo(context: Context, uri: Uri, videoFile: File) {
            try {
                // A null stream falls through to the elvis throw, which the catch below also
                // handles, so that case deletes the row too.
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(videoFile).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                } ?: throw IOException("Failed to open output stream for video record")
            } catch (e: Exception) {
                context.contentResolver.delete(uri, null, null)
                throw e
            }
        }

        fun saveVideoToAlbum(context: Context, videoFilePath: String) {
            val videoFile = File(videoFilePath)
            // This check runs outside the try below, so its exception is logged here and not again
            // by that catch.
            if (!videoFile.exists()) {
                LogUtils.e("Video file does not exist at path: $videoFilePath")
                throw IOException("Video file does not exist")
            }

            try {
                // Q and above use the pending-row path, and older releases use the legacy external
                // content URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveVideoToAlbumAfterQ(context, videoFile)
                } else {
                    saveVideoToAlbumBeforeQ(context, videoFile)
                }
                LogUtils.i("Video successfully saved to gallery.")
            } catch (e: IOException) {
                LogUtils.e("Failed to save video to gallery: ${e.message}$e")
                throw e
            }
        }
    }
}
