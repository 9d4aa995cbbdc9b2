// Stand-in for dhaval2404 ImagePicker 2.1, written for this project: builds the Intent of ImagePickerActivity,
// which lets the user take a photo or pick an image, then crops, scales and compresses it as asked.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {
    companion object {
        internal const val EXTRA_CROP = "extra.crop"
        internal const val EXTRA_CROP_SQUARE = "extra.crop_square"
        internal const val EXTRA_MIME_TYPES = "extra.mime_types"
        internal const val EXTRA_MAX_KB = "extra.max_kb"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var crop = false
        private var cropSquare = false
        private var mimeTypes = emptyArray<String>()
        private var maxKb = 0L
        private var maxWidth = 0
        private var maxHeight = 0

        fun crop() = apply { crop = true }

        /** Crops to a square (the centre of the image). */
        fun cropSquare() = apply {
            crop = true
            cropSquare = true
        }

        fun galleryMimeTypes(mimeTypes: Array<String>) = apply { this.mimeTypes = mimeTypes }

        /** The result's largest size, in KB. */
        fun compress(maxSize: Int) = apply { maxKb = maxSize.toLong() }

        fun maxResultSize(width: Int, height: Int) = apply {
            maxWidth = width
            maxHeight = height
        }

        /** The Intent to launch for a result; its data is the file Uri of the resulting image. */
        fun createIntentFromDialog(): Intent = Intent(activity, ImagePickerActivity::class.java)
            .putExtra(EXTRA_CROP, crop)
            .putExtra(EXTRA_CROP_SQUARE, cropSquare)
            .putExtra(EXTRA_MIME_TYPES, mimeTypes)
            .putExtra(EXTRA_MAX_KB, maxKb)
            .putExtra(EXTRA_MAX_WIDTH, maxWidth)
            .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
    }
}
