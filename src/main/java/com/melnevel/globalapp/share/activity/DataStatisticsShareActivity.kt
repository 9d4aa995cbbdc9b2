/*
 * Shows a shareable statistics card: a title, an avatar loaded with Glide, a nickname and a chart
 * bitmap decoded from a file whose path arrives through jump. Each share button first renders the
 * llContent layout into a bitmap through getFinalBitmap. Saving hands that bitmap to the album on
 * the IO dispatcher. The other share actions write it as a timestamped file in the external cache
 * with saveBitmapWithTime and pass that path to ShareUtil or the system chooser. The incoming
 * chart file is deleted in onDestroy, but only when the screen is finishing.
 */
package com.melnevel.globalapp.share.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileIOUtils
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityShareDataStatisticsBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.saveToAlbum
import com.zhy.base.fileprovider.FileProvider7
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataStatisticsShareActivity : BaseActivity<BaseViewModel>() {
    companion object {
        private const val TITLE = "TITLE"
        private const val AVATAR = "AVATAR"
        private const val NICKNAME = "NICKNAME"
        private const val STATISTICS_BITMAP_PATH = "STATISTICS_BITMAP_PATH"

        /**
         * Puts all four values into extras under the companion keys. The screen then decodes the
         * file at statisticsBitmapPath and deletes it later, so the caller should hand over a file
         * it no longer needs.
         */
        fun jump(yourActivity: Activity, title: String, avatar: String, nickName: String, statisticsBitmapPath: String) {
            val intent = Intent(yourActivity, DataStatisticsShareActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(AVATAR, avatar)
            intent.putExtra(NICKNAME, nickName)
            intent.putExtra(STATISTICS_BITMAP_PATH, statisticsBitmapPath)
            yourActivity.startActivity(intent)
        }
    }

    /**
     * Answers the base class's query with false; this screen only uses data already passed in
     * through extras.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    private lateinit var binding: ActivityShareDataStatisticsBinding
    private lateinit var title: String
    private lateinit var avatar: String
    private lateinit var nickName: String
    private lateinit var statisticsBitmap: Bitmap
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_data_statistics)
        intent.apply {
            // These three extras must be present, because a missing one throws
            // NullPointerException here. Launching through jump always supplies them.
            title = getStringExtra(TITLE)!!
            avatar = getStringExtra(AVATAR)!!
            nickName = getStringExtra(NICKNAME)!!
            val statisticsBitmapPath = getStringExtra(STATISTICS_BITMAP_PATH)
            if (statisticsBitmapPath != null) {
                // The property is read unconditionally below, so this extra must be supplied. The
                // file is deleted in onDestroy once the screen is finishing, so a recreated screen
                // can still decode it.
                statisticsBitmap = android.graphics.BitmapFactory.decodeFile(statisticsBitmapPath)
            }
        }
        binding.apply {
            include.apply {
                llBack.setOnClickListener { onBackPressed() }
                // This tvTitle belongs to the header include and gets a fixed string. The tvTitle
                // set below is the card's own view and shows the passed title.
                tvTitle.text = getString(R.string.statistics_share)
            }
            tvTitle.text = title
            Glide.with(this@DataStatisticsShareActivity)
                .load(avatar)
                .into(cvAvatar)
            tvNickName.text = nickName
            // Inside this apply, the receiver is the Bitmap, which has no statisticsBitmap member.
            // So the name on the next line resolves to the binding's ImageView, not to the
            // activity property.
            this@DataStatisticsShareActivity.statisticsBitmap.apply {
                statisticsBitmap.setImageBitmap(this)
            }
            includeShare.apply {
                llIGSBuddy.visibility = View.GONE
                // The two Moments and WeChat rows are made visible only when Util.isCN() is true.
                // Otherwise they keep the visibility set in the layout.
                if (Util.isCN()) {
                    llMoments.visibility = View.VISIBLE
                    llWeChatFriends.visibility = View.VISIBLE
                }
                llSave.visibility = View.VISIBLE
                llSave.setOnClickListener {
                    // The stored name becomes a 14-digit local timestamp, then this name, then
                    // ".JPEG". An example is "<yyyyMMddHHmmss>melneVel_Share_<millis>.jpg.JPEG".
                    saveToGallery("melneVel_Share_${System.currentTimeMillis()}.jpg",getFinalBitmap())
                }
                // Each tap renders llContent again and writes a new Share_<millis>.jpg file into
                // the external cache. Nothing here deletes those files afterwards.
                llMoments.setOnClickListener {
                    ShareUtil.share(
                        this@DataStatisticsShareActivity,
                        2,
                        getString(R.string.share),
                        title,
                        "https://images.example/Images/common/logo-red.jpg",
                        null,
                        getFinalPicturePath()
                    )
                }
                llWeChatFriends.setOnClickListener {
                    ShareUtil.share(
                        this@DataStatisticsShareActivity,
                        1,
                        getString(R.string.share),
                        title,
                        "https://images.example/Images/common/logo-red.jpg",
                        null,
                        getFinalPicturePath()
                    )
                }
                llMore.setOnClickListener {
                    callSystemShareIntent(getFinalPicturePath())
                }
            }


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change destroys the screen without finishing it. Skipping deletion in
        // that case lets the recreated screen decode the same path again.
        if (isFinishing) {
            intent.getStringExtra(STATISTICS_BITMAP_PATH)?.let { deleteOldBitmap(it) }
        }
    }

    private fun callSystemShareIntent(finalPicturePath: String) {
        // Sharing the app's own cache file through the file provider needs no gallery permission.
        val uriFromFile = FileProvider7.getUriForFile(this@DataStatisticsShareActivity, File(finalPicturePath))
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uriFromFile)
            type = "image/*"
        }
        startActivity(Intent.createChooser(shareIntent, "Share to"))
    }

    /**
     * An ImageView holding a BitmapDrawable returns that drawable's own bitmap rather than a new
     * one. Any other view is drawn into a fresh ARGB_8888 bitmap of its current size. This needs
     * the view to be laid out already, because a width or height of 0 makes createBitmap throw.
     */
    private fun createBitmapFromView(view: View): Bitmap {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }

        view.clearFocus()
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas before it is returned.
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * A path that does not exist, or that names a directory, is ignored. Otherwise the delete
     * result is only logged.
     */
    private fun deleteOldBitmap(path: String) {
        val file = File(path)
        if (file.exists() && file.isFile) {
            val isSuccess = file.delete()
            Log.e("deleteOldBitmap", "isSuccess = $isSuccess")
        }
    }

    /**
     * Captures the whole llContent card, which includes the avatar, nickname and chart, so what is
     * shared matches what is on screen.
     */
    private fun getFinalBitmap(): Bitmap {
        return createBitmapFromView(binding.llContent)
    }

    private fun getFinalPicturePath(): String {
        return saveBitmapWithTime(getFinalBitmap())
    }

    /**
     * The file name is based on milliseconds, so two taps within the same millisecond would write
     * to the same file.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): String {
        val path = File(externalCacheDir, "Share_${System.currentTimeMillis()}.jpg")
        FileIOUtils.writeFileFromBytesByStream(path.path, BitmapHelper.bitmapToByteArray(bitmap))
        return path.path
    }

    private fun saveToGallery(imageName: String, bitmap: Bitmap){
        lifecycleScope.launch {
            // Formats the time using the device's default time zone and locale.
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val currentDate = simpleDateFormat.format(Date())
            val displayName = "${currentDate}${imageName}.JPEG"
            // The bitmap is written to the album off the main thread. The toast is shown back on
            // the lifecycle scope's dispatcher, and only when a non-null Uri comes back. A null
            // result shows nothing.
            val uri = withContext(Dispatchers.IO){
                bitmap.saveToAlbum(applicationContext, displayName)
            }
            uri?.let {
                Toast.makeText(this@DataStatisticsShareActivity,R.string.saved,Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initViewModel(): BaseViewModel {
        // The view model is created through viewModels, so it is scoped to this activity and
        // survives configuration changes.
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }
}
