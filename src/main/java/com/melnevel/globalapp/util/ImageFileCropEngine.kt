package com.melnevel.globalapp.util

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * Crops the picked picture with UCrop: to [width] x [height] when both are given, free otherwise;
 * [cropByUser] can change the crop options first.
 */
class ImageFileCropEngine(
    private val width: Int?,
    private val height: Int?,
    private val cropByUser: CropByUser?,
) : CropFileEngine {

    constructor(cropByUser: CropByUser?) : this(null, null, cropByUser)

    fun interface CropByUser {
        fun invoke(option: UCrop.Options)
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int,
    ) {
        val options = UCrop.Options()
        cropByUser?.invoke(options)
        val uCrop = UCrop.of(srcUri, destinationUri).withOptions(options)
        if (width != null && height != null) {
            uCrop.withAspectRatio(width.toFloat(), height.toFloat()).withMaxResultSize(width, height)
        }
        fragment.startActivityForResult(uCrop.getIntent(fragment.requireContext()), requestCode)
    }
}
