// Stand-in for dhaval2404 ImagePicker 2.1, written for this project: shows the chooser of camera and gallery,
// then writes the chosen image, cropped to a square when asked, scaled into the maximum size and compressed under
// the maximum KB, to a JPEG in the cache, and returns its file Uri.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePickerActivity : Activity() {

    private companion object {
        const val REQUEST_PICK = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        intent.getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES)?.takeIf { it.isNotEmpty() }?.let {
            gallery.putExtra(Intent.EXTRA_MIME_TYPES, it)
        }
        val chooser = Intent.createChooser(gallery, null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
        startActivityForResult(chooser, REQUEST_PICK)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val image = if (resultCode == RESULT_OK) data?.let { readImage(it) } else null
        if (image == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(save(shape(image)))))
        }
        finish()
    }

    /** The picked image (gallery: its Uri) or the camera's picture (its "data" extra). */
    private fun readImage(data: Intent): Bitmap? {
        data.data?.let { uri -> return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
        @Suppress("DEPRECATION")
        return data.extras?.get("data") as? Bitmap
    }

    private fun shape(source: Bitmap): Bitmap {
        var image = source
        if (intent.getBooleanExtra(ImagePicker.EXTRA_CROP_SQUARE, false)) {
            val side = minOf(image.width, image.height)
            image = Bitmap.createBitmap(image, (image.width - side) / 2, (image.height - side) / 2, side, side)
        }
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        if (maxWidth > 0 && maxHeight > 0 && (image.width > maxWidth || image.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / image.width, maxHeight.toFloat() / image.height)
            image = Bitmap.createScaledBitmap(image, maxOf(1, (image.width * scale).toInt()), maxOf(1, (image.height * scale).toInt()), true)
        }
        return image
    }

    /** JPEG at the highest quality (in steps of 10) that stays within the maximum KB. */
    private fun save(image: Bitmap): File {
        val maxBytes = intent.getLongExtra(ImagePicker.EXTRA_MAX_KB, 0) * 1024
        val out = ByteArrayOutputStream()
        var quality = 100
        do {
            out.reset()
            image.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (maxBytes > 0 && out.size() > maxBytes && quality > 0)
        val dir = File(cacheDir, "ImagePicker").apply { mkdirs() }
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg").apply { writeBytes(out.toByteArray()) }
    }
}
