/*
 * Shows the detail page of one club activity, whose id arrives in the launching Intent and is
 * stored in the view model before any request starts. onCreate starts coroutines that load the
 * detail record, the first page of enrolled members and a per-visit record call, then registers
 * LiveData observers that fill the page whenever those results land. The detail observer fills the
 * banner, route statistics, labelled text rows and track file loading, and sets the bottom button
 * according to whether the current user is the organizer and whether the activity has finished.
 * The member list sits inside a NestedScrollView, and reaching its bottom requests the next page.
 * A popup menu offers edit, which relaunches this screen's data after a successful result, and
 * delete, and isEdited decides whether back navigation reports RESULT_OK.
 */
package com.melnevel.globalapp.features.club.detaliclub

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.ClubActivityMemberInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityDetailClubBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.AmapMap
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity
import com.melnevel.globalapp.segment.util.OpenToMapDialogFragment
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.CommonUtils
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Screen controller; all requests run in lifecycleScope, so they are cancelled when the activity
 * is destroyed.
 */
class DetailClubActivity : BaseTitleBarActivity<DetailClubViewModel>() {
    companion object {
        /**
         * Extra key for the club activity id; onCreate reads it and uses an empty string when it
         * is absent.
         */
        const val INTENT_EXTRA_CLUB_DETAIL_ID = "intent_extra_club_detail_id"

        private const val APP_ID = "YOUR_APP_ID"

        /**
         * Uses plain startActivity, so a caller opening the screen this way gets no result even
         * when onBack sets RESULT_OK.
         */
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, DetailClubActivity::class.java)
            intent.putExtra(INTENT_EXTRA_CLUB_DETAIL_ID, id)
            activity.startActivity(intent)
        }
    }


    /**
     * The viewModels() delegate scopes the view model to this activity, so it outlives
     * configuration changes.
     */
    override fun initViewModel(): DetailClubViewModel {
        return viewModels<DetailClubViewModel>().value
    }

    /**
     * Back press goes through onBack so an edit made on this screen is reported to a caller that
     * started it for result.
     */
    override fun onBackPressed() {
        onBack(viewModel.isEdited)
    }

    internal var popupWindow: PopupWindow? = null
    /**
     * Unsynchronized lazy is enough because the adapter is only touched from main-thread UI
     * callbacks.
     */
    internal val mAdapter: ClubActivityAdapter by lazy(LazyThreadSafetyMode.NONE) { ClubActivityAdapter() }

    /**
     * Chooses the map implementation on first access from Util.isGlobal; in this class the first
     * access is the lifecycle forwarding in onResume.
     */
    internal val mapInterface: MapViewAbstractLayer by lazy {
        if (Util.isGlobal()) MapboxMapImplement(this) else AmapMap(this)
    }

    /**
     * Inflated once and reused; it must exist before setContentView on the next lines of onCreate.
     */
    internal val binding: ActivityDetailClubBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDetailClubBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The id must be in the view model before initListData and initData run, since both read
        // it.
        viewModel.clubDetailId = intent.getStringExtra(INTENT_EXTRA_CLUB_DETAIL_ID) ?: ""
        // The requests are only launched here; their results reach the views through observers
        // registered in initVew and initClickListener, which LiveData delivers once the activity
        // is started.
        initListData(viewModel.clubDetailId)
        initData()
        initPop()
        initVew()
        initClickListener()
        initRecyclerView()
    }

    /**
     * Called on every detail emission, so each reload launches another read of the track file for
     * the altitude chart.
     */
    private fun getLocations(filePath: String?) {
        lifecycleScope.launch {
            // 读取线路轨迹文件，供高程图使用
            loadClubLocations(filePath)
        }
    }


    private fun initClickListener() {
        binding.ivArrow.setOnClickListener {
            // Opens the route detail only when the loaded detail has a road book id; otherwise the
            // tap does nothing.
            viewModel.detailClubInfo?.roadBookId?.let{
                PlanningRouteDetailActivity.start(this,it)
            }
        }
        binding.tvSendMap.setOnClickListener {
            viewModel.detailClubInfo?.let {
                val lat = it.consolidationPointLat
                val lng = it.consolidationPointLng
                // Both meeting point coordinates must be present; a missing one makes the tap a
                // no-op.
                if (lat != null && lng != null) {
                    pageNavigation(
                        Location(
                            lat,
                            lng,
                        )
                    )
                }
            }
        }
        // 骑行数据 高程图
        viewModel.clubDetailLocations.observe(this) {
            // The chart layout is made visible only for a non-empty list and is never hidden again
            // by this observer.
            if (!it.isNullOrEmpty()) {
                binding.altChartViewLayout.visibility = View.VISIBLE
                binding.altMask.setContent {
                    ClubAltitudeChart(this@DetailClubActivity, it)
                }
            }
        }
        binding.containView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            run {
                //当滑动的Y轴距离等于内容高度减去控件高度时，实现上拉加载更多
                if (
                    scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight
                ) {
                    LogUtils.d(" ======= 加载更多数据 ===== ")
                    loadingMore(viewModel.clubDetailId)
                }
            }

        }
    }

    /**
     * Two independent coroutines; the detail flow marks the request as started and clears
     * isRequesting when it completes, whether normally or by error.
     */
    fun initData() {
        lifecycleScope.launch {
            viewModel.getDetailClubActivity(viewModel.clubDetailId)
                .onStart(requestStarted())
                .onCompletion { viewModel.isRequesting.postValue(false) }
                .collectLatest { onDetailClubResponse(it) }
        }
        //每次进来看一下
        lifecycleScope.launch {
            // Runs on every entry and again whenever initData is re-run after a successful edit.
            viewModel.addLookClubNewActivity(
                viewModel.clubDetailId,
                APP_ID
            )
                .collect(AddLookClubResultCollector)
        }
    }

    /**
     * Resets paging to the first page before requesting; errors are routed to onInitListError
     * instead of reaching the collector.
     */
    fun initListData(id: String) {
        lifecycleScope.launch {
            viewModel.page = 1
            //加入活动用户列表
            viewModel.clubActivityMemberList(id, APP_ID)
                .catch { onInitListError(this, it) }
                .onCompletion { }
                .collectLatest { onInitListData(it) }
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Marks the screen as edited so back navigation returns RESULT_OK, then reloads
                // the detail to show the changes.
                viewModel.isEdited = true
                initData()
            }
        }

    /**
     * The popup is built once in onCreate and kept in popupWindow for later display.
     */
    private fun initPop() {
        val popView: View =
            LayoutInflater.from(this).inflate(R.layout.pop_club_activity_detail_menu, null)
        val edit = popView.findViewById<TextView>(R.id.tvEdit)
        val delete = popView.findViewById<TextView>(R.id.tvDelete)

        edit.setOnClickListener {
            popupWindow?.dismiss()
            viewModel.detailClubInfo?.let {
                // Edit only launches once the detail is loaded and carries a non-null id.
                it.id?.let {
                    activityResultLauncher.launch(CreateActivityActivity.getIntent(this, it))
                }
            }
        }
        delete.setOnClickListener {
            popupWindow?.dismiss()
            // Deletion runs only after the user confirms the prompt.
            showPromptDialog(content = getString(R.string.sure_delete),
                onConfirm = {
                    lifecycleScope.launch { deleteClubActivity() }
                })
        }
        val popup = PopupWindow(
            popView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //设置获取焦点（使得下面的控件在popupwindow消失后时能够获取焦点）
        popup.isFocusable = true
        // //设置点击外部可以退出
        popup.isOutsideTouchable = true
        //设置弹窗可接收触摸事件
        popup.isTouchable = true
        //popwindow消失监听
        popup.setOnDismissListener { backgroundAlpha(1.0f) }
        // Stored so the edit and delete handlers can dismiss it.
        popupWindow = popup
    }

    private fun initRecyclerView() {

        binding.frClubDetailList.apply {
            this.layoutManager = object : LinearLayoutManager(this@DetailClubActivity) {
                // 列表嵌套在NestedScrollView中，由外层负责滚动
                override fun canScrollVertically(): Boolean = false
            }
            adapter = mAdapter
        }
    }

    private fun initVew() {
        binding.titleCompose.setContent {
            QiWuTheme {
                DetailClubActivityTitleBar(this@DetailClubActivity)()
            }
        }
        // Runs for every detail emission, including null, which yields empty text and zero
        // distance and ascent.
        viewModel.detailClubInfoLiveData.observe(this) {
            binding.let { binding ->
                binding.banner.setAdapter(DetailClubActivityBannerAdapter(it?.picFileInfoList))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(CircleIndicator(this))
                // Title reads "#<roadBookId> <title>", for example "#12 Lake loop"; without a
                // route brief the previous title stays.
                it?.routesBrief?.let { brief ->
                    binding.tvClubTitle.text =
                        "#" + brief.roadBookId + " " + brief.title
                }
                // The formatter returns a pair of displayed value and unit; a missing distance is
                // treated as 0.0.
                val distance = CommonUtils.formatDistance2(
                    it?.routesBrief?.distance ?: 0.0
                )
                //当距离为0时隐藏，避免ui显示  m  0
                if ("0" == distance.first) {
                    // INVISIBLE rather than GONE keeps the space so the neighbouring views do not
                    // shift.
                    binding.tvRideDistance.visibility = View.INVISIBLE
                    binding.tvDistanceUnit.visibility = View.INVISIBLE
                } else {
                    binding.tvRideDistance.visibility = View.VISIBLE
                    binding.tvDistanceUnit.visibility = View.VISIBLE
                }
                binding.tvRideDistance.text = distance.first
                binding.tvDistanceUnit.text = distance.second
                //爬升
                val ascent = CommonUtils.formatAltitude(
                    it?.routesBrief?.totalAscent?.toDouble() ?: 0.0
                )
                //当爬升为0时隐藏，避免ui显示 m  0
                if ("0" == ascent.first) {
                    binding.tvTotalAscent.visibility = View.INVISIBLE
                    binding.totalAscentUnit.visibility = View.INVISIBLE
                    binding.imUp.visibility = View.INVISIBLE
                } else {
                    binding.tvTotalAscent.visibility = View.VISIBLE
                    binding.totalAscentUnit.visibility = View.VISIBLE
                    binding.imUp.visibility = View.VISIBLE
                }
                binding.tvTotalAscent.text = ascent.first
                binding.totalAscentUnit.text = ascent.second
                val activityInfoSpannable = String.format(
                    "%s: %s",
                    getString(R.string.activity_intro),
                    it?.description ?: ""
                )
                val spannableString = SpannableString(activityInfoSpannable)
                // The first ':' is the one format inserted after the label, assuming the label has
                // none. With label "Intro" and "Intro: Ride", the index is 5: bold covers "Intro"
                // and the colour span also covers the colon.
                val colonIndex = activityInfoSpannable.indexOf(':')
                val boldSpan = StyleSpan(Typeface.BOLD)
                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.black))
                spannableString.setSpan(
                    boldSpan,
                    0,
                    colonIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    colorSpan,
                    0,
                    colonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.activityInfo.text = spannableString

                // Missing start or end times show as "--", for example "Time: -- -- --".
                val activityTimeSpannable = String.format(
                    "%s: %s -- %s",
                    getString(R.string.activity_time),
                    it?.startTime ?: "--",
                    it?.endTime ?: "--"
                )
                val spannableActivityTimeString = SpannableString(activityTimeSpannable)
                // Same label styling as the intro row; the bold and colour span objects are shared
                // with it.
                val activityTimeColonIndex = activityTimeSpannable.indexOf(':')
                spannableActivityTimeString.setSpan(
                    boldSpan,
                    0,
                    activityTimeColonIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableActivityTimeString.setSpan(
                    colorSpan,
                    0,
                    activityTimeColonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.activityTime.text = spannableActivityTimeString

                val activityLocationSpannable = String.format(
                    "%s: %s",
                    getString(R.string.meeting_point),
                    it?.consolidationPoint ?: ""
                )

                val spannableLocationString = SpannableString(activityLocationSpannable)
                val locationColonIndex = activityLocationSpannable.indexOf(':')
                spannableLocationString.setSpan(
                    boldSpan,
                    0,
                    locationColonIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableLocationString.setSpan(
                    colorSpan,
                    0,
                    locationColonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvActivityLocation.text = spannableLocationString
                //线路文件 用于 绘制轨迹图 和 高程图
                it?.let { info ->
                    getLocations(info.routesBrief?.wgS84TrackJsonPath)
                }

                // 区分活动发起人与其他成员的底部按钮状态
                it?.let { data ->
                    if (data.memberId == UserIdentity().userId) {
                        // Status 2 switches the button to the finished state for both the
                        // organizer and other members.
                        if (data.status == 2) showFinishState() else {
                            // The organizer gets no bottom bar; the bottom padding is zeroed,
                            // keeping the other three sides, so content reaches the screen edge.
                            binding.reContain.visibility = View.GONE
                            val top = binding.containView.paddingTop
                            val left = binding.containView.paddingLeft
                            val right = binding.containView.paddingRight
                            binding.containView.setPadding(
                                left,
                                top,
                                right,
                                0
                            )
                        }
                    } else {
                        if (data.status == 2) showFinishState() else {
                            // For other members the button is re-enabled and styled, and each tap
                            // launches a coroutine that receives the current detail data.
                            binding.tvSendLineFile.apply {
                                this.isEnabled = true
                                this.setBackgroundResource(R.drawable.bg_common_red_button)
                                this.setTextColor(this@DetailClubActivity.resources.getColor(R.color.white))
                                setOnClickListener {
                                    lifecycleScope.launch { DetailClubActivityInitVew241(this@DetailClubActivity, data)(this) }
                                }
                            }
                            // The label follows the join flag: cancel enrolment when joined, enrol
                            // otherwise.
                            if (data.isJoinActivity) {
                                binding.tvSendLineFile.text =
                                    getString(R.string.cancel_enroll)
                            } else {
                                binding.tvSendLineFile.text =
                                    getString(R.string.enroll)
                            }

                        }
                    }
                }
            }
        }
    }

    //是否显示暂无数据
    fun isShowList(isShow: Boolean, total: Int, recordList: List<ClubActivityMemberInfo>?) {
        binding.let {
            // The count label reads "<label>:<total>" whether or not the list is shown.
            it.enrollMember.text = "${getString(R.string.enroll_member)}:${total}"
            if (isShow) {
                it.frClubDetailList.visibility = View.VISIBLE
                it.noDataImg.visibility = View.GONE
                it.noDataTv.visibility = View.GONE
            } else {
                it.frClubDetailList.visibility = View.GONE
                it.noDataImg.visibility = View.VISIBLE
                it.noDataTv.visibility = View.VISIBLE
            }
            // A null record list keeps the rows already in the adapter.
            recordList?.let { records ->
                mAdapter.setNewData(records)
            }
        }
    }

    /**
     * Requests with whatever page the view model currently holds; initListData is the only place
     * here that resets it to 1.
     */
    private fun loadingMore(id: String) {
        lifecycleScope.launch {
            //加入活动用户列表
            viewModel.clubActivityMemberList(id, APP_ID).collectLatest { LoadingMoreHandler(this@DetailClubActivity)(it) }
        }
    }

    fun backgroundAlpha(f: Float) {}

    fun onBack(isShouldStartResult: Boolean) {
        val intent = Intent()
        // Without the flag no result is set, so the caller receives the default canceled result.
        if (isShouldStartResult) setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * If any of four known navigation apps is installed, a chooser dialog is shown with a listener
     * holding the target location.
     */
    private fun pageNavigation(location: Location) {
        val fragment = OpenToMapDialogFragment.newInstance()
        val autoNaviPackageName = "com.autonavi.minimap"
        val baiDuPackageMapName = "com.baidu.BaiduMap"
        val hulianPackageMapName = "com.tencent.map"
        val googlePackageMapName = "com.google.android.apps.maps"
        val isAutoNavi = CommonUtils.checkAppInstalled(this, autoNaviPackageName)
        val isBaiDu = CommonUtils.checkAppInstalled(this, baiDuPackageMapName)
        val isHuLian = CommonUtils.checkAppInstalled(this, hulianPackageMapName)
        val isGoogle = CommonUtils.checkAppInstalled(this, googlePackageMapName)
        if (isAutoNavi || isBaiDu || isHuLian || isGoogle) {
            fragment.listener = (
                MapSelectionListener(
                    location,
                    this,
                    fragment
                )
            )
            fragment.show(supportFragmentManager, "")
        } else {
            // geo 协议
            val uri = Uri.parse(
                "geo:" + location?.latitude
                        + "," + location?.longitude
            )
            val it = Intent(Intent.ACTION_VIEW, uri)
            //通过intent-filter匹配规则后 手机中是否有对应的app供跳转，如果返回null则没有
            if (it.resolveActivity(packageManager) == null) {
                //提示:没有可用的导航软件
                Toast.makeText(this, "请先安装第三方导航软件", Toast.LENGTH_SHORT).show()
            } else {
                //说明有APP 供跳转
                startActivity(it)
            }
        }
    }

    /**
     * Finished activities get a disabled grey button with the finished label.
     */
    private fun showFinishState() {
        binding.tvSendLineFile.apply {
            this.isEnabled = false
            this.setBackgroundResource(R.drawable.bg_gray_corner_4)
            this.setTextColor(this@DetailClubActivity.resources.getColor(R.color.gray))
            this.text = getString(R.string.finished)
        }
    }

    /**
     * Each lifecycle callback calls super first and then forwards the event to the map layer.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapInterface.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapInterface.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapInterface.onResume()
    }

}
