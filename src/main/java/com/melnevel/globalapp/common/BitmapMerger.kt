package com.melnevel.globalapp.common

import android.graphics.Bitmap
import android.graphics.Canvas

object BitmapMerger {
    /**
     * [top] above [bottom] in one bitmap. With [isBaseMax] the narrower one is scaled up to the wider
     * width, otherwise the wider one is scaled down to the narrower width.
     */
    @JvmStatic
    fun mergeBitmap_TB(top: Bitmap, bottom: Bitmap, isBaseMax: Boolean): Bitmap {
        val width = if (isBaseMax) maxOf(top.width, bottom.width) else minOf(top.width, bottom.width)
        val first = scaleToWidth(top, width)
        val second = scaleToWidth(bottom, width)
        val result = Bitmap.createBitmap(width, first.height + second.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(first, 0f, 0f, null)
        canvas.drawBitmap(second, 0f, first.height.toFloat(), null)
        return result
    }

    private fun scaleToWidth(bitmap: Bitmap, width: Int): Bitmap {
        if (bitmap.width == width || bitmap.width == 0) return bitmap
        val height = (bitmap.height.toLong() * width / bitmap.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
