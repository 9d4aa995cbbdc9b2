/*
 * Activity base for device screens that stays open on Bluetooth errors and device timeouts, and
 * shows a loading dialog while a request runs. It also holds a share-image pipeline: a view is
 * rendered to a bitmap, two bitmaps may be stacked top to bottom, and the result is written as a
 * timestamped JPG in the external cache. Its path can later be deleted, or shared through the
 * system chooser as a content Uri. Gallery work is run only when the read permission is already
 * held.
 */
package com.melnevel.globalapp.devicemodule.base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.FileIOUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.BitmapMerger
import com.melnevel.globalapp.util.UnitType
import com.zhy.base.fileprovider.FileProvider7
import java.io.File

abstract class UIBaseActivity<T : BaseViewModel> : BaseActivity<T>() {

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false

    override fun isShowLoadingDialogOnRequesting(): Boolean = true

    /**
     * A UnitType missing from this map gives null on lookup.
     */
    val unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "km",
        UnitType.Statute to "mile",
    )

    val speedUnitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "km/h",
        UnitType.Statute to "mile/h",
    )

    /**
     * An ImageView showing a BitmapDrawable returns that drawable's own bitmap, so recycling the
     * result affects the view. Any other view is drawn into a new ARGB_8888 bitmap of its current
     * size. That view must already be laid out, because a zero width or height makes createBitmap
     * throw.
     */
    fun createBitmapFromView(view: View): Bitmap {
        if (view is ImageView) {
            val drawable: Drawable = view.drawable
            if (drawable is BitmapDrawable) return drawable.bitmap
        }
        view.clearFocus()
        val bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * summaryBitmap combine elevationBitmap
     */
    protected fun combineBitmap(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap {
        return BitmapMerger.mergeBitmap_TB(bitmap1, bitmap2, true)
    }

    /**
     * 返回存储路径
     */
    fun saveBitmapWithTime(bitmap: Bitmap): String {
        // The name holds the current time in milliseconds, e.g. Share_123.jpg, so repeated saves
        // do not overwrite each other.
        val storageFile = File(
            externalCacheDir,
            "Share_" + System.currentTimeMillis() + ".jpg"
        )
        FileIOUtils.writeFileFromBytesByStream(storageFile.path, BitmapHelper.bitmapToByteArray(bitmap))
        // The path is returned whatever the outcome of the write.
        return storageFile.path
    }

    protected fun deleteOldBitmap(path: String) {
        val oldFile = File(path)
        // A missing path or a directory is skipped silently, and a failed delete is only logged.
        if (oldFile.exists() && oldFile.isFile) {
            val isSuccess = oldFile.delete()
            Log.e("deleteOldBitmap", "isSuccess = $isSuccess")
        }
    }

    // Runs method only when the gallery read permission is already granted
    protected fun checkGalleryPermission(method: () -> Unit) {
        // Nothing is requested here; if the permission is not held, the call is simply dropped.
        val permissions = listOf("android.permission.READ_MEDIA_IMAGES")
        if (XXPermissions.isGranted(this, permissions)) {
            method()
        }
    }

    /**
     * calls the system's default sharing
     */
    protected fun callSystemShareIntent(finalPicturePath: String) {
        // 通过FileProvider创建一个content类型的Uri
        val uri = FileProvider7.getUriForFile(this, File(finalPicturePath))
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        startActivity(Intent.createChooser(shareIntent, "Share to"))
    }

}
