/*
 * Builds a shareable card for a ride on a segment and lets the user send it to chat apps, the
 * system share sheet or the photo gallery. Launch data arrives through intent extras set by jump.
 * initData stores the badge flags, avatar and name, then starts a flow whose results are posted to
 * the view model's segmentBrieBean. The observer registered in onCreate fills the card from that
 * bean. Every share or save button renders binding.cardView into a fresh bitmap at the moment of
 * the tap. Sharing passes on a JPEG written to the external cache directory, while saving hands
 * the bitmap to the album helper on the IO dispatcher.
 */
package com.melnevel.globalapp.segment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.FileIOUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivitySegmentRankShareBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.saveToAlbum
import com.zhy.base.fileprovider.FileProvider7
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SegmentRankShareActivity : BaseTitleBarActivity<SegmentRankShareViewModel>() {

    /**
     * Assigned in onCreate by setContentView; the click listeners and the segmentBrieBean observer
     * all read it, so nothing that touches binding may run before that call.
     */
    private lateinit var binding : ActivitySegmentRankShareBinding

    var mapBitmap : Bitmap? = null


    /**
     * Runs the action when the permission is granted; otherwise asks for it first and runs the
     * action once it is granted.
     */
    private fun checkGalleryPermission(method: () -> Unit) {
        val permissions = listOf(Manifest.permission.READ_MEDIA_IMAGES)
        if (XXPermissions.isGranted(this, permissions)) {
            method()
        } else {
            // The action runs only when every requested permission is granted; a denial leaves it
            // unrun and shows no message.
            XXPermissions.with(this).permission(permissions).request { _, allGranted -> if (allGranted) method() }
        }
    }

    /**
     * An ImageView that already holds a BitmapDrawable yields that drawable's own bitmap. Any
     * other view is drawn into a new RGB_565 bitmap of its current size, which has no alpha
     * channel. The view must therefore already be laid out, because a zero width or height makes
     * createBitmap throw.
     */
    private fun createBitmapFromView(view: View) : Bitmap {
        return when (view) {
            is ImageView -> {
                val drawable = view.drawable
                if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    view.clearFocus()
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    // Detaching the bitmap ends the canvas's hold on it before the bitmap is
                    // returned to the caller.
                    canvas.setBitmap(null)
                    bitmap
                }
            }
            else -> {
                view.clearFocus()
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                canvas.setBitmap(null)
                bitmap
            }
        }
    }

    private fun getFinalBitmap(view: View) : Bitmap {
        return createBitmapFromView(view)
    }


    /**
     * Each call renders the card again and writes a new file, so two taps produce two separate
     * cache files.
     */
    private fun getFinalPicturePath(view: View) : String = saveBitmapWithTime(getFinalBitmap(view))

    /**
     * Set once from intent extras in initData and read later by the segmentBrieBean observer.
     */
    private var isKing = false
    private var isQueen = false
    private var isPr = false
    private var userImg = ""
    private var name = ""


    /**
     * Runs before the layout is inflated, so the name and badge fields are filled before anything
     * reads them. A missing segment id becomes an empty string and a missing ride id becomes 0.
     * The flow is collected in lifecycleScope and is cancelled when the activity is destroyed.
     * isRequesting goes true on start and false on completion, including completion through
     * cancellation. Each emitted bean is posted to segmentBrieBean; the observer registered
     * afterwards still receives it, because LiveData delivers the latest value once an observer is
     * active.
     */
    private fun initData() {
        val segmentId = intent.getStringExtra(SEGMENT_ID) ?: ""
        val rideId = intent.getIntExtra(RIDE_ID, 0)
        this.isKing = intent.getBooleanExtra(IS_KING, false)
         isQueen = intent.getBooleanExtra(IS_QUEEN, false)
         isPr = intent.getBooleanExtra(IS_PR, false)
        userImg = intent.getStringExtra(USER_IMG) ?: ""
        name = intent.getStringExtra(NAME) ?: ""
        lifecycleScope.launch {
            viewModel.getSegmentBriefData(segmentId,rideId)
                .onStart {
                    viewModel.isRequesting.postValue(true)
                }
                .onCompletion {
                    viewModel.isRequesting.postValue(false)
                }.collectLatest {
                    viewModel.segmentBrieBean.postValue(it)
                }
        }
    }


    /**
     * Names the file Share_ plus the current millisecond count in the external cache directory;
     * the bytes come from BitmapHelper, and the returned path is what the share calls hand on.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): String {
        val name = "Share_${System.currentTimeMillis()}.jpg"
        val outFile = File(externalCacheDir, name)
        val imagePath = outFile.path
        FileIOUtils.writeFileFromBytesByStream(
            imagePath,
            BitmapHelper.bitmapToByteArray(bitmap)
        )
        return imagePath
    }

    /**
     * The viewModels delegate returns an instance scoped to this activity, so it survives
     * configuration changes.
     */
    override fun initViewModel(): SegmentRankShareViewModel  = viewModels<SegmentRankShareViewModel>().value

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_segment_rank_share)
        initTitle(
            binding.include,
            titleStr = getString(R.string.stage_score_share)
        )
        binding.tvAppTitle.text = name
        binding.tvAppTheme.text = getString(R.string.share_app_name)
        binding.tvAppHope.text = getString(R.string.igp_slogan)
        // Exactly one of the two button rows is shown, chosen by Util.isCN(); both rows wire their
        // more and save buttons to the same handlers below.
        if (Util.isCN()) {
            binding.llCnShare.visibility = View.VISIBLE
            binding.llGlobalShare.visibility = View.GONE
        } else {
            binding.llCnShare.visibility = View.GONE
            binding.llGlobalShare.visibility = View.VISIBLE

        }
        // The Moments and friends buttons differ only in the integer passed to shareImageToWeChat;
        // both render and write the card when tapped.
        binding.llMoments.setOnClickListener {
            lifecycleScope.launch {
                ShareUtil.shareImageToWeChat(
                    this@SegmentRankShareActivity,
                    2,
                    getString(R.string.share), getString(R.string.stage_score_share),
                    getFinalPicturePath(binding.cardView),
                )
            }
        }
        binding.llWeChatFriends.setOnClickListener {
            lifecycleScope.launch {
                ShareUtil.shareImageToWeChat(
                    this@SegmentRankShareActivity,
                    1,
                    getString(R.string.share), getString(R.string.stage_score_share),
                    getFinalPicturePath(binding.cardView),
                )
            }
        }
        // 更多中国区
        binding.llMore.setOnClickListener {
            shareToMore()
            // 系统的分享
        }
        // 更多国际
        binding.llGlobalMore.setOnClickListener {
            shareToMore()
        }
        // 保存国内
        binding.llSave.setOnClickListener {
            // The bitmap is captured only after the permission is granted, so the card is read in
            // its state at that moment.
            checkGalleryPermission {
                saveToGallery(
                    "melneVel_Segment_Person_Image_${System.currentTimeMillis()}.jpg", getFinalBitmap(binding.cardView))
            }
        }

        // 保存海外
        binding.llGlobalSave.setOnClickListener {
            checkGalleryPermission {
                saveToGallery(
                    "melneVel_Segment_Person_Image_${System.currentTimeMillis()}.jpg", getFinalBitmap(binding.cardView))
            }
        }
        // Runs for each bean posted by initData and redraws the whole card from it, together with
        // the avatar and badge fields taken from the intent.
        viewModel.segmentBrieBean.observe(this){

            LogUtils.d(" get segment brief bean ${it.deviceInfo}")
            binding.ivRouteImg.load(
                StringUtil.spliceAvatarUrl(Constants.API_HOST,userImg),
            ) {
                // Hardware bitmaps cannot be drawn onto a software Canvas; disabling them lets
                // createBitmapFromView capture the avatar along with the rest of the card.
                allowHardware(false)
                transformations(CircleCropTransformation())
            }
            // Falls back to the app name when the bean has no device info or the device has no
            // name.
            binding.tvDevice.text = it.deviceInfo?.deviceName ?: Constants.APP_NAME
            binding.tvTitle.text = it.title
            binding.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(it.showDistance,mUnitTypeLength)
            binding.tvDistanceUnit.text =
                ValueUnitConverter.getUnitDistanceKm(0.0,mUnitTypeLength) // 距离单位根据单位设定变化
            binding.tvTime.text = DigitalDisplayUtil.deleteString(DigitalDisplayUtil.secondToTime(it.rideTotalTime),"00:")
            val avgSpeedKmH = it.rideAvgSpeed
            // A null speed hides the block with INVISIBLE rather than GONE, so it keeps its space
            // and the neighbouring values do not shift.
            if (avgSpeedKmH == null) {
                binding.llSpeed.visibility = View.INVISIBLE
            } else {
                binding.llSpeed.visibility = View.VISIBLE
                binding.tvSpeed.text = String.format(
                    Locale.ENGLISH, "%.1f",
                    ValueUnitConverter.getHorizontalSpeed(avgSpeedKmH * 3.6f, mUnitTypeLength)
                )
                binding.tvSpeedUnit.text =
                    ValueUnitConverter.getUnitHorizontalSpeed(avgSpeedKmH * 3.6f, mUnitTypeLength)
            }
            // Same INVISIBLE handling as the speed block, so the layout keeps its shape when power
            // is absent.
            if (it.rideAvgPower == null) {
                binding.llAvgPower.visibility = View.INVISIBLE
            } else {
                binding.llAvgPower.visibility = View.VISIBLE
                binding.tvAvgPower.text = it.rideAvgPower.toString()
            }
            // king
            val displayText: String
            val iconResId : Int
            // Checked in order king, queen, record, so king wins when several flags are set. With
            // none set, the text is empty and resource 0 leaves the icon blank.
            if (isKing) {
                displayText = getString(R.string.crown_belongs_to_you)
                iconResId = R.mipmap.segment_icon_king

            } else if (isQueen) {
                displayText = getString(R.string.queen_belongs_to_you)
                iconResId = R.mipmap.segment_icon_queen
            } else if (isPr) {
                displayText = getString(R.string.broke_new_record)
                iconResId = R.mipmap.segment_icon_pr
            } else {

                displayText = ""
                iconResId = 0
            }
            binding.tvKing.text = displayText
            binding.ivKingIcon.setImageResource(iconResId)
            // Shows the same shortened ride time as tvTime.
            binding.tvComplete.text = DigitalDisplayUtil.deleteString(DigitalDisplayUtil.secondToTime(it.rideTotalTime),"00:")
            binding.tvDate.text = DigitalDisplayUtil.getSegmentDisplayTime(it.rideStartTime)

        }
    }
    /**
     * Sets the busy flag while the card is rendered, written to the cache and wrapped in a
     * FileProvider content URI. An exception from any of those steps, not only from the provider,
     * lands in onFailure, which clears the flag, logs the stack trace and shows the network error
     * toast. On success, an ACTION_SEND chooser with the image as EXTRA_STREAM is started through
     * myActivityLauncher.
     */
    private fun shareToMore() {
        lifecycleScope.launch {
            viewModel.isRequesting.postValue(true)
            runCatching {
                FileProvider7.getUriForFile(this@SegmentRankShareActivity,
                    File(getFinalPicturePath(binding.cardView))
                )
            }.onSuccess {
                viewModel.isRequesting.postValue(false)
                LogUtils.d("onSuccess   url = $it")
                // Sharing through the file provider needs no gallery permission.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, it)
                intent.type = "image/*" // 例如"image/*" 表示分享图片 设置分享内容的类型
                myActivityLauncher.launch(
                    Intent.createChooser(intent, "Share to")
                )

            }.onFailure {
                viewModel.isRequesting.postValue(false)
                LogUtils.d(" onFailure ${it.stackTraceToString()}")

                toast(
                    getString(R.string.network_anomalies_please_try_again_later),
                )
            }
        }
    }

    fun saveToGallery(imageName: String,bitmap: Bitmap) {
        lifecycleScope.launch {
            // The album name is a 14-digit yyyyMMddHHmmss stamp, then imageName, then .JPEG.
            val name = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + imageName + ".JPEG"
            val saveUrl = withContext(Dispatchers.IO) {
                bitmap.saveToAlbum(this@SegmentRankShareActivity, name)
            }
            // The write runs on the IO dispatcher. The toast appears only when saveToAlbum returns
            // a non-null result; a null result shows nothing.
            if (saveUrl != null) {
                toast(getString(R.string.saved))
            }
        }
    }
    companion object{
        private const val SEGMENT_ID = "segment_id"

        private const val IS_KING = "is_king"
        private const val IS_QUEEN = "is_queen"
        private const val IS_PR = "is_pr"
        private const val USER_IMG = "user_img"
        private const val NAME = "name"
        private const val RIDE_ID = "ride_id"



        @JvmStatic
        fun jump(
            yourActivity: Activity,segmentId : String?,rideId : Int?, isKing: Boolean? = null, isQueen: Boolean? = null,
            isPr: Boolean? = null,
            userImg : String? =null,
            name : String? = null
        ) {
            // Stores each argument under the private keys that initData reads, so callers need no
            // key names. A null segment id, avatar or name reads back as an empty string, null
            // flags read back as false, and a null ride id reads back as 0.
            val intent = Intent(yourActivity, SegmentRankShareActivity::class.java)
            intent.putExtra(SEGMENT_ID,segmentId)
            intent.putExtra(RIDE_ID,rideId)
            intent.putExtra(IS_KING, isKing)
            intent.putExtra(IS_QUEEN, isQueen)
            intent.putExtra(IS_PR, isPr)
            intent.putExtra(USER_IMG, userImg)
            intent.putExtra(NAME, name)
            yourActivity.startActivity(intent)
        }
    }


    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * activity result API requires; the share result is only logged.
     */
    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        LogUtils.e("Share result = ${it?.toString()}")
    }


}
