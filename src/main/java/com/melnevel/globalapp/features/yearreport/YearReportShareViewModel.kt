/*
 * Produces what a year-report share needs: QR code bitmaps for a link, snapshots of on-screen
 * views, and poster info from the API. createQRCode runs syncEncodeQRCode on the IO dispatcher,
 * view snapshots suspend until a bitmap or null is ready, and the poster request is a cold Flow
 * emitting one value per collection.
 */
package com.melnevel.globalapp.features.yearreport

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.PosterInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import java.util.EnumMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YearReportShareViewModel : BaseViewModel() {
    /**
     * Hints shared by every encode call; syncEncodeQRCode rewrites all three entries before each
     * use.
     */
    val HINTS: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
    var posterInfo: MutableLiveData<PosterInfo?> = MutableLiveData(null)
    var source : Int? = -1
    //生成二维码
    private fun syncEncodeQRCode(content: String, size: Int, color1:Int, color2:Int): Bitmap? {
        try {
            HINTS[EncodeHintType.CHARACTER_SET] = "utf-8" // 设置编码
            HINTS[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H // 设置QR二维码的纠错级别（H为最高级别）
            HINTS[EncodeHintType.MARGIN] = 0
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, HINTS)
            // Row-major layout: index = y * size + x, so with size 3 the module at x=1, y=2 lands
            // at index 7.
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    if (bitMatrix[x, y]) {
                        pixels[y * size + x] = color1 // 设置二维码的前景色
                    } else {
                        pixels[y * size + x] = color2 // 设置其他部分的背景色
                    }
                }
            }
            val bitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            return bitmap
        } catch (e: Exception) {
            // Any exception during encoding is logged and the method falls through to return null.
            LogUtils.d(" qrcode create error " + e.message)
        }
        return null
    }

    suspend fun createBitmapFromView(activity: Activity, view: View): Bitmap? {
        return suspendCancellableCoroutine { continuation ->
            if (view is ImageView) {
                val drawable: Drawable? = view.drawable
                if (drawable is BitmapDrawable) {
                    val bitmap = drawable.bitmap
                    continuation.resume(bitmap)
                    // Already resumed with the drawable's bitmap; no capture needed
                    return@suspendCancellableCoroutine
                }
            }
            view.clearFocus()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The view needs non-zero width and height here, since Bitmap.createBitmap throws
                // for zero dimensions.
                val bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val location = IntArray(2)
                view.getLocationInWindow(location)
                // PixelCopy reads the window surface, so the source rectangle is the view's bounds
                // in window coordinates; the callback runs on the main looper and resumes with
                // null for any result but SUCCESS.
                PixelCopy.request(activity.window, Rect(location[0], location[1], location[0] + view.width, location[1] + view.height),
                    bitmap,
                    { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            continuation.resume(bitmap)
                        } else {
                            continuation.resume(null)
                        }
                    }, Handler(Looper.getMainLooper()))
            } else {
                // Below API 26 the view is drawn in software into an RGB_565 bitmap, which has no
                // alpha channel.
                var bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                if (bitmap != null) {
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    canvas.setBitmap(null)
                }
                continuation.resume(bitmap)
            }
        }
    }

    suspend fun createQRCode(url: String, size: Int): Bitmap? =
        withContext(Dispatchers.IO) {
            // Black modules on white; null when encoding fails.
            syncEncodeQRCode(url, size, color1 = Color.BLACK, color2 = Color.WHITE)

        }

    fun getThe2023PosterInfo() :Flow<PosterInfo?> = flow{
        kotlin.runCatching {
            // A request error or a failed cast is caught by runCatching, logged, and emitted as
            // null, so each collection emits exactly one value.
            NewApiService.instance.getThe2023PosterInfo().data as PosterInfo?
        }.onFailure { e->
            LogUtils.e("getThe2023PosterInfo e->${e.message}")
        }.getOrNull().let {
            emit(it)
        }
    }
}
