/*
 * Shows one recorded sports activity on a tabbed screen. onCreate reads the ride id, source and
 * fit id from the intent, stores them on SportsDetailViewModel and asks it to fetch summary and
 * track data. LiveData observers then turn the results into visible bottom-nav tabs, the title bar
 * and the overflow popup. The five tab fragments sit in one array whose positions match the nav
 * items, switchFragment and viewModel.currPageIndex, and switching tabs also flips the title bar
 * between a translucent and a white style. Picture sharing draws bitmaps from summary, lap, chart,
 * equipment and map views on the main thread, writes them to the external cache directory in
 * parallel on IO, and passes the paths to ShareActivityActivity, while the edit sheet gathers
 * title, visibility and start/end hiding values for EditActivitySubmitter.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hyy.highlightpro.HighlightPro
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.BitmapMerger
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivitySportsDetailBinding
import com.melnevel.globalapp.databinding.DialogSportsSummaryEditBinding
import com.melnevel.globalapp.databinding.ShareActivityWatermarkImageBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.MergeFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsDataFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsLapFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsSummaryFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.ktx.getDistanceAndUnit
import com.melnevel.globalapp.ktx.getAltitudeAndUnit
import com.melnevel.globalapp.ktx.getSpeedAndUnit
import com.melnevel.globalapp.share.activity.ShareActivityActivity
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.BaseSportData
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * The view model comes from initViewModel below, so viewModel is the activity-scoped
 * SportsDetailViewModel that every method here reads and writes.
 */
class SportsDetailActivity : BaseActivity<SportsDetailViewModel>() {

    companion object {
        const val RIDE_ID = "RIDE_ID"
        private const val INTENT_EXTRA_SOURCE = "source"
        private const val INTENT_EXTRA_FIT_ID = "fit_id"

        /**
         * Builds the same three extras as jump but returns the Intent, so callers can launch it
         * however they need. A null fitId is stored as a null extra, and getLongExtra in onCreate
         * then falls back to -1.
         */
        fun getIntent(activity: Activity, rideId: Int, source: Int = 0, fitId: Long? = null): Intent {
            val intent = Intent(activity, SportsDetailActivity::class.java)
            intent.putExtra(RIDE_ID, rideId)
            intent.putExtra(INTENT_EXTRA_SOURCE, source)
            intent.putExtra(INTENT_EXTRA_FIT_ID, fitId)
            return intent
        }

        /**
         * Same extras as getIntent, but starts the screen directly from any Context. It does not
         * ask for a result, so the value set in onBack is not read by this caller.
         */
        @JvmStatic
        fun jump(yourActivity: Context, rideId: Int, source: Int = 0, fitId: Long? = null) {
            val intent = Intent(yourActivity, SportsDetailActivity::class.java)
            intent.putExtra(RIDE_ID, rideId)
            intent.putExtra(INTENT_EXTRA_SOURCE, source)
            intent.putExtra(INTENT_EXTRA_FIT_ID, fitId)
            yourActivity.startActivity(intent)
        }
    }

    /**
     * Filled in onCreate with a default of -1 when the extra is missing, so after onCreate it is
     * never null. The non-null asserts in the share flows rely on that.
     */
    var rideId: Int? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every method that
     * touches binding must run after that point.
     */
    val binding by lazy { ActivitySportsDetailBinding.inflate(layoutInflater) }
    /**
     * Positions 0 to 4 are summary, lap, chart, data and merge. That order must match the nav item
     * mapping in initFragment, the switch in switchFragment and the lookup in dispatchTouchEvent.
     */
    private lateinit var fragments: Array<Fragment>
    /**
     * Stays -1 until onCreate reads it from the intent. It is only passed on to BaseSportData for
     * analysis.
     */
    var source: Int = -1
    /**
     * Stays empty until a summary arrives whose memberImg is longer than five characters. Both
     * avatar click handlers ignore taps while it is empty.
     */
    private var avatarUrl: String = ""
    private val userIdentity = UserIdentity()
    /**
     * Set by the rideActivitySummary observer. initFragment runs before any summary arrives, so
     * SportsSummaryFragment.newInstance receives the initial false.
     */
    var isSelf = false
    internal lateinit var sportsSummaryFragment: SportsSummaryFragment
    private lateinit var sportsLapFragment: SportsLapFragment
    private lateinit var sportsChartFragment: SportsChartFragment
    private lateinit var sportsDataFragment: SportsDataFragment
    private lateinit var mergeFragment: MergeFragment
    /**
     * Null until the first summary reaches initPop, so the menu icon does nothing before that.
     * Each later summary replaces it with a freshly built popup.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Index of the tab shown now. switchFragment compares against it to skip re-selecting the
     * current tab.
     */
    private var lastFragment = 0

