/*
 * Shows a sharing screen for one recorded activity. It receives a serializable SportsBaseBean and
 * paths to pre-rendered images through the Intent that jump builds, decodes those images, and
 * offers up to three tabs, each backed by a fragment. Fragments report user actions through the
 * OnShareActivityListener methods. These snapshot the given view into a bitmap or cache file and
 * hand it to ShareUtil, the system chooser or the album, logging an analytics event picked by the
 * current tab and the mode last reported for it. Activity files are either shared from the
 * download directory or generated through the view model, and the passed image files are deleted
 * once the screen finishes.
 */
package com.melnevel.globalapp.share.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileIOUtils
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.melnevel.core.mqtt.BusinessMessageBus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityShareActivityBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.fragment.SharePictureFragment
import com.melnevel.globalapp.share.fragment.ShareShortPictureFragment
import com.melnevel.globalapp.share.fragment.WatermarkPhotoFragment
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.ImageExt
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.melnevel.globalapp.util.downfile.MyFileUtil
import com.yc.statusbar.bar.StateAppBar
import com.zhy.base.fileprovider.FileProvider7
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareActivityActivity : BaseActivity<ShareActivityViewModel>(), OnShareActivityListener {

    /**
     * Nullable because the map path is an optional extra in jump; it stays null when the extra is
     * absent, unlike the lateinit images below, which are set only when their path extra is
     * present.
     */
    var mapBitmap: Bitmap? = null
    lateinit var summaryBitmap: Bitmap
    var equipmentBitmap: Bitmap? = null
    lateinit var segmentBitMap: Bitmap
    lateinit var chartBitMap: Bitmap


    /**
     * Assigned in onCreate from the SPORTS_BASE_BEAN extra; the lazy flags below read it, so none
     * of them may be touched before that assignment.
     */
    private lateinit var sportsBaseBean: SportsBaseBean

    /**
     * LazyThreadSafetyMode.NONE skips locking; in the shown code these values are read only on the
     * main thread inside onCreate.
     */
    private val activityExerciseType: ActivityExerciseType by lazy(LazyThreadSafetyMode.NONE) {
        ActivityExerciseType.findActivityExerciseTypeByValue(sportsBaseBean.exerciseType)
    }

    private val isCycle by lazy(LazyThreadSafetyMode.NONE) {
        activityExerciseType.isCycle()
    }

    private val isRunOrWalk by lazy(LazyThreadSafetyMode.NONE) {
        activityExerciseType.isRun() || activityExerciseType.isWalk()
    }

    private val isOther by lazy(LazyThreadSafetyMode.NONE) {
        activityExerciseType.isOther()
    }


    //分享图片-短图 : 0, 分享名片 : 1,分享图片-长图 : 2
    private var lastTabPosition = 0
    //短图
    private var pictureShareMode = 0
    //名片
    private var customShareMode = 0
    //文件
    private var fileShareMode = 0


    /**
     * Set by DataBindingUtil in onCreate; every tab and click handler uses it, so none may run
     * before setContentView.
     */
    private lateinit var binding: ActivityShareActivityBinding

    /**
     * Filled in onCreate so that a tab position equals its index: the long-picture fragment is
     * added only when isCycle holds, which also adds the card fragment, so index 2 never exists
     * without index 1.
     */
    private val fragmentArray: MutableList<Fragment> = ArrayList()

    override fun initViewModel(): ShareActivityViewModel {
        return ViewModelProvider(this).get(ShareActivityViewModel::class.java)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity is started. Whatever the chooser returns, the result is logged and
     * checkAndShowReview is launched in lifecycleScope.
     */
    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LogUtils.e("Share result = " + result?.toString())
        lifecycleScope.launch {
            checkAndShowReview()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_share_activity
        )
        // The message bus is collected only when Util.isCN() is true; the collection runs in
        // lifecycleScope, so it ends when the activity is destroyed.
        if (Util.isCN()) {
            lifecycleScope.launch {
                BusinessMessageBus.messageFlow.collect(
                    BusinessMessageCollector(this@ShareActivityActivity))
            }
        }

        val intent = intent
        if (intent != null) {
            sportsBaseBean = intent.getSerializableExtra(SPORTS_BASE_BEAN) as SportsBaseBean
            val mapImgBitmapPath = intent.getStringExtra(MAP_BITMAP_PATH)
            if (mapImgBitmapPath != null) {
                // decodeFile returns null for a missing or undecodable file; a 1x1 ARGB_8888
                // bitmap then stands in, so the field is never left null once its path extra
                // exists.
                mapBitmap = (BitmapFactory.decodeFile(mapImgBitmapPath)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                // The passed files are deleted in onDestroy once the screen is finishing, so a
                // recreated screen can still decode them.
            }
            val summaryPath = intent.getStringExtra(SUMMARY_BITMAP_PATH)
            if (summaryPath != null) {
                summaryBitmap = (BitmapFactory.decodeFile(summaryPath)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            }
            val segmentPath = intent.getStringExtra(SEGMENT_BITMAP_PATH)
            if (segmentPath != null) {
                segmentBitMap = (BitmapFactory.decodeFile(segmentPath)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            }
            val myEquipmentBitmapPath = intent.getStringExtra(EQUIPMENT_BITMAP_PATH)
            if (myEquipmentBitmapPath != null) {
                equipmentBitmap = (BitmapFactory.decodeFile(myEquipmentBitmapPath)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            }

            val chartPath = intent.getStringExtra(CHART_BITMAP_PATH)
            if (chartPath != null) {
                chartBitMap = (BitmapFactory.decodeFile(chartPath)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            }

        }
        // The view model gets the ride id before any fragment is created, because the file
        // generation requests read viewModel state.
        viewModel.rideId = sportsBaseBean.rideId
        viewModel.run {
            fragmentArray.run {
                add(ShareShortPictureFragment.newInstance(sportsBaseBean))
                // Tabs are built from the exercise type. A cycle with picture support has three
                // tabs, a run or walk has short picture and card, and any other type has only the
                // short picture with both other tab buttons hidden.
                if (isCycle || isRunOrWalk) {
                    // The extra defaults to true, matching the supportPicture default in jump.
                    add(WatermarkPhotoFragment.newInstance(sportsBaseBean, intent.getBooleanExtra(IS_SUPPORT_SHARE_PICTURE, true)))
                }else{
                    binding.llCard.visibility = View.GONE
                }
                if (isCycle && intent.getBooleanExtra(IS_SUPPORT_SHARE_PICTURE, true)) {
                    add(SharePictureFragment.newInstance(sportsBaseBean))
                }else{
                    binding.llLongPicture.visibility = View.GONE
                }
            }
        }



        binding.run {
            llBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // lastTabPosition is still 0 here, so the short-picture tab is marked selected before
            // the first fragment is committed below.
            refreshCurrentTab(lastTabPosition)

            llShortPicture.setOnClickListener {//短图
                // Tapping the tab that is already selected does nothing, which avoids hiding and
                // showing the same fragment.
                if (lastTabPosition == 0) return@setOnClickListener
                refreshCurrentTab(0)
                switchFragment(0)
            }
            llCard.setOnClickListener {//名片
                if (lastTabPosition == 1) return@setOnClickListener
                refreshCurrentTab(1)
                switchFragment(1)
            }
            llLongPicture.setOnClickListener {//长图
                if (lastTabPosition == 2) return@setOnClickListener
                refreshCurrentTab(2)
                switchFragment(2)
            }
        }
        StateAppBar.setStatusBarLightMode(this, -1)

        // Only fragment 0 is added up front; the others are added lazily by switchFragment the
        // first time their tab is chosen.
        supportFragmentManager.beginTransaction()
            .add(binding.container.id, fragmentArray[0])
            .show(fragmentArray[0])
            .commit()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only on a real finish, not on a configuration change, so a recreated activity can still
        // decode the same files from its intent.
        if (isFinishing) {
            listOf(MAP_BITMAP_PATH, SUMMARY_BITMAP_PATH, SEGMENT_BITMAP_PATH, EQUIPMENT_BITMAP_PATH, CHART_BITMAP_PATH)
                .forEach { key -> intent.getStringExtra(key)?.let { deleteOldBitmap(it) } }
        }
    }

    /**
     * Marks one of the three tab labels selected, shows its indicator sized to the label, and
     * scrolls the tab strip so the chosen tab stays in view; positions outside 0..2 change
     * nothing.
     */
    private fun refreshCurrentTab(position: Int) {
        binding.run {
            if (position == 0) {
                tvShortPicture.isSelected = true
                tvCard.isSelected = false
                tvLongPicture.isSelected = false

                indicator1.visibility = android.view.View.VISIBLE
                indicator2.visibility = android.view.View.GONE
                indicator3.visibility = android.view.View.GONE

                indicatorAdaptive(tvShortPicture, indicator1)
                divider.visibility = View.VISIBLE

                scrollView.fullScroll(View.FOCUS_LEFT)
            } else if (position == 1) {
                tvShortPicture.isSelected = false
                tvCard.isSelected = true
                tvLongPicture.isSelected = false

                indicator1.visibility = android.view.View.GONE
                indicator2.visibility = android.view.View.VISIBLE
                indicator3.visibility = android.view.View.GONE

                indicatorAdaptive(tvCard, indicator2)
                // The divider is hidden only for the card tab and shown for the other two.
                divider.visibility = android.view.View.GONE
                scrollView.computeScroll()
                // Scroll direction depends on where the user came from: moving from tab 0 to 1
                // scrolls right, moving from 2 to 1 scrolls left.
                if (lastTabPosition < 1) {
                    scrollView.fullScroll(View.FOCUS_RIGHT)
                } else {
                    scrollView.fullScroll(View.FOCUS_LEFT)
                }
            } else if (position == 2) {
                tvShortPicture.isSelected = false
                tvCard.isSelected = false
                tvLongPicture.isSelected = true

                indicator1.visibility = android.view.View.GONE
                indicator2.visibility = android.view.View.GONE
                indicator3.visibility = android.view.View.VISIBLE

                indicatorAdaptive(tvLongPicture, indicator3)
                divider.visibility = android.view.View.VISIBLE
                scrollView.fullScroll(View.FOCUS_RIGHT)
            }
        }
    }

    /**
     * Hides the fragment at lastTabPosition before lastTabPosition is overwritten; reversing these
     * steps would hide the new fragment instead. commitAllowingStateLoss lets a switch go through
     * even after the state has been saved.
     */
    private fun switchFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragmentArray[lastTabPosition])
        if (!fragmentArray[position].isAdded) {
            transaction.add(binding.container.id, fragmentArray[position])
        }
        transaction.show(fragmentArray[position]).commitAllowingStateLoss()
        lastTabPosition = position
    }

    /**
     * 每个tab 对应的指示器的长度应该 自适应 文本的长度
     *
     * @param tvContent   文案
     * @param indicator 指示器view
     */
    private fun indicatorAdaptive(tvContent: TextView, indicator: View) {
        // UNSPECIFIED specs let the TextView report its natural text width regardless of its
        // parent, for example 120 px, which then becomes the indicator's width.
        tvContent.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        ) //为TextView加入参数控制宽高大小
        val textContentWidth = tvContent.measuredWidth //此时调用getMeasuredWidth()方法就能获取所需的宽度了
        // The cast requires the indicator's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        val layoutParams = indicator.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = textContentWidth
        indicator.layoutParams = layoutParams
    }


    /**
     * The permission is requested only when request is true. Otherwise, without it, method is
     * skipped silently.
     */
    private fun checkGalleryPermission(request: Boolean = false, method: () -> Unit) {
        val permissions = listOf(Manifest.permission.READ_MEDIA_IMAGES)

        // When permission is already granted, method runs synchronously; when the user grants it
        // after a request, it runs from the XXPermissions callback only if every listed permission
        // was granted.
        if(XXPermissions.isGranted(this, permissions)) {
            method()
        } else if (request) {
            XXPermissions.with(this).permission(permissions).request { _, allGranted -> if (allGranted) method() }
        }
    }

    /**
     * The bitmap is captured by the caller before the coroutine starts, so only the album write
     * runs on the IO dispatcher.
     */
    private fun saveToGallery(imageName: String, bitmap: Bitmap) {
        lifecycleScope.launch {
            // The name is a 14-digit local timestamp, then imageName, then ".JPEG"; two saves of
            // the same image within one second produce the same name.
            val imageFileName = "${
                SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            }${imageName}${".JPEG"}"
            // Writing to the album is done off the main thread
            val storedUri = withContext(Dispatchers.IO) {
                ImageExt.saveToAlbum(bitmap, this@ShareActivityActivity, imageFileName)
            }
            // The toast appears only when saveToAlbum returns a non-null Uri; a null result ends
            // silently.
            storedUri?.let {
                toast(getString(R.string.saved))
            }
        }
    }




    /**
     * An ImageView showing a BitmapDrawable returns that drawable's own bitmap object rather than
     * a rendered copy. Any other view is drawn at its current size into an RGB_565 bitmap, which
     * has no alpha channel.
     */
    private fun createBitmapFromView(view: View): Bitmap {
        if(view is ImageView && view.drawable is BitmapDrawable) {
            val drawable = view.drawable
            return (drawable as BitmapDrawable).bitmap
        }

        view.clearFocus()
        // Bitmap.createBitmap throws IllegalArgumentException if the view has zero width or
        // height, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null)
        return bitmap
    }

    private fun deleteOldBitmap(filePath: String) {
        val file = File(filePath)
        // Only an existing regular file is deleted; a missing path or a directory is skipped
        // without logging.
        if (file.exists() && file.isFile) {
            val deleteResult = file.delete()

            Log.e("deleteOldBitmap", "isSuccess = $deleteResult")
        }
    }

    private fun getFinalBitmap(view: View): Bitmap {
        return createBitmapFromView(view)
    }

    private fun getFinalPicturePath(view: View): String {
        val bitmap = getFinalBitmap(view)
        return saveBitmapWithTime(bitmap)
    }

    /**
     * Each call writes a new file under the external cache directory, named Share_ plus the
     * current epoch milliseconds, and returns its path for the share calls.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): String {
        val saveFile =
            File(externalCacheDir, "Share_${System.currentTimeMillis()}.jpg")
        FileIOUtils.writeFileFromBytesByStream(
            saveFile.path,
            BitmapHelper.bitmapToByteArray(bitmap)
        )
        return saveFile.path
    }

    /**
     * The long-picture tab shares through shareImageToWeChat; the other tabs use ShareUtil.share
     * with a fixed image URL. In both branches getFinalPicturePath runs first and writes a cache
     * file.
     */
    override fun onShareToWeChat(view: View) {
        if (lastTabPosition == 2) {
            ShareUtil.shareImageToWeChat(
                this,
                1,
                getString(R.string.share),
                getString(R.string.activity1),
                getFinalPicturePath(view)
            )
        } else {
            ShareUtil.share(
                this,
                1,
                getString(R.string.share),
                getString(R.string.activity1),
                "https://assets.example/Images/common/logo-red.jpg",
                null,
                getFinalPicturePath(view)
            )
        }
    }

    override fun onShareToMoments(view: View) {
        // The analytics event is chosen by tab and then by the mode last reported for that tab;
        // tab 2 and any unlisted mode log nothing.
        when (lastTabPosition) {
            0 -> {
                when (pictureShareMode) {
                    0 -> SportDetailAnalysis.logSportEvent(13)
                    1 -> SportDetailAnalysis.logSportEvent(19)
                    16 -> SportDetailAnalysis.logSportEvent(16)
                    17 -> SportDetailAnalysis.logSportEvent(22)
                }
            }
            1 -> {
                when (customShareMode) {
                    0 -> SportDetailAnalysis.logSportEvent(25)
                    1 -> SportDetailAnalysis.logSportEvent(28)
                    2 -> SportDetailAnalysis.logSportEvent(31)
                }
            }
        }
        LogUtils.d("lastTabPosition = $lastTabPosition")
        // Same routing as onShareToWeChat, but with 2 as the second argument to ShareUtil.
        if (lastTabPosition == 2) {
            ShareUtil.shareImageToWeChat(
                this,
                2,
                getString(R.string.share),
                getString(R.string.activity1),
                getFinalPicturePath(view)
            )
        } else {
            ShareUtil.share(
                this,
                2,
                getString(R.string.share),
                getString(R.string.activity1),
                "https://assets.example/Images/common/logo-red.jpg",
                null,
                getFinalPicturePath(view)
            )
        }
    }

    /**
     * Writing to the album needs no permission, so the picture is saved at once. The analytics
     * event is logged too.
     */
    override fun onSavePicture(imageName: String, view: View) {
        // Uses the same tab and mode lookup as onShareToMoments, with its own set of event
        // numbers.
        when(lastTabPosition) {
            0 -> {
                when(pictureShareMode) {
                    0 -> SportDetailAnalysis.logSportEvent(12)
                    1 -> SportDetailAnalysis.logSportEvent(18)
                    16 -> SportDetailAnalysis.logSportEvent(15)
                    17 -> SportDetailAnalysis.logSportEvent(21)
                }
            }
            1 -> {
                when(customShareMode) {
                    0 -> SportDetailAnalysis.logSportEvent(24)
                    1 -> SportDetailAnalysis.logSportEvent(27)
                    2 -> SportDetailAnalysis.logSportEvent(30)
                }
            }
        }
        // getFinalBitmap runs here on the main thread, so the view is drawn before saveToGallery
        // starts its coroutine.
        saveToGallery(imageName, getFinalBitmap(view))
    }

    override fun onShareFile(fileName: String) {
        // The file is looked up by name in the download directory returned by
        // MyFileUtil.getIgpDownloadDir().
        val filePath = MyFileUtil.getIgpDownloadDir().getAbsolutePath() + File.separator + fileName
        // The first matching substring wins, so a name containing both "fit" and "gpx" logs only
        // the fit event; a name matching none logs nothing.
        when {
            fileName.contains("fit") -> SportDetailAnalysis.logSportEvent(53)
            fileName.contains("gpx") -> SportDetailAnalysis.logSportEvent(55)
            fileName.contains("tcx") -> SportDetailAnalysis.logSportEvent(57)
        }
        val file = File(filePath)
        if (file.exists()) {
            //直接分享
            LogUtils.d("------文件存在 直接分享")
            ShareUtil.shareFile(this, filePath)
        } else {
            LogUtils.d("------先下载 再分享")
            // When the file is not on disk, the view model is asked to generate it for
            // viewModel.fileType, and fileShareObserver is attached with the target path, bound to
            // this activity's lifecycle; each call attaches a new observer.
            val saveBitmapData = viewModel.requestGenerateActivityFile(viewModel.fileType)
            saveBitmapData.observe(this, fileShareObserver(filePath, this))
        }
    }

    override fun onSaveActivityFile(fileName: String, requestCode: Int) {
        // The request code passed here comes back in onActivityResult, which acts only on request
        // code 1.
        MyFileUtil.createFile(fileName, this, requestCode )
        when {
            fileName.contains("fit") -> SportDetailAnalysis.logSportEvent(53)
            fileName.contains("gpx") -> SportDetailAnalysis.logSportEvent(55)
            fileName.contains("tcx") -> SportDetailAnalysis.logSportEvent(57)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Only a successful result with request code 1 and a non-null data Uri is handled; every
        // other result is ignored after the super call.
        if (resultCode == Activity.RESULT_OK //导出文件选择路径回调
            && requestCode == 1)
                resultData?.data?.let {
                    LogUtils.d("onActivityResult-------  ${Gson().toJson(it)}")
                    // The chosen Uri is opened for writing through the content resolver, and the
                    // stream is handed to fileSaveObserver along with a fresh generation request
                    // for viewModel.fileType.
                    val outputStream = resultData.data?.let {
                        contentResolver.openOutputStream(it)
                    } as FileOutputStream?
                    viewModel.requestGenerateActivityFile(viewModel.fileType).observe(this, fileSaveObserver(outputStream, this))
                }
    }

    /**
     * Logs the event for the current tab and mode; the snapshot is taken only after the permission
     * check passes.
     */
    override fun onCallSystemShareIntent(view: View) {
        when(lastTabPosition) {
            0 -> {
                when(pictureShareMode) {
                    0 -> SportDetailAnalysis.logSportEvent(14)
                    1 -> SportDetailAnalysis.logSportEvent(20)
                    16 -> SportDetailAnalysis.logSportEvent(17)
                    17 -> SportDetailAnalysis.logSportEvent(23)
                }
            }
            1 -> {
                when(customShareMode) {
                    0 -> SportDetailAnalysis.logSportEvent(26)
                    1 -> SportDetailAnalysis.logSportEvent(29)
                    2 -> SportDetailAnalysis.logSportEvent(32)
                }
            }
        }
        // The system chooser is shown only when READ_MEDIA_IMAGES is granted, which is asked for
        // if missing. Its result is handled in myActivityLauncher, which calls
        // handleShareActivityResult.
        checkGalleryPermission(request = true) {
            val path = getFinalPicturePath(view)
            // The cache file is exposed through FileProvider7 so that the receiving app can read
            // it from the EXTRA_STREAM Uri.
            val fileUri: Uri? = FileProvider7.getUriForFile(this, File(path))
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            shareIntent.type = "image/*"
            myActivityLauncher.launch(Intent.createChooser(shareIntent, "Share to"))
        }
    }

    /**
     * These callbacks only record the latest mode per tab; the share and save handlers read these
     * values to pick analytics events.
     */
    override fun onSharePictureModeChange(mode: Int) {
        pictureShareMode = mode
    }

    override fun onSharCustomModeChange(mode: Int) {
        customShareMode = mode
    }

    override fun onSharFileModeChange(mode: Int) {
        fileShareMode = mode
    }

    /**
     * Keys shared by jump, which writes the extras, and by onCreate and onDestroy, which read them
     * back.
     */
    companion object {

        private const val SPORTS_BASE_BEAN = "SPORTS_BASE_BEAN"//基础运动数据
        private const val MAP_BITMAP_PATH = "MAP_BITMAP_PATH"//地图 bitmap
        private const val SUMMARY_BITMAP_PATH = "SUMMARY_BITMAP_PATH" //概述 bitmap
        private const val EQUIPMENT_BITMAP_PATH = "EQUIPMENT_BITMAP_PATH" //设备 bitmap
        private const val SEGMENT_BITMAP_PATH = "SEGMENT_BITMAP_PATH" //细分 bitmap
        private const val CHART_BITMAP_PATH = "CHART_BITMAP_PATH" //图表 bitmap
        private const val IS_SUPPORT_SHARE_PICTURE = "is_support_share_picture" //支持全分享 true 支持

        // 活动分亨路径
        private const val SHARE_URL = "SHARE_URL"

        /**
         * 构造 intent 并跳转
         *
         * @param yourActivity 在哪里使用
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            sportsBaseBean: SportsBaseBean,
            summaryBitmapPath: String,
            segmentBitmapPath: String,
            chartBitmapPath: String,
            myEquipmentBitmapPath: String? = null,
            mapImgBitmapPath: String? = null,
            shareUrl: String,
            supportPicture: Boolean = true
        ) {
            val intent = Intent(yourActivity, ShareActivityActivity::class.java)
            intent.putExtra(SPORTS_BASE_BEAN, sportsBaseBean)
            // The map and equipment paths are put only when non-null, so onCreate leaves mapBitmap
            // and equipmentBitmap null and onDestroy finds nothing to delete for them.
            mapImgBitmapPath?.let {
                intent.putExtra(MAP_BITMAP_PATH, mapImgBitmapPath)
            }
            intent.putExtra(SUMMARY_BITMAP_PATH, summaryBitmapPath)

            myEquipmentBitmapPath?.let {
                intent.putExtra(EQUIPMENT_BITMAP_PATH, myEquipmentBitmapPath)
            }
            // Summary, segment and chart paths are always put, so their lateinit bitmaps are
            // assigned in onCreate.
            intent.putExtra(SEGMENT_BITMAP_PATH, segmentBitmapPath)
            intent.putExtra(CHART_BITMAP_PATH, chartBitmapPath)
            intent.putExtra(SHARE_URL, shareUrl)

            //设置是否支持全分享
            intent.putExtra(IS_SUPPORT_SHARE_PICTURE, supportPicture)
            yourActivity.startActivity(intent)
        }
    }
}
