/*
 * Shows a year-report poster, renders its card view to a bitmap, and lets the user save the poster
 * or share it. onCreate calls initData, which collects poster data from the view model into the
 * posterInfo LiveData. The posterInfo observer fills the views, draws the QR code and wires the
 * share and save buttons. Each button records an event, then renders binding.cardView through the
 * view model. Sharing writes the bitmap as a JPEG to the external cache, while saving passes it to
 * saveToAlbum; saving and the "more" chooser are both gated by checkGalleryPermission.
 */
package com.melnevel.globalapp.features.yearreport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.FileIOUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityYearReportShareBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.saveToAlbum
import com.yc.statusbar.bar.StateAppBar
import com.zhy.base.fileprovider.FileProvider7
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class YearReportShareActivity : BaseTitleBarActivity<YearReportShareViewModel>() {
    private lateinit var binding: ActivityYearReportShareBinding

    companion object {
        private const val SOURCE = "source"

        @JvmStatic
        fun jump(yourActivity: Activity, sourceType: Int? = null) {
            val intent = Intent(yourActivity, YearReportShareActivity::class.java)
            intent.putExtra(SOURCE, sourceType as Serializable?)
            yourActivity.startActivity(intent)
        }
    }

    override fun initViewModel(): YearReportShareViewModel {
        val model: YearReportShareViewModel by viewModels()
        return model
    }

    /**
     * Runs method at once if READ_MEDIA_IMAGES is already granted. Otherwise, in the CN build, an
     * explanation dialog is shown first and the system request starts from its callback; in other
     * builds the request starts directly.
     */
    private fun checkGalleryPermission(method: () -> Unit) {
        val permissions = listOf(Manifest.permission.READ_MEDIA_IMAGES)
        if (XXPermissions.isGranted(this, permissions)) {
            // 已经授权
            method.invoke()
        } else {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc("存储权限说明：\n用户保存图片到相册。", this) {
                    doCheckPermission(permissions, method)
                }
            } else {
                doCheckPermission(permissions, method)
            }
        }
    }

    private fun doCheckPermission(
        permissionList: List<String>,
        method: () -> Unit,
    ) {
        XXPermissions.with(this)
            .permission(permissionList)
            .request(
                object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean,
                    ) {
                        // method runs only when every requested permission was granted; a partial
                        // grant leaves the action undone with no message.
                        if (all) {
                            method()
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean,
                    ) {
                        super.onDenied(permissions, never)
                        // When never is true, the denied list is passed to
                        // XXPermissions.startPermissionActivity, because the request dialog is not
                        // shown again in that state.
                        if (never) {
                            XXPermissions.startPermissionActivity(this@YearReportShareActivity, permissions)
                        }
                    }
                },
            )
    }

    private suspend fun getFinalBitmap(view: View): Bitmap {
        // A null bitmap from the view model throws here; every caller runs this inside
        // runCatching, so the throw ends in its onFailure branch.
        return viewModel.createBitmapFromView(this, view)!!
    }

    /**
     * Renders the card and writes it to the cache, returning the file path that the share paths
     * hand on.
     */
    private suspend fun getFinalPicturePath(view: View): String {
        val bitmap = getFinalBitmap(view)
        return saveBitmapWithTime(bitmap)
    }

    override fun isFinishOnDeviceTimeout(): Boolean = false
    override fun isFinishOnBluetoothError(): Boolean = false

    private fun initData() {
        viewModel.source = intent.getIntExtra(SOURCE, -1)
        lifecycleScope.launch {
            viewModel.getThe2023PosterInfo().collectLatest {
                viewModel.posterInfo.postValue(it)
            }
        }
    }

    /**
     * 保存图片
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): String {
        // The millisecond timestamp gives each render its own file name, so repeated shares do not
        // overwrite a file another app may still be reading.
        val file = File(externalCacheDir, "YearReport_${System.currentTimeMillis()}.jpg")
        // check turns a failed write into an IllegalStateException, which the calling runCatching
        // catches.
        check(FileIOUtils.writeFileFromBytesByStream(file.path, BitmapHelper.bitmapToByteArray(bitmap))) { "Unable to write ${file.path}" }
        return file.path
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires; the result is only logged.
     */
    private val myActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            LogUtils.e("Share result = ${result?.toString()}")
        }

    private fun shareToMore() {
        lifecycleScope.launch {
            // isRequesting is set true for the render and write, and it is reset in both the
            // success and the failure branch.
            viewModel.isRequesting.postValue(true)
            runCatching {
                // The file path is wrapped as a content URI so the target app can read the cached
                // image through a FileProvider.
                FileProvider7.getUriForFile(
                    this@YearReportShareActivity,
                    File(getFinalPicturePath(binding.cardView)),
                )
            }.onSuccess { url ->
                viewModel.isRequesting.postValue(false)
                LogUtils.d("onSuccess   url = $url")
                // checkPermission then
                checkGalleryPermission {
                    val shareIntent =
                        Intent()
                            .apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_STREAM, url)
                                type = "image/*"
                            }
                    myActivityLauncher.launch(Intent.createChooser(shareIntent, "Share to"))
                }
            }.onFailure {
                viewModel.isRequesting.postValue(false)
                LogUtils.d(" onFailure ${it.stackTraceToString()}")
                // Any failure in rendering, writing or building the URI ends in the same toast.
                getString(R.string.network_anomalies_please_try_again_later).toast()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs before setContentView; this is safe because binding is first used inside
        // the posterInfo observer, which runs on the main thread after onCreate.
        initData()
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(false, this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_year_report_share)
        binding.negativeButton.setOnClickListener { finish() }
        // The body reruns on each posterInfo change, re-applying the font and replacing every
        // click listener, so each listener always reads the latest binding state.
        viewModel.posterInfo.observe(this) {
            binding.reportMarkIcon.load(it?.medal)
            binding.tvMarket.typeface = Typeface.createFromAsset(assets, "year_report_2023.ttf")
            binding.tvMarket.text = it?.keyword
            binding.tvTitle.text = it?.title
            binding.tvDesc.text = it?.descr
            binding.ivRouteImg.load(it?.avatar)
            binding.tvNickName.text = it?.nickName
            binding.tvID.text = "ID:${it?.memberId}"
            // Prepare Qrcode img content
            lifecycleScope.launch {
                // A null link becomes an empty string; the QR size is 80dp converted to pixels for
                // the current screen.
                val bitmap = viewModel.createQRCode(it?.link.orEmpty(), BaseTools.dp2px(this@YearReportShareActivity, 80f))
                binding.reportQrIc.setImageBitmap(bitmap)
            }
            val tvAppTheme = binding.tvAppTheme
            val tvAppHope = binding.tvAppHope
            // Exactly one of the two share rows is visible: the CN row with the WeChat targets, or
            // the global row with only more and save.
            if (Util.isCN()) {
                binding.llCnShare.visibility = View.VISIBLE
                binding.llGlobalShare.visibility = View.GONE
            } else {
                binding.llCnShare.visibility = View.GONE
                binding.llGlobalShare.visibility = View.VISIBLE
            }
            binding.llMoments.setOnClickListener {
                // The two WeChat listeners differ only in the event code (11 or 12) and the second
                // argument passed to shareImageToWeChat (2 or 1); render or write errors are only
                // logged.
                YearReportAddEvent.instance.addEvent(11, viewModel.source, UserIdentity().userId.toString())
                lifecycleScope.launch {
                    runCatching {
                        getFinalPicturePath(binding.cardView)
                    }.onSuccess { finalPicturePath ->
                        ShareUtil.shareImageToWeChat(this@YearReportShareActivity, 2, "海报", "年度海报", finalPicturePath)
                    }.onFailure {
                        LogUtils.d("YearReportShareActivity 分享海报到朋友圈 ===== ${it.message}")
                    }
                }
            }
            binding.llWeChatFriends.setOnClickListener {
                YearReportAddEvent.instance.addEvent(12, viewModel.source, UserIdentity().userId.toString())
                lifecycleScope.launch {
                    runCatching {
                        getFinalPicturePath(binding.cardView)
                    }.onSuccess { s ->
                        ShareUtil.shareImageToWeChat(this@YearReportShareActivity, 1, "海报", "年度海报", s)
                    }.onFailure {
                        LogUtils.d("YearReportShareActivity 分享海报到朋友 ===== ${it.message}")
                    }
                }
            }
            binding.llMore.setOnClickListener {
                // llMore and llGlobalMore share event code 13 and the same chooser flow.
                YearReportAddEvent.instance.addEvent(13, viewModel.source, UserIdentity().userId.toString())
                shareToMore()
            }
            binding.llGlobalMore.setOnClickListener {
                YearReportAddEvent.instance.addEvent(13, viewModel.source, UserIdentity().userId.toString())
                shareToMore()
            }
            binding.llSave.setOnClickListener {
                YearReportAddEvent.instance.addEvent(10, viewModel.source, UserIdentity().userId.toString())
                // Permission is checked before rendering, so a denied request renders nothing.
                // llGlobalSave below repeats this flow with the same event code 10.
                checkGalleryPermission {
                    lifecycleScope.launch {
                        runCatching {
                            saveToGallery("melneVel_Year_Report_Image_${System.currentTimeMillis()}.jpg", getFinalBitmap(binding.cardView))
                        }.onFailure {
                            LogUtils.d("YearReportShareActivity 保存图片到本地 ===== ${it.message}")
                        }
                    }
                }
            }
            binding.llGlobalSave.setOnClickListener {
                YearReportAddEvent.instance.addEvent(10, viewModel.source, UserIdentity().userId.toString())
                checkGalleryPermission {
                    lifecycleScope.launch {
                        runCatching {
                            saveToGallery("melneVel_Year_Report_Image_${System.currentTimeMillis()}.jpg", getFinalBitmap(binding.cardView))
                        }.onFailure {
                            LogUtils.d("YearReportShareActivity 保存图片到本地 ===== ${it.message}")
                        }
                    }
                }
            }
        }

    }

    /**
     * Starts its own coroutine, so callers do not wait for the write. The stored name is a
     * 14-digit yyyyMMddHHmmss timestamp, then imageName, then ".JPEG". The callers pass names
     * ending in ".jpg", which gives names such as
     * <timestamp>melneVel_Year_Report_Image_<millis>.jpg.JPEG.
     */
    fun saveToGallery(
        imageName: String,
        bitmap: Bitmap,
    ) {
        lifecycleScope.launch {
            val name = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + imageName + ".JPEG"
            val uri =
                withContext(Dispatchers.IO) {
                    bitmap.saveToAlbum(
                        this@YearReportShareActivity,
                        name,
                    )
                }
            // A null uri means the album write did not succeed, and then no toast is shown.
            if (uri != null) {
                getString(R.string.saved).toast()
            }
        }
    }
}