    private var languageId: Int = 1
    //是否是动感单车
    private val isIndoorCycling by lazy(LazyThreadSafetyMode.NONE) { viewModel.isIndoorSport() }
    /**
     * Inflated on first use by uploadWatermarkImageToOSS and never attached to the window. It is
     * only rendered to a bitmap. The logo is removed when Util.isOEM() returns true.
     */
    private val shareActivityWatermarkImageBinding: ShareActivityWatermarkImageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ShareActivityWatermarkImageBinding.inflate(layoutInflater).also { binding ->
            if (Util.isOEM() == true) {
                binding.ivLogo.visibility = View.GONE
            }
        }
    }


    /**
     * Order matters here. setContentView must come before summaryStyleSettings, which edits
     * binding.llTitle. initFragment must come before setOnFullscreenClick, which reads the
     * lateinit fragment, and before getData, so the fragments exist when data arrives. Observers
     * are registered before the fetch starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The summary tab is shown first, so the screen starts in the translucent title style.
        summaryStyleSettings()

        languageId = (application as MelnevelApp).getLangValue()

        // A missing extra gives -1 rather than null, and that id is still passed to the view model
        // and to getData.
        rideId = intent.getIntExtra(RIDE_ID, -1)
        source = intent.getIntExtra(INTENT_EXTRA_SOURCE, -1)
        // -1 when no fit id was supplied or the supplied one was null.
        viewModel.mFitId = intent.getLongExtra(INTENT_EXTRA_FIT_ID, -1)
        LogUtils.d("进入运动详情 rideId = $rideId")
        viewModel.rideId = rideId

        EventTracker.trackEvent(
            EventConstants.SPORTS_DETAILS_VIEW, EventProperties(sportsRecordId = rideId?.toLong())
        )

        PageSourceManager.clearPageSource()
        initListener()
        liveDateObserver()

        initFragment()
        // Hides the bottom navigation while the summary map is fullscreen and restores it on exit.
        // onClickBackIcon uses the same fullscreen state to leave fullscreen instead of closing
        // the screen.
        sportsSummaryFragment.setOnFullscreenClick {
            LogUtils.d("摘要页地图全屏 isFullscreen = $it")
            binding.navView.visibility = if (it) View.GONE else View.VISIBLE
        }
        getData()
    }

    /**
     * Posts isRequesting false on every resume. A flag left true by a flow that opened another
     * screen is therefore cleared when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("运动详情-- onResume")
        viewModel.isRequesting.postValue(false)
    }

    /**
     * Drops the base analysis data that the rideActivitySummary observer stored through
     * SportDetailAnalysis.initBaseData.
     */
    override fun onDestroy() {
        super.onDestroy()
        SportDetailAnalysis.clearBaseData()
    }

    /**
     * Each touch is first handed to SportsSummaryFragment.handleTouchEvent when the summary is the
     * current page, and then dispatched normally. The super result is always returned, so the
     * fragment can observe touches but cannot consume them. currPageIndex must stay a valid index
     * into fragments.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        val fragment = fragments[viewModel.currPageIndex]
        if (fragment is SportsSummaryFragment) {
            fragment.handleTouchEvent(motionEvent)
        }
        return super.dispatchTouchEvent(motionEvent)
    }


    /**
     * Registers every observer against this activity's lifecycle. They stop delivering after
     * onDestroy and pick up the latest value on start.
     */
    private fun liveDateObserver() {
        // Each emission shows SegmentPersonDialog after a one-second pause in lifecycleScope. The
        // pending dialog is dropped if the activity is destroyed during the wait.
        viewModel.isShowPersonDialog.observe(this) {
            lifecycleScope.launch {
                delay(1000L)
                showPersonDialog()
            }
        }
        //最基础的数据
        viewModel.rideActivitySummary.observe(this) {
            //  摘要用于 分析数据
            runCatching {
                // The surrounding runCatching swallows any throw here, such as it!! on a null
                // summary or a start time that TimeUtils cannot parse. The observer still
                // continues. avg_speed is truncated by toInt, so 23.7 becomes 23.
                SportDetailAnalysis.initBaseData(
                    BaseSportData(
                        source = source,
                        rode_id = rideId!!,
                        rode_distance = it!!.rideDistance,
                        moving_time = it.movingTime,
                        avg_speed = it.avgSpeed.toInt(),
                        avg_hrm = it.avgHrm,
                        avg_cad = it.avgCad,
                        avg_power = it.avgPower,
                        total_ascent = it.totalAscent,
                        avg_temperature = it.avgTemperature,
                        find_phone_name = RomUtils.getRomInfo().name,
                        bike_device_name = it.deviceInfo?.deviceName ?: "",
                        bike_software_version = it.deviceInfo?.softwareVersion ?: "",
                        ride_device_start_time = TimeUtils.string2Millis(it.startTime)
                    )
                )
            }
            // A null summary reaches this point only after the analysis attempt above, and it
            // updates nothing on screen.
            if (it == null) return@observe
            val exerciseType = viewModel.exerciseType
            val exerciseType1 = exerciseType?.isCycle() == true
            val exerciseType2 = exerciseType?.isRun() == true
            val exerciseType3 = exerciseType?.isWalk() == true
            // True for cycling, running and walking. Those three get the lap and chart tabs, while
            // all other sports get only summary and data.
            val isShowLap = exerciseType1 || exerciseType2 || exerciseType3
            // Tabs start hidden (see initFragment) and are only switched on here, never off. The
            // observer can fire twice, first with cached data and then with network data, and
            // items shown by the first call stay visible after the second.
            if (it.isMerged) {
                binding.navView.menu.findItem(R.id.item_summary).isVisible = true
                binding.navView.menu.findItem(R.id.item_merge).isVisible = true
            } else if (isShowLap) {
                //骑行、跑步、步行
                binding.navView.menu.findItem(R.id.item_summary).isVisible = true
                binding.navView.menu.findItem(R.id.item_lap).isVisible = true
                binding.navView.menu.findItem(R.id.item_chart).isVisible = true
                binding.navView.menu.findItem(R.id.item_data).isVisible = true
            } else {
                //其他运动只有摘要和数据
                binding.navView.menu.findItem(R.id.item_summary).isVisible = true
                binding.navView.menu.findItem(R.id.item_data).isVisible = true
            }

            // Ownership compares the record's memberId, converted to Int, with the signed-in
            // userIdentity.userId. isSelf then controls share, menu, export and the privacy icon.
            viewModel.rideActivityMemberID = it.memberId.toInt()
            isSelf = viewModel.rideActivityMemberID == userIdentity.userId//是否是自己的骑行记录
            // Share and menu are hidden on other people's records. The official check below
            // overrides that and shows them for official records whatever the owner.
            if (!isSelf) {
                binding.ivShare.visibility = View.GONE
                binding.ivMenu.visibility = View.GONE
            } else {
                binding.ivShare.visibility = View.VISIBLE
                binding.ivMenu.visibility = View.VISIBLE
            }
            if (it.isOfficial == true) {
                binding.ivShare.visibility = View.VISIBLE
                binding.ivMenu.visibility = View.VISIBLE
            }

            LogUtils.d("摘要数据获取成功--  有缓存时候会调用两次，第一次缓存，第二次网络")
            // The popup is rebuilt on every emission, so its item states match the latest summary,
            // including merge and official flags.
            initPop(it)
            // A memberImg of five characters or fewer is treated as no avatar. avatarUrl then
            // keeps its previous value, and the image and skin mask are not loaded.
            if (it.memberImg.length > 5) {
                avatarUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, it.memberImg)
                binding.ifvAvatar.load(StringUtil.spliceAvatarUrl(Constants.API_HOST, it.memberImg))
                SkinChangeHelper.instance.shareAvatarMask(avatarUrl, binding.skinHeadBg)
            }
            binding.tvNickname.text = it.memberName
            // Example: deviceName "X1" with softwareVersion "2.0" gives "X1  V2.0". Only a version
            // gives "  V2.0". Neither one leaves the text blank, and ifBlank then falls back to
            // Constants.APP_NAME.
            binding.tvDeviceModel.text = buildString {
                if (it.deviceInfo?.deviceName != null) {
                    append(it.deviceInfo?.deviceName)
                }
                if (it.deviceInfo?.softwareVersion != null) {
                    append("  V")
                    append(it.deviceInfo?.softwareVersion)
                }
            }.ifBlank {
                Constants.APP_NAME
            }

            // The privacy icon shows only on the owner's own record: hidden for 0, private icon
            // for 1, friends-only icon for 2. Any other openStatus leaves the icon as it was.
            if (isSelf) {
                when (it.openStatus) {
                    0 -> {
                        binding.ivActivityStatus.visibility = View.GONE
                    }

                    1 -> {
                        binding.ivActivityStatus.visibility = View.VISIBLE
                        binding.ivActivityStatus.setImageResource(R.mipmap.icon_private)
                    }

                    2 -> {
                        binding.ivActivityStatus.visibility = View.VISIBLE
                        binding.ivActivityStatus.setImageResource(R.mipmap.icon_only_friend)
                    }
                }
            } else {
                binding.ivActivityStatus.visibility = View.GONE
            }

            // Records with fitFixed set get a different share icon. Nothing here switches it back
            // if a later summary has fitFixed false.
            if (it.fitFixed == true) {

                binding.ivShare.setImageResource(R.mipmap.ic_share_2)
            }
        }
        // showHighlight checks the official flag and the cached "already shown" flag itself, so
        // this observer can fire freely.
        viewModel.dataLoadingFinishedLivaData.observe(this) {
            showHighlight()
        }
        // A null error text falls back to the generic network message. The dialog cannot be
        // dismissed by touching outside it, and its only button leaves through onClickBackIcon.
        // That button also closes map fullscreen first if it is open.
        viewModel.getActivitySummaryFail.observe(this) {
            val errorMessage = it ?: getString(R.string.the_network_condition_is_not_good)
            MaterialDialog(this)
                .message(text = errorMessage)
                .cancelOnTouchOutside(false)
                .cornerRadius(5f)
                .positiveButton(R.string.yes) {
                    onClickBackIcon()
                }.show()
        }
    }

    private fun initListener() {
        binding.llBack.setOnClickListener {
            onClickBackIcon()
        }
        binding.ifvAvatar.setOnClickListener {
            if (avatarUrl.isEmpty()) return@setOnClickListener
            PreviewPictureActivity.start(this, arrayOf(avatarUrl), 0)
        }
        binding.skinHeadBg.setOnClickListener {
            if (avatarUrl.isEmpty()) return@setOnClickListener
            PreviewPictureActivity.start(this, arrayOf(avatarUrl), 0)
        }

        // Asks XXPermissions for the media-read and storage-write permissions. The share sheet
        // opens only from onGranted, which does not check the all flag, so a partial grant still
        // opens it. A denial does nothing.
        binding.ivShare.setOnClickListener {
            SportDetailAnalysis.logSportEvent(5)
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        showShareBottomDialog()
                    }
                })

        }

        // Toggles the popup anchored under the menu icon. It is a no-op until initPop has created
        // popupWindow.
        binding.ivMenu.setOnClickListener {
            //显示PopupWindow
            SportDetailAnalysis.logSportEvent(6)
            popupWindow?.apply {
                if (isShowing) {
                    dismiss()
                } else {
                    showAsDropDown(binding.ivMenu)
                }
            }
        }
    }

    private fun checkGalleryPermission(method: () -> Unit) {
        if (XXPermissions.isGranted(this, listOf("android.permission.READ_MEDIA_IMAGES"))) {
            method.invoke()
        }
    }

    /**
     * Only summary, lap and chart are added at first, with summary added last. The lap and chart
     * fragments therefore have views before their tabs are opened, which the share capture needs
     * through requireView. Data and merge are added lazily by switchFragment. mergeFragment
     * receives viewModel.rideId, which onCreate has already set.
     */
    private fun initFragment() {
        sportsSummaryFragment = SportsSummaryFragment.newInstance(isSelf)
        sportsLapFragment = SportsLapFragment.newInstance()
        sportsChartFragment = SportsChartFragment.newInstance()
        sportsDataFragment = SportsDataFragment.newInstance()
        mergeFragment = MergeFragment.newInstance(viewModel.rideId)
        lastFragment = 0
        fragments =
            arrayOf(
                sportsSummaryFragment,
                sportsLapFragment,
                sportsChartFragment,
                sportsDataFragment,
                mergeFragment
            )
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, sportsChartFragment)
            .add(R.id.container, sportsLapFragment)
            .add(R.id.container, sportsSummaryFragment)
            .show(sportsSummaryFragment)
            .commit()

        // Each nav item maps to the fragments index of the same tab. Returning true lets the bar
        // mark the tapped item as selected.
        binding.navView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.item_summary -> switchFragment(0)
                R.id.item_lap -> switchFragment(1)
                R.id.item_chart -> switchFragment(2)
                R.id.item_data -> switchFragment(3)
                R.id.item_merge -> switchFragment(4)
            }
            return@setOnItemSelectedListener true
        }
        //初始化全部不显示
        binding.navView.menu.findItem(R.id.item_summary).isVisible = false
        binding.navView.menu.findItem(R.id.item_lap).isVisible = false
        binding.navView.menu.findItem(R.id.item_chart).isVisible = false
        binding.navView.menu.findItem(R.id.item_data).isVisible = false
        binding.navView.menu.findItem(R.id.item_merge).isVisible = false
    }

    /**
     * Builds the overflow menu from a summary. lifecycleScope runs on the main dispatcher and
     * nothing in the block suspends, so the items are set up from the inflated contentView. The
     * PopupWindow that wraps it is then assigned at the end. The click handlers read popupWindow
     * at tap time, so they dismiss whichever popup is current.
     */
    private fun initPop(summary: RideActivityDescriptionBean) {
        //根据实际情况设置PopupWindow的布局和内容
        val contentView =
            LayoutInflater.from(this).inflate(
                R.layout.pop_sports_detail_more, null
            )
        lifecycleScope.launch {
            LogUtils.d("initPop--  初始化的结果 ${viewModel.rideActivitySummary.value?.isMerged == true}")

            val tvEdit = contentView.findViewById<TextView>(R.id.tvEdit)
            tvEdit.setOnClickListener {
                SportDetailAnalysis.logSportEvent(7)
                popupWindow?.dismiss()
                editActivity()
            }
            val tvSaveAsMyRoutes = contentView.findViewById<TextView>(R.id.tvSaveAsMyRoutes)
            //只有室外骑行才显示
            if (viewModel.isCyclingSport() && viewModel.isOutdoorSport()) {
                tvSaveAsMyRoutes.visibility = View.VISIBLE
                tvSaveAsMyRoutes.setOnClickListener {
                    SportDetailAnalysis.logSportEvent(8)
                    popupWindow?.dismiss()
                    viewModel.saveAsMyRoutes().observe(this@SportsDetailActivity) {
                        RouteInformationHandler(this@SportsDetailActivity)(it)
                    }
                }
            }
            if (viewModel.rideActivitySummary.value?.isMerged == true) {
                tvSaveAsMyRoutes.visibility = View.GONE
            }

            val tvCreateSegment = contentView.findViewById<TextView>(R.id.tvCreateSegment)
            val tvRematchSegment = contentView.findViewById<TextView>(R.id.tvRematchSegment)
            //只有骑行才显示
            if (viewModel.isCyclingSport()) {
                //当前是否支持分段
                val isSupportSegment = viewModel.isSupportSegment()
                if (isSupportSegment) {
                    //动感单车 不显示
                    if (!viewModel.isIndoorSport()) {
                        // Creating a segment is offered only for non-indoor cycling with errorType
                        // 0, and only when viewModel.isSupportSegment() is true. It is hidden
                        // again for merged records.
                        tvCreateSegment.visibility =
                            if (summary.errorType == 0) View.VISIBLE else View.GONE
                        tvCreateSegment.setOnClickListener {
                            popupWindow?.dismiss()
                            // The ride distance in metres is divided by 1000 and passed through
                            // ValueUnitConverter.setDistanceKmInMetric with the user's length
                            // unit. Results below 0.5 are refused with a toast. In metric, a 400 m
                            // ride gives 0.4 and is refused.
                            val kilometres = ValueUnitConverter.setDistanceKmInMetric(
                                summary.rideDistance / 1000.0, mUnitTypeLength
                            )
                            if (kilometres < 0.5) {
                                this@SportsDetailActivity.toast(
                                    getString(R.string.too_short_to_create)
                                )
                                return@setOnClickListener
                            }
                            lifecycleScope.launch {
                                SegmentCheckTask(this@SportsDetailActivity).run()
                            }
                        }
                        if (viewModel.rideActivitySummary.value?.isMerged == true) {
                            tvCreateSegment.visibility = View.GONE
                        }
                        //错误类型正常、状态为1且公开时显示重匹配
                        tvRematchSegment.visibility =
                            if (summary.errorType == 0
                                && summary.status == 1
                                && summary.openStatus == 0
                            ) View.VISIBLE else View.GONE
                        tvRematchSegment.setOnClickListener {
                            popupWindow?.dismiss()
                            lifecycleScope.launch {
                                RematchSegmentRequest(this@SportsDetailActivity).run()
                            }
                        }
                    }
                }
            }
            if (viewModel.rideActivitySummary.value?.isMerged == true) {
                tvRematchSegment.visibility = View.GONE
            }
            val tvSendToFriend =
                contentView.findViewById<TextView>(R.id.tvSendToFriend)  //发送给朋友
            // Send-to-friend is hidden unconditionally, so its enable flag below has no visible
            // effect.
            tvSendToFriend.visibility = View.GONE

            val tvExportFile = contentView.findViewById<TextView>(R.id.tvExportFile)
            //其他运动不显示导出
            if (viewModel.isOtherSport()) {
                tvExportFile.visibility = View.GONE
            } else {
                tvExportFile.visibility = if (isSelf) View.VISIBLE else View.GONE
                tvExportFile.setOnClickListener {
                    toExportFile()
                    popupWindow?.dismiss()
                }
            }
            if (viewModel.rideActivitySummary.value?.isMerged == true) {
                tvExportFile.visibility = View.GONE
            }

            val tvDelete = contentView.findViewById<TextView>(R.id.tvDelete)
            tvDelete.setOnClickListener {
                SportDetailAnalysis.logSportEvent(11)
                this@SportsDetailActivity.showPromptDialog(
                    titleResId = R.string.delete_activity,
                    content = getString(R.string.recovered_after_deletion),
                    onConfirm = DeleteConfirmAction(this@SportsDetailActivity),
                    onCancel = DeleteCancelLogger
                )
            }
            //如果是官方活动
            if (summary.isOfficial == true) {
                tvEdit.isEnabled = false
                tvSaveAsMyRoutes.isEnabled = false
                tvCreateSegment.isEnabled = false
                tvSendToFriend.isEnabled = false
                tvExportFile.isEnabled = false
                tvDelete.isEnabled = false
            }

        }

        // 创建一个新的PopupWindow实例
        popupWindow = PopupWindow(
            contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow?.apply {
            isFocusable = true
            isOutsideTouchable = true
            isTouchable = true
            setOnDismissListener {
            }
        }
    }

    /**
     * Draws the bitmap over an opaque white canvas of the same size first, so transparent areas
     * come out white in the saved PNG. The name carries System.currentTimeMillis, and the method
     * is called off the main thread from the share flows.
     */
    fun saveBitmapWithTime(bitmap: Bitmap): String {
        val whiteBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(whiteBitmap)
        canvas.drawColor(Color.WHITE)  // 添加白色背景
        canvas.drawBitmap(bitmap, 0F, 0F, null)
        val file = File(externalCacheDir, "Share_" + System.currentTimeMillis() + ".png")
        FileIOUtils.writeFileFromBytesByStream(
            file.path, BitmapHelper.bitmapToByteArray(whiteBitmap)
        )
        return file.path
    }

    /**
     * Unlike the overload above, this one writes the bitmap with no white backdrop. The name joins
     * the millis, the type tag and a random 0..100 number. Type "chart" with random 42 gives "big
     * share_<millis>chart42.jpg", so saves started in the same millisecond with different tags get
     * different names.
     */
    fun saveBitmapWithTime(bitmap: Bitmap, type: String): String {
        val file = File(
            externalCacheDir, "big share_" + System.currentTimeMillis() + type + (0..100).random() + ".jpg"
        )
        FileIOUtils.writeFileFromBytesByStream(
            file.path, BitmapHelper.bitmapToByteArray(bitmap)
        )
        return file.path
    }

    /**
     * An ImageView holding a BitmapDrawable returns that drawable's own bitmap, not a copy and not
     * the view as drawn. Any other view is drawn into a new ARGB_8888 bitmap at its current
     * laid-out size. A width or height of 0 is raised to 1, because Bitmap.createBitmap rejects
     * zero sizes. A view that was never laid out therefore yields a 1x1 image.
     */
    fun createBitmapFromView(view: View): Bitmap? {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }

        view.clearFocus()
        val height = if (view.height > 0) view.height else 1
        val width = if (view.width > 0) view.width else 1
        LogUtils.d("---height:$height   width:$width")
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // Detaches the canvas from the bitmap once drawing is done.
        canvas.setBitmap(null)
        return bitmap
    }

    private fun combineBitmap(
        bitmap1: Bitmap,
        bitmap2: Bitmap,
    ): Bitmap? {
        return BitmapMerger.mergeBitmap_TB(bitmap1, bitmap2, true)
    }

    /**
     * A first back press, with repeatCount 0, is routed through onClickBackIcon and consumed.
     * Auto-repeats from a held key and every other key go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            onClickBackIcon()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * While the summary map is fullscreen, back acts like tapping the fullscreen toggle, whose
     * listener leaves fullscreen and brings the nav bar back. Otherwise it finishes the screen.
     */
    private fun onClickBackIcon() {
        //判断是否处于地图全屏
        if (sportsSummaryFragment.isFullscreen()) {
            sportsSummaryFragment.binding.includeMapOperateLayout.rlFullscreen.performClick()
        } else {
            onBack()
        }
    }

    /**
     * The back icon, the back key and the load-failure dialog all finish here when the map is not
     * fullscreen. They return result code 200 and the ViewSportDetails ordinal under "Scene".
     */
    private fun onBack() {
        val intent = Intent()
        intent.putExtra("Scene", RecordScene.ViewSportDetails.ordinal)
        setResult(200, intent)
        finish()
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Returns true after a toast when the view model reports a friends-only activity.
     * showShareBottomDialog then stops.
     */
    private fun isOnlyFriendsVisible(): Boolean {
        if (viewModel.isFriendPublicActivity()) {
            ToastUtils.showShort(getString(R.string.your_activity_is_only_attention_visible))
            return true
        }
        return false
    }

    /**
     * The toast text has its "[]" placeholder replaced by the activity1 string. Returning true
     * stops the share sheet from opening.
     */
    private fun isPrivateActivity() :Boolean{
        if (viewModel.isPrivateActivity()) {
            ToastUtils.showShort(getString(R.string.some_is_private_cannot_be_shared).replace("[]", getString(R.string.activity1)))
            return true
        }
        return false
    }
    /**
     * The private check runs before the friends-only check, so a record matching both shows only
     * the private toast. shareUrl and the watermark flag are read once, when the sheet is built.
     * Later summary updates do not change what the buttons share.
     */
    internal fun showShareBottomDialog() {
        if (isPrivateActivity()) return
        if (isOnlyFriendsVisible()) return
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_activity_share, null)
        // A null exercise type makes the picture option close the sheet and do nothing else.
        val activityType: Int? = viewModel.exerciseType?.value
        val shareUrl: String = viewModel.rideActivitySummary.value?.shareUrl ?: ""
        LogUtils.e("分享的连接 ==== = $shareUrl ")
        val isExistWatermarkMap = viewModel.rideActivitySummary.value?.isRectangleWatermarkingThumbnail ?: false
        // Each option dismisses the sheet before starting its own flow.
        view.findViewById<LinearLayout>(R.id.llFriend).setOnClickListener {
            dialog.dismiss()
            SportDetailAnalysis.logSportEvent(9)
            IGSFriendsShareBottomDialog.newInstance().also { friendSheetDialog ->
                friendSheetDialog.listener = FriendShareListener(this@SportsDetailActivity, friendSheetDialog)
            }.show(supportFragmentManager, "")
        }
        view.findViewById<LinearLayout>(R.id.llPicture).setOnClickListener {
            dialog.dismiss()
            activityType?.also {
                shareActivity(shareUrl, activityType)
            }
        }

        // Outside CN only the link option is offered among the link channels. In CN it is hidden
        // and the WeChat, Moments and More options are shown instead.
        view.findViewById<LinearLayout>(R.id.llShareLink).setVisibility(if (Util.isCN()) View.GONE else View.VISIBLE);
        view.findViewById<LinearLayout>(R.id.llShareLink).setOnClickListener {
            dialog.dismiss()
            // A map-based link share runs only for outdoor sports where at least one track is
            // still visible. It is launched in the summary fragment's own scope, so it is
            // cancelled if that fragment is destroyed. Otherwise the bare URL goes to the system
            // share intent.
            if (viewModel.isOutdoorSport() && !sportsSummaryFragment.mapHelper.isAllTracksAreHidden) {
                val hideStartAndEnd =
                    viewModel.isShowStartAndEndHideLabel.value == true
                sportsSummaryFragment.lifecycleScope.launch {
                    shareSummaryLinkWithMap(this@SportsDetailActivity, hideStartAndEnd, sportsSummaryFragment, shareUrl, isExistWatermarkMap)
                }
            } else {
                callSystemShare(shareUrl)
            }
        }
        val tvWechatFriends = view.findViewById<LinearLayout>(R.id.llWeChatFriends)
        tvWechatFriends.visibility = if (Util.isCN()) View.VISIBLE else View.GONE
        tvWechatFriends.setOnClickListener {
            dialog.dismiss()
            if (viewModel.isOutdoorSport() && !sportsSummaryFragment.mapHelper.isAllTracksAreHidden) {
                // The red thumbnail becomes the share image, or an empty string when the summary
                // has none.
                val shareImageUrl = viewModel.rideActivitySummary.value?.thumbnailRed ?: ""
                LogUtils.d("微信好友   shareImageUrl = $shareImageUrl")
                lifecycleScope.launch {
                    shareToWeChat(this@SportsDetailActivity, shareUrl, shareImageUrl)
                }
            } else {
                lifecycleScope.launch {
                    shareToWeChatDirect(this@SportsDetailActivity, shareUrl)
                }
            }
        }
        val tvMoments = view.findViewById<LinearLayout>(R.id.llMoments)
        tvMoments.visibility = if (Util.isCN()) View.VISIBLE else View.GONE
        tvMoments.setOnClickListener {
            dialog.dismiss()
            if (viewModel.isOutdoorSport() && !sportsSummaryFragment.mapHelper.isAllTracksAreHidden) {
                val shareImageUrl = viewModel.rideActivitySummary.value?.thumbnailRed ?: ""
                LogUtils.d("朋友圈   shareImageUrl = $shareImageUrl")
                lifecycleScope.launch {
                    shareToMoments(this@SportsDetailActivity, shareUrl, shareImageUrl)
                }
            } else {
                lifecycleScope.launch {
                    shareToMomentsDirect(this@SportsDetailActivity, shareUrl)
                }
            }
        }

        val more = view.findViewById<LinearLayout>(R.id.llMore)
        more.visibility = if (Util.isCN()) View.VISIBLE else View.GONE
        more.setOnClickListener {
            dialog.dismiss()
            shareMore(shareUrl)
        }
        dialog.setContentView(view)
        dialog.show()
    }




    //通过系统分享链接
    private fun shareMore(shareUrl: String) {
        callSystemShare(shareUrl)
    }


    /**
     * Returns null without work when a rectangular watermark image already exists or iconUrl is
     * null. Otherwise it fills the offscreen watermark layout with the road image and the three
     * formatted values, renders it to a bitmap on the main thread, and returns uploadBitmap's
     * result from the IO dispatcher. It returns null if rendering yields no bitmap.
     */
    internal suspend fun uploadWatermarkImageToOSS(
        isExistWatermarkMap: Boolean,
        iconUrl: String?,
        distance: String,
        movingTime: String,
        speed: String,
    ): String? {
        if (isExistWatermarkMap) {
            LogUtils.d("存在长方形带水印图片 不需要再次上传了")
            return null
        }
        if (iconUrl == null) {
            return null
        }
        // The road image gets a 1.91:1 box across the screen width. A 1080 px wide screen gives
        // 1080 / 1.91 = 565.4, truncated to 565 px high.
        val width = ScreenUtils.getScreenWidth()
        val height = (ScreenUtils.getScreenWidth() / 1.91).toInt()
        shareActivityWatermarkImageBinding.ivRoad.updateLayoutParams {
            this.width = width
            this.height = height
        }
        // submit() only starts the Glide request. The blocking get() is moved to IO. Any load
        // failure becomes a null bitmap, so the image is left empty rather than aborting the
        // upload.
        val roadTarget = Glide.with(this).asBitmap().load(iconUrl).submit()
        val roadBitmap = withContext(Dispatchers.IO) {
            runCatching { roadTarget.get() }.getOrNull()
        }
        shareActivityWatermarkImageBinding.ivRoad.setImageBitmap(roadBitmap)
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

        val pictureBitmap = CommonUtils.viewToBitmap(shareActivityWatermarkImageBinding.root) ?: return null

        return withContext(Dispatchers.IO) {
            uploadBitmap(pictureBitmap)
        }
    }

    /**
     * Sends the URL as plain-text EXTRA_TEXT with ACTION_SEND and starts it directly, without
     * wrapping it in a chooser.
     */
    internal fun callSystemShare(url: String) {
        val intent = Intent()
        intent.setAction("android.intent.action.SEND")
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.setType("text/plain")
        startActivity(intent)
    }

    /**
     * The viewModels() delegate scopes the model to this activity, so it outlives configuration
     * changes and is the instance every tab and flow here shares.
     */
    override fun initViewModel(): SportsDetailViewModel {
        val model: SportsDetailViewModel by viewModels()
        return model
    }

    /**
     * Returns at once when no summary has loaded. The local vars are seeded from the summary, with
     * no hiding and 200 as defaults, and are captured by the listeners below, which change them in
     * place. The OK handler reads their values at the moment it is tapped.
     */
    private fun editActivity() {
        val summary = viewModel.rideActivitySummary.value ?: return
        var inputTag: String = summary.title
        var inputDesc: String = summary.descr
        var openStatus: Int = summary.openStatus
        var hideStartAndEndPoints: Boolean = summary.hideStartAndEnd ?: false
        var hideDistance: Int = summary.hideStartAndEndDistance ?: 200
        val modigyDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val bind = DialogSportsSummaryEditBinding.inflate(layoutInflater)
        val view: View = bind.root

        // The start/end hiding row appears only for outdoor, unmerged records.
        bind.llHideStartEndPoints.visibility =
            if (viewModel.isOutdoorSport()) {
                if (viewModel.rideActivitySummary.value?.isMerged == true) View.GONE else View.VISIBLE
            }
            else {
                View.GONE
            }
        bind.tvCancel.setOnClickListener { //取消按钮
            modigyDialog.dismiss()
        }
        val etTagTv = bind.etTitle
        // OK starts enabled only when the stored title is non-empty. The text listener below then
        // keeps it enabled exactly while the title has at least one character.
        bind.tvOk.isEnabled = inputTag.isNotEmpty() //保存按钮
        bind.tvOk.setOnClickListener {
            editActivityConfirm(
                this,
                hideStartAndEndPoints,
                hideDistance,
                bind,
                openStatus,
                modigyDialog
            )
        }
        etTagTv.setText(inputTag)
        etTagTv.setOnTextChangedListener { length ->
            bind.tvOk.isEnabled = length > 0
            bind.tvCurrentTitleLength.text = length.toString()
        }
        // Seeds the title counter before any typing, with "0" for an empty field.
        bind.tvCurrentTitleLength.text =
            if (bind.etTitle.text.isNullOrEmpty()) "0" else bind.etTitle.text?.toString()?.length?.toString()
        // Tapping the description row makes the field focusable, moves the cursor to the end of
        // existing text, and asks the input method to show the keyboard.
        bind.rlDesc.setOnClickListener {
            val etDescTv = bind.etDesc
            etDescTv.isFocusable = true
            etDescTv.isFocusableInTouchMode = true
            etDescTv.requestFocus()
            if (etDescTv.text.toString().isNotEmpty()) {
                etDescTv.setSelection(etDescTv.text.toString().length)
            }
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(bind.etDesc, 0)
        }
        val etDescTv = bind.etDesc
        etDescTv.setText(inputDesc)
        etDescTv.setOnTextChangedListener { length ->
            bind.tvCurrentDescLength.text = length.toString()
        }
        bind.tvCurrentDescLength.text =
            if (bind.etDesc.text.isNullOrEmpty()) "0" else bind.etDesc.text?.toString()?.length?.toString()
        // Label taps are forwarded with performClick to the matching icon, so each visibility
        // choice has a single handler.
        bind.tvOpenSelectStatus.setOnClickListener {
            bind.ivOpenSelectStatus.performClick()
        }
        //公开
        bind.ivOpenSelectStatus.apply {
            isSelected = openStatus == 0
            setOnClickListener {
                isSelected = true
                bind.ivPrivateSelectStatus.isSelected = false
                bind.ivOpenToFriendsSelectStatus.isSelected = false
                openStatus = 0
            }
        }
        bind.tvPrivateSelectStatus.setOnClickListener {
            bind.ivPrivateSelectStatus.performClick()
        }
        //私有
        bind.ivPrivateSelectStatus.apply {
            isSelected = openStatus == 1
            setOnClickListener {
                isSelected = true
                bind.ivOpenSelectStatus.isSelected = false
                bind.ivOpenToFriendsSelectStatus.isSelected = false
                openStatus = 1
            }
        }
        bind.tvOpenToFriendsSelectStatus.setOnClickListener {
            bind.ivOpenToFriendsSelectStatus.performClick()
        }
        //好友
        bind.ivOpenToFriendsSelectStatus.apply {
            isSelected = openStatus == 2
            setOnClickListener {
                isSelected = true
                bind.ivOpenSelectStatus.isSelected = false
                bind.ivPrivateSelectStatus.isSelected = false
                openStatus = 2
            }
        }
        //公里制
        val isMetric: Boolean = CommonUtils.getUnitType("distance") === UnitType.Metric

        //进度每格对应200米：hideDistance = progress * 200
        val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
            object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                    //是否隐藏起点终点的回调
                    hideDistance = if (isChecked) 200 else 0
                    bind.tvHideDistance.text = (getString(R.string.distance_hide)
                        + if (isMetric) hideDistance.toString() + "m" else getFraction(hideDistance) + "mile")
                    bind.sbEndPoints.progress = hideDistance / 200
                    hideStartAndEndPoints = isChecked
                }
            }
        // The stored state is applied before the listener is attached. A saved distance such as
        // 600 is therefore not overwritten with 200 when the dialog opens.
        bind.switchHideStartEndPoints.isChecked = hideStartAndEndPoints
        bind.switchHideStartEndPoints.setOnCheckedChangeListener(checkedChangeListener)

        // Initial label and position come from the stored distance. 600 gives progress 3 and
        // "600m" or "3/8mile". A value that is not a multiple of 200, such as 300, lands on
        // progress 1 through integer division while the label still shows 300.
        bind.sbEndPoints.apply {
            bind.tvHideDistance.text =
                (getString(R.string.distance_hide)
                    + if (isMetric) hideDistance.toString() + "m" else getFraction(hideDistance) + "mile"
                        )
            progress = hideDistance / 200
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Each seek step is 200 m, so progress 4 gives 800. That value feeds both the
                    // label and the submitted distance.
                    hideDistance = progress * 200
                    bind.tvHideDistance.text = (getString(R.string.distance_hide)
                        + if (isMetric) hideDistance.toString() + "m" else getFraction(hideDistance) + "mile")
                }
            })
        }
        modigyDialog.setCanceledOnTouchOutside(true) //用于设置点击外部是否可取消显示，参数内容为Boolean类型，传true则可以点击外部取消显示，false反之
        modigyDialog.setContentView(view)
        modigyDialog.show()

    }
    /**
     * Maps multiples of 200 from 0 to 1400 onto the eighths shown for imperial units, for example
     * 800 to "1/2". Any other value, including 1600 or more, returns "1".
     */
    internal fun getFraction(hideDistance: Int): String {
        var ret = "1"
        when (hideDistance) {
            0 -> ret = "0"
            200 -> ret = "1/8"
            400 -> ret = "1/4"
            600 -> ret = "3/8"
            800 -> ret = "1/2"
            1000 -> ret = "5/8"
            1200 -> ret = "3/4"
            1400 -> ret = "7/8"
        }
        return ret
    }

    /**
     * Wraps the values captured at tap time in fresh Ref holders and submits them in the
     * activity's scope. Changes made to the dialog after the tap are not seen by this submission.
     */
    private fun editActivityConfirm(
        activity:SportsDetailActivity,
        hideStartAndEndPoints: Boolean,
        hideDistance: Int,
        bind: DialogSportsSummaryEditBinding,
        openStatus: Int,
        modigyDialog: BottomSheetDialog) {
        activity.lifecycleScope.launch {
            EditActivitySubmitter(
                activity,
                Ref.BooleanRef().apply { element = hideStartAndEndPoints },
                Ref.IntRef().apply { element = hideDistance },
                bind,
                Ref.IntRef().apply { element = openStatus },
                modigyDialog
            ).submit()
        }
    }

    /**
     * Runs the same submitter as editActivityConfirm, but forwards the caller's own Ref holders as
     * they are instead of wrapping copies.
     */
    internal fun onEditConfirmClick(
        isHideStartEndPoints: Ref.BooleanRef,
        hideStartEndPointsDistance: Ref.IntRef,
        editBinding: DialogSportsSummaryEditBinding,
        openStatus: Ref.IntRef,
        dialog: BottomSheetDialog,
        v: View?
    ) {
        lifecycleScope.launch {
            EditActivitySubmitter(this@SportsDetailActivity, isHideStartEndPoints, hideStartEndPointsDistance, editBinding, openStatus, dialog).submit()
        }
    }

    /**
     * Re-selecting the current tab does nothing. Otherwise the new index is stored for
     * dispatchTouchEvent, the lap and chart tabs refresh their highlight and data, all other
     * fragments are hidden, and the chosen one is added on first use and then shown.
     * commitAllowingStateLoss allows the switch even after state has been saved.
     */
    private fun switchFragment(currFragmentIndex: Int) {
        if (lastFragment == currFragmentIndex) {
            return
        }
        viewModel.currPageIndex = currFragmentIndex
        when (currFragmentIndex) {
            0 -> {
                SportDetailAnalysis.logSportEvent(1)
            }

            1 -> {
                SportDetailAnalysis.logSportEvent(2)
                sportsLapFragment.showHighlight()
            }

            2 -> {
                SportDetailAnalysis.logSportEvent(3)
                sportsChartFragment.loadData()
                sportsChartFragment.showHighlight()
            }

            else -> {
                SportDetailAnalysis.logSportEvent(4)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            fragments.forEachIndexed { index, fragment ->
                if (index != currFragmentIndex) {
                    hide(fragment)
                }
            }
            if (!fragments[currFragmentIndex].isAdded) {
                add(R.id.container, fragments[currFragmentIndex])
            }
            show(fragments[currFragmentIndex])
            commitAllowingStateLoss()
            lastFragment = currFragmentIndex
        }
        // Only the summary tab of a non-indoor sport uses the translucent style. Indoor summaries
        // and every other tab get the white bar.
        if (currFragmentIndex == 0 && !isIndoorCycling) {
            summaryStyleSettings()
        } else {
            otherStyleSettings()
        }
    }

    /**
     * 摘要页设置
     */
    fun summaryStyleSettings() {
        StateAppBar.translucentStatusBar(this, true)
        com.melnevel.globalapp.common.StatusBarUtils.setStatusTextColor(false, this)
        changeTitleBarStyle(true)
        titleBarSetTopMargin(BarUtils.getStatusBarHeight())
    }

    /**
     * 其它页面设置
     */
    fun otherStyleSettings() {
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        changeTitleBarStyle(false)
        titleBarSetTopMargin(SizeUtils.dp2px(0F))
    }

    /**
     *  修改标题栏样式
     *  @param isWhiteStyle 是否白色风格：透明背景，白色字体和图标
     */
    private fun changeTitleBarStyle(isWhiteStyle: Boolean) {
        binding.llTitle.setBackgroundResource(
            if (isWhiteStyle) R.color.transparent else R.color.white
        )
        binding.ivBack.setColorFilter(if (isWhiteStyle) Color.WHITE else Color.BLACK)
        binding.tvNickname.setTextColor(
            ContextCompat.getColor(
                this, if (isWhiteStyle) R.color.white else R.color.color_494A4E
            )
        )
        binding.ivActivityStatus.setColorFilter(if (isWhiteStyle) Color.WHITE else Color.GRAY)
        binding.tvDeviceModel.setTextColor(
            ContextCompat.getColor(
                this, if (isWhiteStyle) R.color.white else R.color.color_7c7c7e
            )
        )
        binding.ivShare.setColorFilter(if (isWhiteStyle) Color.WHITE else Color.BLACK)
        binding.ivMenu.setColorFilter(if (isWhiteStyle) Color.WHITE else Color.BLACK)

    }

    /**
     * 标题栏设置和顶部边距
     */
    private fun titleBarSetTopMargin(topMargin: Int) {
        val layoutParams = binding.llTitle.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = topMargin
        binding.llTitle.layoutParams = layoutParams
    }

    /**
     * The same map is sent under three event names, so every listening Flutter list gets the edit
     * or delete for this ride.
     */
    internal fun refreshFlutterActivityList(
        isDelete: Boolean, title: String, rideId: Int, privacyStatus: Int
    ) {
        LogUtils.d("activityEditEvent isDelete $isDelete title $title ridId $rideId")
        val dataMap = HashMap<String, Any>()
        dataMap["isDelete"] = isDelete;
        dataMap["title"] = title;
        dataMap["rideId"] = rideId
        dataMap["privacyStatus"] = privacyStatus
        FlutterBoost.instance().sendEventToFlutter("activityEditEventRecord", dataMap)
        FlutterBoost.instance().sendEventToFlutter("activityEditEventOther", dataMap)
        FlutterBoost.instance()
            .sendEventToFlutter("activityEditEventRide", dataMap)
    }

    /**
     * onCreate always assigns rideId before this is called. A missing extra therefore arrives as
     * -1 and is still fetched, rather than reaching the toast.
     */
    internal fun getData() {
        if (viewModel.rideId != null) {
            viewModel.fetchSummaryAndTrackData(viewModel.rideId!!)
        } else {
            toast(getString(R.string.unknown_error))
        }
    }

    /**
     * Picks one of two capture paths. Outdoor sports with a visible track also capture the map
     * layer and hand its file to the share screen. Everything else captures summary (variant 1),
     * lap, chart and equipment only. exerciseType is only logged. In both paths, bitmaps are drawn
     * from live views on the main thread, and only file writes run on IO.
     */
    private fun shareActivity(shareUrl: String, exerciseType: Int) {
        LogUtils.d("shareActivity start- $exerciseType")
        //室外才截取地图
        if (viewModel.isOutdoorSport()) {
            //当存在未隐藏的轨迹时
            if (!sportsSummaryFragment.mapHelper.isAllTracksAreHidden) {
                val isHideStartAndEndLine = viewModel.isShowStartAndEndHideLabel.value == true
                lifecycleScope.launch {
                    viewModel.isRequesting.postValue(true)
                    // When start/end points are normally hidden, the full track line is shown
                    // first. The 300 ms pause comes before the screenshot check.
                    if (isHideStartAndEndLine) {
                        //显示起点终点
                        sportsSummaryFragment.mapHelper.showActivityTrackLine(true)
                        delay(300)
                    }
                    //地图截屏未完成时不分享
                    if (sportsSummaryFragment.mapScreenshotCompleted() != true) {
                        // The share stops here if the map screenshot has not completed. The
                        // requesting flag and the track line are restored before leaving.
                        viewModel.isRequesting.postValue(false)
                        if (isHideStartAndEndLine) {
                            sportsSummaryFragment.mapHelper.showActivityTrackLine(false)
                        }
                        return@launch
                    }
                    try {
                        LogUtils.d("shareActivity --地图截屏完成-- " + Thread.currentThread().name)
                        // The chart may not be built yet (a tap right after the ride's track
                        // arrives). It gets one load and a single 2 s wait. If it is still
                        // not loaded after that, the share is dropped.
                        if (!sportsChartFragment.isLoaded) {
                            //防止点击太快，图表还没加载的情况
                            sportsChartFragment.loadData()
                            delay(2000)
                            if (!sportsChartFragment.isLoaded) {
                                //等待后图表仍未加载
                                viewModel.isRequesting.postValue(false)
                                return@launch
                            }
                        }
                        // requireView and the !! captures throw when a view or bitmap is missing.
                        // The catch below turns that into a logged failure and clears the
                        // requesting flag.
                        val lapImg: Bitmap = getLapBitmap()
                        val chartImg: Bitmap = sportsChartFragment.requireView().findViewById<View>(
                            R.id.rv_chart
                        ).run { createBitmapFromView(this)!! }

                        //地图图层截图
                        val imgMapLayer: ImageView =
                            sportsSummaryFragment.binding.includeMapOperateLayout.imgMapLayer
                        // The map layer image is made visible only for the capture and set back to
                        // INVISIBLE straight after. If it holds a BitmapDrawable,
                        // createBitmapFromView returns that bitmap directly.
                        imgMapLayer.visibility = View.VISIBLE
                        val mapImgBitmap = createBitmapFromView(imgMapLayer)!!
                        imgMapLayer.visibility = View.INVISIBLE

                        //摘要截图
                        val summaryViewForShare = getSummaryBitmap(0)
                        val equipmentBitmap = getMyEquipmentBitmap()
                        LogUtils.d("shareActivity jump-")

                        // The five writes run in parallel. Awaiting them in sequence still
                        // finishes only when all are done, and the equipment result is null when
                        // no equipment bitmap exists.
                        val deferredSummary = async(Dispatchers.IO) { saveBitmapWithTime(summaryViewForShare) }
                        val deferredSegment = async(Dispatchers.IO) { saveBitmapWithTime(lapImg, "segment") }
                        val deferredChart = async(Dispatchers.IO) { saveBitmapWithTime(chartImg, "chart") }
                        val deferredEquipment = async(Dispatchers.IO) {
                            equipmentBitmap?.let {
                                saveBitmapWithTime(
                                    it,
                                    "equipment"
                                )
                            }
                        }

                        val deferredMapImg = async(Dispatchers.IO) { saveBitmapWithTime(mapImgBitmap, "map") }

                        // 等待所有的操作完成
                        val summaryFilePath = deferredSummary.await()
                        val segmentFilePath = deferredSegment.await()
                        val chartFilePath = deferredChart.await()
                        val equipmentFilePath = deferredEquipment.await()

                        val mapImgFilePath = deferredMapImg.await()

                        viewModel.isRequesting.postValue(false)

                        // Speeds are avgMovingSpeed multiplied by 3.6 before unit conversion, so 5
                        // m/s becomes 18.0. Locale.ENGLISH keeps "." as the decimal mark on every
                        // device. supportPicture is false for merged records and true when no
                        // summary is loaded.
                        ShareActivityActivity.jump(
                            this@SportsDetailActivity,
                            SportsBaseBean(
                                rideId = rideId!!,
                                avatar = avatarUrl,
                                nickName = viewModel.rideActivitySummary.value!!.memberName,
                                title = viewModel.rideActivitySummary.value?.title ?: "",
                                exerciseType = viewModel.exerciseType?.value ?: 0,
                                startTime = viewModel.rideActivitySummary.value?.startTime ?: "",
                                distance = String.format(
                                    Locale.ENGLISH,
                                    "%.2f",
                                    ValueUnitConverter.getDistanceKm(
                                        viewModel.rideActivitySummary.value!!.rideDistance.toDouble(),
                                        mUnitTypeLength
                                    )
                                ),
                                distanceUnit = ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength),
                                movingTime = DigitalDisplayUtil.secondToTime(viewModel.rideActivitySummary.value!!.movingTime),
                                speed = String.format(
                                    Locale.ENGLISH, "%.1f", ValueUnitConverter.getHorizontalSpeed(
                                        (viewModel.rideActivitySummary.value!!.avgMovingSpeed * 3.6f).toDouble(),
                                        mUnitTypeLength
                                    )
                                ),
                                spdUnit = ValueUnitConverter.getUnitHorizontalSpeed(
                                    (viewModel.rideActivitySummary.value!!.avgMovingSpeed * 3.6f).toDouble(),
                                    mUnitTypeLength
                                ),
                                ascent = ValueUnitConverter.getAltitudeInteger(
                                    viewModel.rideActivitySummary.value!!.totalAscent.toDouble(), mUnitTypeHeight
                                ).toString(),
                                ascentUnit = ValueUnitConverter.getUnitAltitude(0.0, mUnitTypeHeight),
                                cal = viewModel.rideActivitySummary.value!!.calorie.toString(),
                                thumbnail = viewModel.rideActivitySummary.value?.thumbnail ?: "",
                                deviceModel = binding.tvDeviceModel.text.toString(),
                                avgPace = viewModel.rideActivitySummary.value?.let { it.paceDetail?.avgPace },
                            ),
                            summaryFilePath!!,
                            segmentFilePath!!,
                            chartFilePath!!,
                            equipmentFilePath,
                            mapImgFilePath,
                            shareUrl = shareUrl,
                            supportPicture = viewModel.rideActivitySummary.value?.let { !it.isMerged } ?: true
                        )

                        // The temporary full track is hidden again only after a successful
                        // hand-off.
                        if (isHideStartAndEndLine) {
                            //关闭起点终点显示
                            sportsSummaryFragment.mapHelper.showActivityTrackLine(false)
                        }

                        LogUtils.d("shareActivity end-")
                    } catch (e: Exception) {
                        LogUtils.d("shareActivity Exception: ${e.stackTraceToString()}")
                        e.printStackTrace()
                        viewModel.isRequesting.postValue(false)
                    }
                }
                return
            }
        }
        // This path is taken for indoor or other non-outdoor sports, or when every track is
        // hidden. It has no map capture, and the summary uses variant 1.
        lifecycleScope.launch {
            try {
                viewModel.isRequesting.postValue(true)
                //获取分段截图
                val lapImg: Bitmap = getLapBitmap()
                //获取曲线图截图
                val chartImg: Bitmap = sportsChartFragment.requireView().findViewById<View>(
                    R.id.rv_chart
                ).run { createBitmapFromView(this)!! }

                //------------------摘要截图
                val summaryBitmap = getSummaryBitmap(1)
                val equipmentBitmap: Bitmap? = getMyEquipmentBitmap()

                val deferredSummary = async(Dispatchers.IO) { saveBitmapWithTime(summaryBitmap) }
                val deferredSegment = async(Dispatchers.IO) { saveBitmapWithTime(lapImg, "segment") }
                val deferredChart = async(Dispatchers.IO) { saveBitmapWithTime(chartImg, "chart") }
                val deferredEquipment = async(Dispatchers.IO) {
                    equipmentBitmap?.let { saveBitmapWithTime(it, "equipment") }
                }

                val summaryFilePath = deferredSummary.await()
                val segmentFilePath = deferredSegment.await()
                val chartFilePath = deferredChart.await()
                val equipmentFilePath = deferredEquipment.await()
                viewModel.isRequesting.postValue(false)
                ShareActivityActivity.jump(
                    this@SportsDetailActivity,
                    SportsBaseBean(
                        rideId = rideId!!,
                        avatar = avatarUrl,
                        nickName = viewModel.rideActivitySummary.value!!.memberName,
                        title = viewModel.rideActivitySummary.value?.title ?: "",
                        exerciseType = viewModel.exerciseType?.value ?: 0,
                        startTime = viewModel.rideActivitySummary.value?.startTime ?: "",
                        distance = String.format(
                            Locale.ENGLISH,
                            "%.2f",
                            ValueUnitConverter.getDistanceKm(
                                viewModel.rideActivitySummary.value!!.rideDistance.toDouble(),
                                mUnitTypeLength
                            )
                        ),
                        distanceUnit = ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength),
                        movingTime = DigitalDisplayUtil.secondToTime(viewModel.rideActivitySummary.value!!.movingTime),
                        speed = String.format(
                            Locale.ENGLISH, "%.1f", ValueUnitConverter.getHorizontalSpeed(
                                (viewModel.rideActivitySummary.value!!.avgMovingSpeed * 3.6f).toDouble(),
                                mUnitTypeLength
                            )
                        ),
                        spdUnit = ValueUnitConverter.getUnitHorizontalSpeed(
                            (viewModel.rideActivitySummary.value!!.avgMovingSpeed * 3.6f).toDouble(),
                            mUnitTypeLength
                        ),
                        ascent = ValueUnitConverter.getAltitudeInteger(
                            viewModel.rideActivitySummary.value!!.totalAscent.toDouble(), mUnitTypeHeight
                        ).toString(),
                        ascentUnit = ValueUnitConverter.getUnitAltitude(0.0, mUnitTypeHeight),
                        cal = viewModel.rideActivitySummary.value!!.calorie.toString(),
                        thumbnail = viewModel.rideActivitySummary.value?.thumbnail ?: "",
                        deviceModel = binding.tvDeviceModel.text.toString(),

                        avgPace = viewModel.rideActivitySummary.value?.paceDetail?.avgPace
                    ),
                    summaryFilePath!!,
                    segmentFilePath!!,
                    chartFilePath!!,
                    equipmentFilePath,
                    shareUrl = shareUrl,
                    supportPicture = viewModel.rideActivitySummary.value?.let { !it.isMerged } ?: true
                )
            } catch (e: Exception) {
                e.printStackTrace()
                viewModel.isRequesting.postValue(false)
            }
        }
    }


    /**
     * Runs only when the summary has equipmentInfo. It posts isRequesting true, hides llReplace
     * just for the capture of llEquipmentInfo, and restores it at once. It returns null when there
     * is no equipment, and callers then skip that file.
     */
    private fun getMyEquipmentBitmap(): Bitmap? {
        //装备图片
        var equipmentBitmap: Bitmap? = null
        if (viewModel.rideActivitySummary.value?.equipmentInfo != null) {
            val layoutEquipment: LinearLayout =
                sportsSummaryFragment.binding.includeContentLayout.llMyEquipment
            val layoutEquipment2: LinearLayout =
                sportsSummaryFragment.binding.includeContentLayout.llEquipmentInfo
            viewModel.isRequesting.postValue(true)
            val llReplaceLayout = layoutEquipment.findViewById<View>(R.id.llReplace)
            llReplaceLayout.visibility = View.GONE
            equipmentBitmap = createBitmapFromView(layoutEquipment2)
            llReplaceLayout.visibility = View.VISIBLE
        }
        return equipmentBitmap
    }

    /**
     * The argument is only logged. If ivBar is showing it is blanked for the capture and restored
     * afterwards. The rounded white background set here is left on the layout after the capture.
     */
    private fun getSummaryBitmap(exerciseType: Int): Bitmap {
        LogUtils.d("getSummaryBitmap 分享的类型 ===== $exerciseType")
        //摘要图片
        val layoutSummary: LinearLayout =
            sportsSummaryFragment.binding.includeContentLayout.llSummaryInfo
        val ivBar: ImageView = sportsSummaryFragment.binding.includeContentLayout.ivBar
        var isBarShow = false
        if (ivBar.visibility == View.VISIBLE) {
            ivBar.visibility = View.INVISIBLE
            isBarShow = true
        }
        layoutSummary.setBackgroundResource(R.drawable.shape_ffffff_8dp_top)
        val summaryBitmap = createBitmapFromView(layoutSummary)!!
        if (isBarShow) ivBar.visibility = View.VISIBLE
        return summaryBitmap
    }

    /**
     * The title row gets the rounded sheet background for the capture and then bg_white.
     * combineBitmap joins the title image with the lap list image. requireView throws when the lap
     * fragment has no view, and the share flow's catch handles that.
     */
    private fun getLapBitmap(): Bitmap {
        val layoutLapTitle = sportsLapFragment.requireView().findViewById<View>(R.id.llLapTitle)
        val layoutLap = sportsLapFragment.requireView().findViewById<View>(R.id.llLap)
        layoutLapTitle.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
        val lapTitleImg = createBitmapFromView(layoutLapTitle)!!
        val lapBitmap = createBitmapFromView(layoutLap)!!
        layoutLapTitle.setBackgroundResource(R.drawable.bg_white)
        return combineBitmap(lapTitleImg, lapBitmap)!!
    }

    /**
     * The name is a sport prefix, the exercise type value, "-" and the start time reformatted as
     * yyyy-MM-dd-HH-mm-ss, for example "ride-<type>-yyyy-MM-dd-HH-mm-ss". Sports other than
     * cycling, running and walking get no prefix, and a null type uses 0.
     */
    private fun toExportFile() {
        SportDetailAnalysis.logSportEvent(10)
        val exerciseType = viewModel.exerciseType
        val prefix = if (exerciseType?.isCycle() == true) {
            "ride-"
        } else if (exerciseType?.isRun() == true) {
            "running-"
        } else if (exerciseType?.isWalk() == true) {
            "walking-"
        } else {
            ""
        }
        val fileName = prefix + (exerciseType?.value ?: 0) + "-" + ValueHelper.convertTime(
            viewModel.rideActivitySummary.value?.startTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd-HH-mm-ss"
        )
        ExportFileActivity.start(this, rideId, fileName)
    }

    internal fun getWeChatShareTitle(): String {
        return viewModel.rideActivitySummary.value?.title ?: ""

    }

    /**
     * Cycling gives distance and moving time, then speed unless merged, then climb unless
     * totalAscent is 0. Running and walking give distance, time and average pace unless merged.
     * Other sports give calories and total time, plus heart rate unless avgHrm equals -65535. With
     * no summary loaded it returns an empty string.
     */
    internal fun getWeChatShareContent(): String {
        //按运动类型拼接分享内容
        val realTimeDisplayVO = viewModel.rideActivitySummary.value ?: return ""
        return if (viewModel.isCyclingSport()){
            buildString {
                append("${getString(R.string.distance1)} ${realTimeDisplayVO.rideDistance.getDistanceAndUnit()} | ${getString(R.string.move_time)} ${DigitalDisplayUtil.secondToTime(realTimeDisplayVO.movingTime)}")
                if (viewModel.rideActivitySummary.value?.isMerged != true) {
                    append(" | ${getString(R.string.spd)} ${realTimeDisplayVO.avgMovingSpeed.getSpeedAndUnit()}")
                }
                if (realTimeDisplayVO.totalAscent != 0) {
                    append(" | ${getString(R.string.climb_no_unit)} ${realTimeDisplayVO.totalAscent.getAltitudeAndUnit()}")
                }
            }
        }else if(viewModel.isRunningOrWalkSport()) {
            buildString {
                append("${getString(R.string.distance1)} ${realTimeDisplayVO.rideDistance.getDistanceAndUnit()} | ${getString(R.string.move_time)} ${DigitalDisplayUtil.secondToTime(realTimeDisplayVO.movingTime)}")
                if (viewModel.rideActivitySummary.value?.isMerged != true) {
                    append(" | ${getString(R.string.avg_pace)} ${realTimeDisplayVO.paceDetail?.avgPace?.getSpeedAndUnit()}")
                }
            }
        }
        else{
            buildString {
                append("${getString(R.string.calories)} ${realTimeDisplayVO.calorie}kcal | ${getString(R.string.total_time)} ${DigitalDisplayUtil.secondToTime(realTimeDisplayVO.totalTime)}")
                if (realTimeDisplayVO.avgHrm != -65535) {
                    append(" | ${getString(R.string.avg_heart_rate)} ${realTimeDisplayVO.avgHrm}bpm")
                }
            }
        }
    }

    internal fun showPersonDialog() {
        val dialog: SegmentPersonDialog = SegmentPersonDialog.newInstance()
        dialog.onItemClickListener = PersonDialogItemLambda(dialog, this)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Continues only for official activities that have not shown this guide before. The cached
     * flag is saved at once, before the 500 ms pause ends, so the guide appears at most once even
     * if the screen closes during the wait. Dismissing it starts showHighlight2 through
     * ShowHighlight2Lambda.
     */
    private fun showHighlight() {
        if (!viewModel.isOfficialActivity()) { // 官方活动才提示
            return
        }
        if (LocalCacheManager.getInstance().getSportsDetailShowHighlightForSummary().getOrNull() == true) {
            return
        }
        lifecycleScope.launch {
            delay(500)

            val animation = TranslateAnimation(-500f, 0f, 0f, 0f)
            animation.duration = 300
            animation.interpolator = BounceInterpolator()
            HighlightPro.with(this@SportsDetailActivity)
                .setHighlightParameter(ShareMoreHighlightLambda(animation))
                .interceptBackPressed(true)
                .setOnDismissCallback(ShowHighlight2Lambda(this@SportsDetailActivity))
                .show()
        }
        LocalCacheManager.getInstance().saveSportsDetailShowHighlightForSummary()
    }

    /**
     * Second guide of the chain. It uses the same entrance animation, sliding in from 500 px to
     * the left over 300 ms with a bounce, and intercepts back presses while it is shown.
     */
    internal fun showHighlight2() {


        val animation = TranslateAnimation(-500f, 0f, 0f, 0f)
        animation.duration = 300
        animation.interpolator = BounceInterpolator()
        HighlightPro.with(this)
            .setHighlightParameter(ShowHighlight2ParameterLambda(animation)).interceptBackPressed(true)
            .show()
    }

    override fun isShowLoadingDialogOnRequesting() = true
}
