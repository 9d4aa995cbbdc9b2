/*
 * Shows a ride summary card with the map image, distance, moving time and speed, and lets the user
 * share it. On CN builds the card can be sent to WeChat moments or friends as a snapshot, or saved
 * to the gallery. On every build the "more" button shares a server-issued link through the system
 * chooser. jump packs the ride data into intent extras, and initData reads them back before the
 * layout is bound, so onCreate can fill the views. The "more" path renders a second, off-screen
 * layout into a bitmap, uploads it, and asks the server for a share URL built from that image URL
 * and the ride id.
 */
package com.melnevel.globalapp.share.activity

import android.Manifest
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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.core.mqtt.BusinessMessage
import com.melnevel.core.mqtt.BusinessMessageBus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.ActivityLinkShareBinding
import com.melnevel.globalapp.databinding.ShareActivityWatermarkImageBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.mqtt.MqttMessageHandler
import com.melnevel.globalapp.util.saveToAlbum

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinkShareActivity : BaseTitleBarActivity<BaseViewModel>() {

    /**
     * Returns the activity-scoped BaseViewModel; shareToMore uses its isRequesting flag to mark
     * the link request as running, and clears it on both success and failure.
     */
    override fun initViewModel(): BaseViewModel {
        return viewModels<BaseViewModel>().value
    }

    /**
     * This override and the next both return false, so neither a device timeout nor a Bluetooth
     * error is taken by the base class as a reason to close this share screen.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Extra keys written by jump and read by initData; both sides must use the same key and type
     * for each value.
     */
    companion object {
        private const val MAP_BITMAP_PATH = "MAP_BITMAP_PATH"
        private const val RIDE_ID = "ride_id"
        private const val DISTANCE_PARAM = "distance_param"
        private const val MOVING_TIME_PARAM = "moving_time_param"
        private const val SPEED_PARAM = "speed_param"
        private const val SHARE_URL_PARAM = "share_url_param"
        private const val SHARE_TITLE_PARAM = "share_title_param"
        private const val SHARE_CONTENT_PARAM = "share_content_param"
        private const val EXIST_WATERMARK_MAP = "exist_watermark_map"

        /**
         * rideId and mapImgBitmapPath are put only when non-null. initData reads a missing ride id
         * as 0 and turns 0 into null, so passing rideId = 0 arrives the same as passing null.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            rideId: Int? = null,
            mapImgBitmapPath: String? = null,
            distance: String,  // 骑行里程
            movingTime: String,  // 骑行时间
            speed: String,  // 速度
            shareUrl: String, // 分享链接
            shareTitle: String, // 分享标题
            shareContent: String, // 分享副标题
            isExistWatermarkMap: Boolean
        ) {
            val intent = Intent(yourActivity, LinkShareActivity::class.java).apply {
                rideId?.let {
                    putExtra(RIDE_ID, it)
                }
                mapImgBitmapPath?.let {
                    putExtra(MAP_BITMAP_PATH, it)
                }
                putExtra(DISTANCE_PARAM, distance)
                putExtra(MOVING_TIME_PARAM, movingTime)
                putExtra(SPEED_PARAM, speed)
                putExtra(SHARE_URL_PARAM, shareUrl)
                putExtra(SHARE_TITLE_PARAM, shareTitle)
                putExtra(SHARE_CONTENT_PARAM, shareContent)
                putExtra(EXIST_WATERMARK_MAP, isExistWatermarkMap)
            }
            yourActivity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityLinkShareBinding

    /**
     * Lazily inflated layout that is never attached to the window; only uploadWatermarkImageToOSS
     * uses it, to render the image that is uploaded. Its views are set before the switch to the IO
     * dispatcher, so it is only touched from the coroutine's main-thread part.
     */
    private val shareActivityWatermarkImageBinding: ShareActivityWatermarkImageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ShareActivityWatermarkImageBinding.inflate(layoutInflater).apply {
            // OEM 移除 logo标签
            if (Util.isOEM()) {
                ivLogo.visibility = View.GONE
            }
        }
    }

    /**
     * When true, uploadWatermarkImageToOSS skips rendering and uploading and returns null, so
     * getActivityShareUrl receives a null image URL.
     */
    private var isExistWatermarkMap = false // 是否存在现成的带水印图片

    /**
     * Null when the extra was absent or 0; shareToMore then sends 0 to the server.
     */
    private var rideId: Int? = null

    /**
     * Kept so that onDestroy can delete the source file once the screen is finishing.
     */
    private var mapImgBitmapPath: String? = null

    /**
     * Null when no path was passed; in that case the card keeps its layout image and no watermark
     * image is uploaded. When a path was given but cannot be decoded, this holds a blank 1x1
     * bitmap instead.
     */
    var mapBitmap: Bitmap? = null
    private var distance: String? = null  // 骑行里程
    private var movingTime: String? = null  // 骑行时间
    private var speed: String? = null  // 速度

    internal var shareUrl: String? = null

    internal var shareTitle = ""
    internal var shareContent = ""

    /**
     * initData must run before setContentView and the binding block, because those read mapBitmap,
     * the ride strings and the share fields it fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initData()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_link_share)

        // The collector runs in lifecycleScope, so it stops when the activity is destroyed. Every
        // message is marked read whether or not it was handled, so a ShareSportRecordMessage is
        // passed to MqttMessageHandler only if no earlier reader has already marked its id.
        if (Util.isCN()) {
            // 作为全局命令监听，初始化监听
            lifecycleScope.launch {
                BusinessMessageBus.messageFlow
                    .collect { message ->
                        LogUtils.d("GlobalMessageBus: message = $message")
                        if (!BusinessMessageBus.isMessageRead(message.id)) {
                            when (message) {
                                is BusinessMessage.ShareSportRecordMessage -> {
                                    MqttMessageHandler.handleMqttMessage(
                                        this@LinkShareActivity,
                                        lifecycleScope,
                                        message.topic,
                                        message.content
                                    )
                                }

                                else -> {}
                            }
                        }
                        BusinessMessageBus.markMessageAsRead(message.id)

                    }
            }
        }

        initTitle(
            binding.include,
            R.mipmap.icon_close_black,
            getString(R.string.link_sharing)
        )

        binding.apply {
            // OEM 移除 logo标签
            if (Util.isOEM()) {
                ivTopLogo.visibility = View.GONE
            }

            mapBitmap?.let {
                ivMap.setImageBitmap(mapBitmap)
            }
            // The three numeric values use the DIN-Medium font; their unit labels come from
            // lengthUnit() and speedUnit() on the base class.
            tvRideDistance.typeface = FontUtil.getTypeface(tvRideDistance.context, "DIN-Medium.otf")
            tvRideDistance.text = distance
            tvDistanceUnit.text = lengthUnit()

            tvRidingTime.typeface = FontUtil.getTypeface(tvRidingTime.context, "DIN-Medium.otf")
            tvRidingTime.text = movingTime

            tvSpeed.typeface = FontUtil.getTypeface(tvSpeed.context, "DIN-Medium.otf")
            tvSpeed.text = speed

            tvSpeedUnit.text = speedUnit()

            // CN builds show the WeChat, save and more row; other builds show only the global more
            // button.
            if (Util.isCN()) {
                llCnShare.visibility = View.VISIBLE
                llGlobalShare.visibility = View.GONE
            } else {
                llCnShare.visibility = View.GONE
                llGlobalShare.visibility = View.VISIBLE
            }

            // Each tap snapshots cardView into a new JPEG in the external cache and passes that
            // path. Scene 2 (moments) joins title and content into one title, "A | B", with an
            // empty description, while scene 1 below keeps them separate.
            llMoments.setOnClickListener {
                lifecycleScope.launch {
                    ShareUtil.shareWebToWeChat(
                        this@LinkShareActivity,
                        2, // 朋友圈
                        "$shareTitle | $shareContent",
                        "",
                        shareUrl = shareUrl,
                        imagePath = getFinalPicturePath(cardView)
                    )
                }
            }

            llWeChatFriends.setOnClickListener {
                lifecycleScope.launch {
                    ShareUtil.shareWebToWeChat(
                        this@LinkShareActivity,
                        1, // 好友
                        shareTitle,
                        shareContent,
                        shareUrl = shareUrl,
                        imagePath = getFinalPicturePath(cardView)
                    )
                }
            }

            llMore.setOnClickListener {
                shareToMore()
            }

            // saveToGallery later adds a yyyyMMddHHmmss prefix and a ".JPEG" suffix to this name,
            // so the stored file name ends in ".jpg.JPEG".
            llSave.setOnClickListener {
                checkGalleryPermission {
                    val pictureName = "Acme_Link_Image_" + System.currentTimeMillis() + ".jpg"
                    val finalBitmap = getFinalBitmap(cardView)
                    saveToGallery(pictureName, finalBitmap)
                }
            }

            llGlobalMore.setOnClickListener {
                shareToMore()
            }
        }
    }

    /**
     * The map file is deleted only when isFinishing is true. After a configuration change the file
     * is still there, so the recreated screen can decode it again in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            mapImgBitmapPath?.let { deleteOldBitmap(it) }
        }
    }

    /**
     * Only READ_MEDIA_IMAGES is checked; if the user refuses it, the action is dropped without any
     * message.
     */
    private fun checkGalleryPermission(method: () -> Unit) {
        val permissions = listOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )

        // The action runs at once if the permission is granted; otherwise it is asked for and the
        // action runs once it is granted.
        if (XXPermissions.isGranted(this, permissions)) {
            method.invoke()
        } else {
            XXPermissions.with(this).permission(permissions).request { _, allGranted -> if (allGranted) method.invoke() }
        }
    }

    /**
     * Registered in a field initializer, which runs during construction, before the activity is
     * started, as registerForActivityResult requires. The chooser result is only logged.
     */
    internal val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            //在此处接收返回值
            LogUtils.e("Share result = ${it?.toString()}")
        }

    /**
     * A failed upload makes uploadWatermarkImageToOSS return null instead of throwing, so the URL
     * request still goes ahead with a null image. Only exceptions from rendering or from the API
     * call reach onFailure and show the network toast.
     */
    private fun shareToMore() {
        lifecycleScope.launch {

            viewModel.isRequesting.postValue(true)
            runCatching {
                // 上传带水印长图，并获得链接
                val watermarkImageUrl = uploadWatermarkImageToOSS()

                // A null rideId is sent as 0.
                NewApiService.create().getActivityShareUrl(rideId ?: 0, watermarkImageUrl).data
            }.onSuccess { url ->
                viewModel.isRequesting.postValue(false)
                LogUtils.d("onSuccess   url = $url")
                // Only text is shared, so the chooser needs no gallery permission.
                var intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.type = "text/plain"
                intent = Intent.createChooser(intent, "Share to")
                myActivityLauncher.launch(intent)
            }.onFailure {
                viewModel.isRequesting.postValue(false)
                LogUtils.d(" onFailure ${it.stackTraceToString()}")
                toast(getString(R.string.network_anomalies_please_try_again_later))
            }
        }
    }

    /**
     * Returns null in four cases: a watermarked image already exists, there is no map bitmap, the
     * view cannot be rendered, or the upload fails. Otherwise it returns what
     * OssUtil.uploadFileToOSS returns.
     */
    private suspend fun uploadWatermarkImageToOSS(): String? {
        if (isExistWatermarkMap) {
            LogUtils.d("存在长方形带水印图片 不需要再次上传了")
            return null
        }
        if (mapBitmap == null) {
            return null
        }
        val screenWidth = ScreenUtils.getScreenWidth()

        // The map area gets the screen width and a 1.91:1 aspect ratio. For example, 1080 px wide
        // gives 1080 / 1.91 = 565.4, truncated to 565 px high.
        val shareIconImageHeight = (ScreenUtils.getScreenWidth() / 1.91).toInt()
        shareActivityWatermarkImageBinding.ivRoad.run {
            val layoutParams = this.layoutParams
            layoutParams.width = screenWidth
            layoutParams.height = shareIconImageHeight
            this.layoutParams = layoutParams
        }
        shareActivityWatermarkImageBinding.ivRoad.setImageBitmap(mapBitmap)

        shareActivityWatermarkImageBinding.tvRideDistance.run {
            text = distance
            typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
        }

        shareActivityWatermarkImageBinding.tvDistanceUnit.text = lengthUnit()

        shareActivityWatermarkImageBinding.tvRidingTime.run {
            text = movingTime
            typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
        }

        shareActivityWatermarkImageBinding.tvSpeed.run {
            text = speed
            typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
        }

        shareActivityWatermarkImageBinding.tvSpeedUnit.text = speedUnit()
        val viewBitmap = CommonUtils.viewToBitmap(shareActivityWatermarkImageBinding.root)
            ?: return null

        return withContext(Dispatchers.IO) {

            delay(1000)
            // The rendered image is written to a temporary file, which is deleted after the upload
            // whether the upload succeeded or failed.
            val file = CommonUtils.saveBitmapWithTime(viewBitmap, "shareActivityWatermarkImage")
            // The temporary file is deleted after the upload attempt; on failure null is returned.
            runCatching {
                OssUtil.uploadFileToOSS(file.path)
            }.onSuccess {
                LogUtils.d("uploadWatermarkImageToOSS  onSuccess->${it}")
                file.delete()
            }.onFailure {
                LogUtils.d("uploadWatermarkImageToOSS  onFailure->${it}")
                file.delete()
            }.getOrNull()
        }
    }

    private fun initData() {
        // getIntExtra falls back to 0 when the extra is missing, and 0 is stored as null.
        intent.getIntExtra(RIDE_ID, 0).let {
            rideId = if (it == 0) null else it
        }

        intent.getStringExtra(MAP_BITMAP_PATH).let { path ->
            mapImgBitmapPath = path

            if (path != null) {
                // decodeFile returns null for a missing or unreadable file. The 1x1 fallback keeps
                // mapBitmap non-null whenever a path was given, so the upload path then renders a
                // blank map.
                mapBitmap = BitmapFactory.decodeFile(path)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

                // The source file is deleted in onDestroy once the screen is finishing, so a
                // recreated screen can still decode it.
            }

        }

        distance = intent.getStringExtra(DISTANCE_PARAM)
        movingTime = intent.getStringExtra(MOVING_TIME_PARAM)
        speed = intent.getStringExtra(SPEED_PARAM)

        shareUrl = intent.getStringExtra(SHARE_URL_PARAM)
        shareTitle = intent.getStringExtra(SHARE_TITLE_PARAM) ?: ""
        shareContent = intent.getStringExtra(SHARE_CONTENT_PARAM) ?: ""

        isExistWatermarkMap = intent.getBooleanExtra(EXIST_WATERMARK_MAP, false)
    }

    /**
     * Deletes the path only if it is a regular file, and logs whether the delete succeeded.
     */
    private fun deleteOldBitmap(oldBitmapPath: String) {
        val lastBitmap = File(oldBitmapPath)
        if (lastBitmap.isFile && lastBitmap.exists()) {
            val isSuccess = lastBitmap.delete()
            Log.e("deleteOldBitmap", "isSuccess = $isSuccess")
        }
    }

    /**
     * For an ImageView that holds a BitmapDrawable, the drawable's own bitmap is returned, not a
     * new one. Any other view is drawn at its current size into a new ARGB_8888 bitmap, so it must
     * already be laid out: a zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    private fun createBitmapFromView(view: View): Bitmap {
        if (view is ImageView) {
            // Use the bitmap directly
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        view.clearFocus()
        return Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.ARGB_8888
        ).apply {
            val canvas = Canvas(this)
            view.draw(canvas)
            // Detaches the canvas so only the returned bitmap refers to the drawn pixels.
            canvas.setBitmap(null)
        }
    }

    internal fun getFinalPicturePath(view: View): String {
        return saveBitmapWithTime(getFinalBitmap(view))
    }

    internal fun getFinalBitmap(view: View): Bitmap {

        return createBitmapFromView(view)
    }

    /**
     * Each call writes a new file named by the current milliseconds into externalCacheDir. This
     * method does not delete it, so every WeChat share leaves one file in the cache.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): String {

        val file = File(externalCacheDir, "Share_${System.currentTimeMillis()}.jpg")

        FileIOUtils.writeFileFromBytesByStream(
            file.path,
            BitmapHelper.bitmapToByteArray(bitmap)
        )
        return file.path
    }

    /**
     * 保存至相册
     * @param imageName 文件名
     * @param bitmap 将要保存的图片
     */
    fun saveToGallery(imageName: String, bitmap: Bitmap) {
        // The file is written on the IO dispatcher. If saveToAlbum returns a null Uri, nothing is
        // shown to the user; a non-null Uri shows the "saved" toast.
        lifecycleScope.launch {
            // 获取时间
            val nameBuilder = StringBuilder()
            val date = Date()
            // Uses the default locale. The date is put before imageName, for example a
            // yyyyMMddHHmmss value followed by the name from llSave and then ".JPEG".
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val timestamp = simpleDateFormat.format(date)
            nameBuilder.append(timestamp).append(imageName).append(".JPEG")
            val photoName = nameBuilder.toString()
            val uri = withContext(Dispatchers.IO) {
                // 保存
                bitmap.saveToAlbum(this@LinkShareActivity, photoName)
            }

            // 更新
            uri?.let {
                toast(getString(R.string.saved))
            }
        }
    }
}
