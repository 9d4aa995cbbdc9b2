/*
 * Writes a bitmap into the device album off the main thread and shows a short "saved" toast when
 * the write returns a URI.
 */
package com.melnevel.globalapp.features.yearreport

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.saveToAlbum
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 将指定的位图保存到相册中。
internal class SaveToGalleryAction(
    private val imageName: String,
    private val bitmap: Bitmap,
    private val dialog: YearReport2024ShareDialog,
) {
    suspend fun run() {
        // The name is a local yyyyMMddHHmmss timestamp, then imageName, then ".JPEG".
        val name = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + imageName + ".JPEG"
        // Disk work runs on the IO dispatcher, and run resumes on the caller's context.
        val uri = withContext(Dispatchers.IO) { bitmap.saveToAlbum(dialog.requireContext(), name) }
        // A null URI shows no toast.
        if (uri != null) {
            ToastUtils.showShort(R.string.saved)
        }
    }
}
