package com.melnevel.globalapp.share.activity

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.ImageExt
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareActivityActivity : BaseActivity<ShareActivityViewModel>() {

    private fun saveToGallery(imageName: String, bitmap: Bitmap) {
        lifecycleScope.launch {
            // Name is a second-precision timestamp, imageName, then ".JPEG", so two saves of one
            // name in the same second get the same file name.
            val imageFileName = "${
                SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            }${imageName}${".JPEG"}"
            // Writing to the album is done off the main thread
            val storedUri = withContext(Dispatchers.IO) {
                ImageExt.saveToAlbum(bitmap, this@ShareActivityActivity, imageFileName)
            }
            // A null URI means nothing was stored, so no toast appears.
            storedUri?.let {
                toast(getString(R.string.saved))
            }
        }
    }
}
