/*
 * Hosts a sharing screen for an online sports activity: it reads the activity data and location
 * from its intent, places a photo-watermark fragment in the container, and acts as that fragment's
 * OnShareActivityListener. The fragment reports the chosen picture or custom mode through the mode
 * setters, and most save and share callbacks log an analytics event chosen by tab and mode before
 * acting. Pictures are captured by drawing the given view into a bitmap, then either saved to the
 * album or written to a cache file and handed to WeChat or the system chooser. Activity files are
 * shared from the download folder, downloaded first through the view model, or written to a
 * location returned in onActivityResult. After the chooser closes, the server decides whether a
 * review dialog appears.
 */
package com.melnevel.globalapp.features.onlinesports.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileIOUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.OnlineShareActivityBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import com.melnevel.globalapp.features.onlinesports.bean.OnlineShareBean
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.melnevel.globalapp.util.downfile.MyFileUtil
import com.melnevel.globalapp.util.saveToAlbum
import com.yc.statusbar.bar.StateAppBar
import com.zhy.base.fileprovider.FileProvider7
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享页面
 */
class OnlineShareActivity : BaseActivity<OnlineShareViewModel>(), OnShareActivityListener {
    private val fragmentArray: List<Fragment> = ArrayList()
    /**
     * Last mode reported by onSharePictureModeChange; with lastTabPosition 0 it picks the event
     * code logged on save and share, and only modes 0, 1, 16 and 17 map to an event.
     */
    private var pictureShareMode = 0
    /**
     * Last mode reported by onSharCustomModeChange; with lastTabPosition 1, modes 0 to 2 map to an
     * event.
     */
    private var customShareMode = 0
    private var fileShareMode = 0
    private var currLocation: Location? = null
    /**
     * Selects which mode table the event logging reads: 0 uses pictureShareMode and 1 uses
     * customShareMode, while 2 makes the WeChat and Moments callbacks share the image alone.
     */
    private var lastTabPosition = 0
    private lateinit var binding: OnlineShareActivityBinding
    /**
     * Filled in onCreate from the intent and passed on to the fragment.
     */
    private var sportsBaseBean: OnlineShareBean? = null


    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The callback runs for any chooser result, asks the server whether to
     * prompt in the Share scene, and shows the review dialog only when the answer's data is
     * exactly true. Any thrown exception is printed and nothing is shown.
     */
    private val myActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        LogUtils.e("Share result = $it")
        lifecycleScope.launch {
            try {
                val service = NewApiService.create()
                val getIsPraiseInfo =
                    service.getIsPraiseInfo(RecordScene.Share.ordinal)
                if (getIsPraiseInfo.data == true) {
                    // Dialog creation and showing are kept on the main thread.
                    withContext(Dispatchers.Main) {
                        val newInstance = IGSReviewBottomDialog.newInstance()
                        newInstance.listener = (object : IGSReviewBottomDialog.Listener {
                            override fun onLaunchReviewFlow() {
                                val manager =
                                    ReviewManagerFactory.create(this@OnlineShareActivity)
                                val offerFeedbackActivity = this@OnlineShareActivity
                                // The review flow can only be launched with the ReviewInfo this
                                // request returns, so it is fetched first.
                                val requestReviewFlow = manager.requestReviewFlow()
                                requestReviewFlow.addOnCompleteListener { result ->
                                    if (result.isSuccessful) {
                                        // We can get the ReviewInfo object
                                        val reviewInfo = result.result
                                        LogUtils.e("launchReviewFlow complete1 = $reviewInfo")
                                        val flow = manager.launchReviewFlow(offerFeedbackActivity, reviewInfo)
                                        flow.addOnCompleteListener {
                                            // The flow has finished. The API does not indicate whether the user
                                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                                            // matter the result, we continue our app flow.
                                            LogUtils.e("launchReviewFlow complete2")
                                            //同步操作
                                            lifecycleScope.launch {
                                                try {
                                                    val service = NewApiService.create()
                                                    // Operation type 1 is recorded for the Share scene
                                                    // once the review flow ends, whatever its outcome; a
                                                    // failure here is only printed.
                                                    service.recordUserOperation(
                                                        AddMemberOperationRequestBean(
                                                            1,
                                                            RecordScene.Share.ordinal
                                                        )
                                                    )
                                                } catch (e: java.lang.Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    } else {
                                        // There was some problem, log or handle the error code.
                                        LogUtils.e("launchReviewFlow error = ${result.exception?.toString()}")
                                    }
                                }
                            }

                            // Called by the dialog with an operation type. Type 11 first opens the
                            // feedback screen, then every type, 11 included, is recorded for the
                            // Share scene; errors are logged and not rethrown.
                            override fun onRecordUserOperation(operationType: Int) {
                                lifecycleScope.launch {
                                    try {
                                        if (operationType == 11) {
                                            UserFeedbackActivity.start(
                                                this@OnlineShareActivity,
                                                null,
                                                null,
                                                99
                                            )
                                        }
                                        val service = NewApiService.create()
                                        service.recordUserOperation(
                                            AddMemberOperationRequestBean(
                                                operationType,
                                                RecordScene.Share.ordinal
                                            )
                                        )
                                    } catch (e: Exception) {
                                        LogUtils.e("recordUserOperation error = $e")
                                    }
                                }
                            }

                        })

                        newInstance.show(supportFragmentManager, "")
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 分享文件 先检查是否存在 再决定要不要去下载
     */
    override fun onShareFile(fileName: String) {
        // The file sits in the download folder under its own name. For example, run.gpx becomes
        // <download dir>/run.gpx, so a file fetched once is reused on later calls.
        val filePathName =
            MyFileUtil.getIgpDownloadDir().absolutePath + File.separator.toString() + fileName
        // Checked in order with contains, so only the first match logs. A name such as fitness.gpx
        // logs the fit event, and a name matching none of the three logs nothing.
        when {
            fileName.contains("fit") -> {
                SportDetailAnalysis.logSportEvent(53)
            }
            fileName.contains("gpx") -> {
                SportDetailAnalysis.logSportEvent(55)
            }
            fileName.contains("tcx") -> {
                SportDetailAnalysis.logSportEvent(57)
            }
        }
        if (File(filePathName).exists()) {
            LogUtils.d("------文件存在 直接分享")
            ShareUtil.shareFile(this, filePathName)
        } else {
            LogUtils.d("------先下载 再分享")
            // A missing file is generated on the server for the view model's fileType. Each
            // emission of the returned LiveData writes and shares the bytes again.
            viewModel.requestGenerateActivityFile(viewModel.fileType)
                .observe(this) {
                    // The write runs on a plain thread to keep disk work off the main thread, and
                    // the outcome is handled back on the UI thread.
                    thread {
                        val isWrite = FileIOUtils.writeFileFromBytesByStream(filePathName, it)
                        runOnUiThread {
                            // Reset before either outcome, so both the success and the failure
                            // path clear the request flag.
                            viewModel.isRequesting.postValue(false)
                            if (isWrite) {
                                ShareUtil.shareFile(this, filePathName)
                            } else {
                                showErrorDialog(R.string.fail)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Names the image with a 14-digit local timestamp, then imageName, then the .JPEG suffix; for
     * example, imageName run gives <yyyyMMddHHmmss>run.JPEG. The album write runs on the IO
     * dispatcher. A toast confirms only a non-null uri, and a failed save shows nothing.
     */
    fun saveToGallery(imageName: String, bitmap: Bitmap) {
        lifecycleScope.launch {
            val displayName =
                "${SimpleDateFormat("yyyyMMddHHmmss").format(Date())}${imageName}.JPEG" // Combining timestamps and custom names
            val uri = withContext(Dispatchers.IO) {
                bitmap.saveToAlbum(this@OnlineShareActivity, displayName)
            }
            if (uri != null) {
                toast(getString(R.string.saved))
            }
        }
    }

    /**
     * 保存图片到相册
     */
    override fun onSavePicture(imageName: String, view: View) {
        // Picks the event by tab, then by mode. Tab 0 logs one event for picture modes 0, 1, 16 or
        // 17, and tab 1 logs one for custom modes 0 to 2. Any other tab or mode logs nothing
        // before the save.
        when (lastTabPosition) {
            0 -> {
                when (pictureShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(12)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(18)
                    }
                    16 -> {
                        SportDetailAnalysis.logSportEvent(15)
                    }
                    17 -> {
                        SportDetailAnalysis.logSportEvent(21)
                    }
                }
            }
            1 -> {
                when (customShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(24)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(27)
                    }
                    2 -> {
                        SportDetailAnalysis.logSportEvent(30)
                    }
                }
            }
        }
        // Writing to the album needs no permission, so the picture is saved at once.
        saveToGallery(imageName, getFinalBitmap(view = view))
    }

    /**
     * 分享到微信
     */
    override fun onShareToWeChat(view: View) {
        // On tab 2 only the picture goes to WeChat. On other tabs, ShareUtil.share gets title,
        // text, a fixed logo address and the picture path. The target argument is 1 here and 2 in
        // onShareToMoments, and unlike the other callbacks this one logs no event.
        if (lastTabPosition == 2) {
            ShareUtil.shareImageToWeChat(
                this,
                1,
                getString(R.string.share),
                getString(R.string.activity1),
                getFinalPicturePath(view = view)
            )
        } else {
            var url =
                "https://qw20191008.oss-accelerate.aliyuncs.com/Images/common/logo-red.jpg"
            ShareUtil.share(
                this,
                1,
                getString(R.string.share),
                getString(R.string.activity1),
                url,
                null,
                getFinalPicturePath(view = view),
            )
        }

    }

    /**
     * 分享朋友圈
     */
    override fun onShareToMoments(view: View) {
        // Same tab and mode table as onSavePicture, with each pair mapped to its own Moments
        // event.
        when (lastTabPosition) {
            0 -> {
                when (pictureShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(13)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(19)
                    }
                    16 -> {
                        SportDetailAnalysis.logSportEvent(16)
                    }
                    17 -> {
                        SportDetailAnalysis.logSportEvent(22)
                    }
                }
            }
            1 -> {
                when (customShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(25)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(28)
                    }
                    2 -> {
                        SportDetailAnalysis.logSportEvent(31)
                    }
                }
            }
        }
        LogUtils.d("lastTabPosition = ${lastTabPosition}")
        if (lastTabPosition == 2) {
            ShareUtil.shareImageToWeChat(
                this,
                2,
                getString(R.string.share),
                getString(R.string.activity1),
                getFinalPicturePath(view = view)
            )
        } else {
            val url =
                "https://qw20191008.oss-accelerate.aliyuncs.com/Images/common/logo-red.jpg"
            ShareUtil.share(
                this,
                2,
                getString(R.string.share),
                getString(R.string.activity1),
                url,
                null,
                getFinalPicturePath(view = view)
            )
        }
    }


    /**
     * A ViewModelProvider scoped to this activity returns the same instance after a configuration
     * change.
     */
    override fun initViewModel(): OnlineShareViewModel {
        return ViewModelProvider(this).get(OnlineShareViewModel::class.java)
    }


    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Handles only request code 1 with RESULT_OK. That is the code the file-save flow must
        // pass to MyFileUtil.createFile for its result to be written here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            resultData?.data?.let { uri ->
                LogUtils.d("onActivityResult-------  " + Gson().toJson(uri))
                // The stream is opened now, before the file bytes arrive, and use closes it after
                // the first write, so it serves a single emission.
                val outputStream = resultData.data?.let {
                    contentResolver
                        .openOutputStream(
                            it
                        )
                } as FileOutputStream?
                viewModel.requestGenerateActivityFile(viewModel.fileType).observe(this) {
                    // runCatching turns any write or stream error into false, which leads to the
                    // fail dialog instead of the saved toast.
                    val written = runCatching { outputStream?.use { stream -> stream.write(it) } }.isSuccess
                    viewModel.isRequesting.postValue(false)
                    if (written) toast(getString(R.string.saved)) else showErrorDialog(R.string.fail)
                }
            }

        }
    }


    override fun onCallSystemShareIntent(view: View) {
        // The same tab and mode table again, with its own system-share events.
        when (lastTabPosition) {
            0 -> {
                when (pictureShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(14)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(20)
                    }
                    16 -> {
                        SportDetailAnalysis.logSportEvent(17)
                    }
                    17 -> {
                        SportDetailAnalysis.logSportEvent(23)
                    }
                }
            }
            1 -> {
                when (customShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(26)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(29)
                    }
                    2 -> {
                        SportDetailAnalysis.logSportEvent(32)
                    }
                }
            }
        }
        // Same permission gate as saving, but a missing READ_MEDIA_IMAGES is asked for; if it is
        // refused, the chooser never opens.
        checkGalleryPermission(request = true) {
            // Each call writes a new cache file and wraps it with FileProvider7 into a uri for the
            // share intent.
            var uri = FileProvider7.getUriForFile(this, File(getFinalPicturePath(view)))
            var shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.type = "image/*"
            // 创建 ACTION_CHOOSER Intent
            val chooserIntent = Intent.createChooser(shareIntent, "Share to")
            // Launched through myActivityLauncher, so closing the chooser triggers the review
            // check.
            myActivityLauncher.launch(chooserIntent)
        }
    }

    /**
     * Stores the mode only; it takes effect on the next save or share event.
     */
    override fun onSharePictureModeChange(mode: Int) {
        pictureShareMode = mode
    }

    override fun onSharCustomModeChange(mode: Int) {
        customShareMode = mode
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * createFile starts the save flow, whose result comes back in onActivityResult with this
     * requestCode. Events use the same contains order as onShareFile.
     */
    override fun onSaveActivityFile(fileName: String, requestCode: Int) {
        MyFileUtil.createFile(fileName, this, requestCode)
        when {
            fileName.contains("fit") -> {
                SportDetailAnalysis.logSportEvent(53)
            }
            fileName.contains("gpx") -> {
                SportDetailAnalysis.logSportEvent(55)
            }
            fileName.contains("tcx") -> {
                SportDetailAnalysis.logSportEvent(57)
            }
        }
    }

    override fun onSharFileModeChange(mode: Int) {
        fileShareMode = mode
    }

    /**
     * Deletes only an existing regular file, and the result is just logged.
     */
    private fun deleteOldBitmap(filePath: String) {
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            val isSuccess = file.delete()
            Log.e("deleteOldBitmap", "isSuccess = $isSuccess")
        }
    }

    /**
     * Each call captures the view again and writes a new Share_ file, so two calls give two files.
     */
    private fun getFinalPicturePath(view: View): String {
        val shotBitmap = getFinalBitmap(view)
        return saveBitmapWithTime(shotBitmap)
    }


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.online_share_activity)
        // The bean extra must hold an OnlineShareBean, as jump supplies, or the non-null cast
        // throws. The location may be null.
        intent?.let { bundle ->
            sportsBaseBean =
                bundle.getSerializableExtra(SHARE_ONLINE_BEAN) as OnlineShareBean
            currLocation =
                bundle.getSerializableExtra(SHARE_ONLINE_LOCATION) as Location?
        }
        //状态栏
        StateAppBar.setStatusBarLightMode(this, Color.WHITE)
        // A missing icon path falls back to an empty string.
        val mediaCutAlphaFragment = OnlineWaterPhotoFragment.newInstance(
            intent?.getStringExtra(SHARE_IC_PATH) ?: "",
            sportsBaseBean, currLocation
        )
        supportFragmentManager.beginTransaction().add(binding.container.id, mediaCutAlphaFragment)
            .show(mediaCutAlphaFragment)
            .commit()
    }

    /**
     * The name is Share_ plus the current millisecond count and .jpg, placed in the app's external
     * cache. The path is returned whether or not the write succeeded.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): String {
        val name = "Share_" + System.currentTimeMillis() + ".jpg"
        var file = File(getExternalCacheDir(), name)
        FileIOUtils.writeFileFromBytesByStream(file.path, BitmapHelper.bitmapToByteArray(bitmap))
        return file.path
    }

    /**
     * Runs method at once if READ_MEDIA_IMAGES is granted. Otherwise, with request true it asks
     * and runs method only when all are granted; with the default false it does nothing.
     */
    private fun checkGalleryPermission(request: Boolean = false, method: () -> Unit) {
        val needPermission = listOf("android.permission.READ_MEDIA_IMAGES")
        if (XXPermissions.isGranted(this, needPermission)) {
            method()
        } else if (request) {
            XXPermissions.with(this).permission(needPermission).request { _, allGranted -> if (allGranted) method() }
        }
    }

    /**
     * An ImageView holding a BitmapDrawable returns that drawable's own bitmap, at its own size,
     * rather than a capture of the view. Any other view is drawn at its current size, so it must
     * already be laid out; a zero width or height makes createBitmap throw.
     */
    private fun createBitmapFromView(view: View): Bitmap {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }

        // Focus is cleared so the view is drawn without its focused state.
        view.clearFocus()
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the canvas from the bitmap once drawing is done.
        canvas.setBitmap(null)
        return bitmap
    }

    private fun getFinalBitmap(view: View): Bitmap {
        return createBitmapFromView(view)
    }


    companion object {
        private const val SHARE_ONLINE_BEAN = "SHARE_ONLINE_BEAN"
        private const val SHARE_ONLINE_LOCATION = "SHARE_ONLINE_LOCATION"
        private const val SHARE_IC_PATH = "SHARE_IC_PATH"

        /**
         * Puts the icon path, bean and location under the keys onCreate reads. The bean and
         * location go in as Serializable extras, matching the getSerializableExtra reads.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            shareIcPath: String,
            bean: OnlineShareBean,
            currLocation: Location?,
        ) {
            val intent = Intent(yourActivity, OnlineShareActivity::class.java)
            intent.putExtra(SHARE_IC_PATH, shareIcPath)
            intent.putExtra(SHARE_ONLINE_BEAN, bean)
            intent.putExtra(SHARE_ONLINE_LOCATION, currLocation)
            yourActivity.startActivity(intent)
        }
    }
}
