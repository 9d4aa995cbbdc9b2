/*
 * Shows the recommended road book list and its filter in a pull-to-refresh list. On view creation
 * it subscribes to like and collect events, checks or requests location permission, and, if no
 * user location is cached yet, tries to get one before it triggers a refresh. Each refresh calls
 * loadData. With no filter set it asks the view model for the recommended list; otherwise it
 * converts the filter values to API units and asks for the filter list. The filter dialog writes
 * the public filter fields that loadData reads. The activity-scoped view model owns the adapter
 * and the page index that both queries and load-more share.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hyy.highlightpro.HighlightPro
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.SpacesItemDecoration
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.RoadBookCollectEvent
import com.melnevel.globalapp.bus.event.RoadBookLikesEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentRecommendRoadBookBinding
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBinding
import com.melnevel.globalapp.devicemodule.route_planning.GpsUtilFactory
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookSearchActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.GPSUtil
import com.melnevel.globalapp.util.UnitType
import com.scwang.smartrefresh.header.MaterialHeader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class HotRoadBookFragment : Fragment() {

    /**
     * The ordinal of this enum is sent to the filter query as exerciseType: Road is 0 and
     * MountainBiking is 1. Reordering or inserting constants changes the values the server
     * receives.
     */
    enum class SportsType {
        /**
         * 公路骑行
         */
        Road,

        /**
         * 越野骑行
         */
        MountainBiking
    }

    /**
     * The ordinal of this enum is sent as roadBookType: SingleWay is 0 and RoundTrip is 1. The
     * declaration order must stay as it is for the same reason as SportsType.
     */
    enum class RouteType {
        /**
         * 单程
         */
        SingleWay,

        /**
         * 环形
         */
        RoundTrip
    }

    /**
     * Assigned in onCreateView. Any access before that, such as a refresh callback arriving
     * earlier, throws because the property is lateinit.
     */
    lateinit var binding: FragmentRecommendRoadBookBinding

    /**
     * The view model is scoped to the activity, so other fragments of the same activity share this
     * instance, including its adapter, pageIndex and flags. The lazy mode has no locking, so it
     * must be first touched on the main thread.
     */
    internal val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[RoadBookAndSegmentViewModel::class.java]
    }

    /**
     * Set in onAttach and cleared in onDetach. The scroll callbacks use safe calls, so they do
     * nothing once it is null.
     */
    private var listener: OnRoutePlanAndSegmentListListener? = null

    /**
     * Distance bounds hold the text as the user typed it, in km or miles depending on
     * mUnitTypeLength. Null means no bound. They are only converted to API units when a query is
     * built.
     */
    var minDistance: String? = null
    var maxDistance: String? = null

    /**
     * Ascent bounds hold the typed text in metres or feet depending on mUnitTypeHeight. Null means
     * no bound.
     */
    var minAscent: String? = null
    var maxAscent: String? = null
    /**
     * A null routeType or sportsType means "all" and is sent to the query as null.
     */
    var routeType: RouteType? = null
    var sportsType: SportsType? = null
    var isFriendsFirst: Boolean = false
    /**
     * Index into the dialog's four sort options: 0 and 1 are the two time orders, 2 is distance
     * and 3 is popularity. Null means no sort chosen. A non-null value must stay within 0..3
     * because showFilterDialog indexes tvList with it.
     */
    var sortType: Int? = null
    /**
     * Kept so that removeRxBus can unregister exactly these two subscriptions.
     */
    private var roadBookLikesSubscription: Disposable? = null
    private var roadBookCollectSubscription: Disposable? = null

    /**
     * Copied from the host activity in onCreate. They decide both the unit labels in the filter
     * dialog and how typed values are converted.
     */
    private var mUnitTypeLength: UnitType = UnitType.Metric
    private var mUnitTypeHeight: UnitType = UnitType.Metric

    /**
     * Created on first use by GpsUtilFactory, which serves as the lazy initializer.
     */
    private val gpsUtil: GPSUtil by lazy(LazyThreadSafetyMode.NONE, GpsUtilFactory)

    companion object {
        fun newInstance(): HotRoadBookFragment {
            return HotRoadBookFragment()
        }
    }

    /**
     * Called by the refresh listener and by the error view's reload action. The branch depends
     * only on whether any filter field is set; both branches reset paging to page 1 before they
     * query.
     */
    private fun loadData() {
        LogUtils.d(
            "minDistance = $minDistance, maxDistance = $maxDistance, minAscent = $minAscent, " +
                    "maxAscent =" + "$maxAscent, routeType = $routeType, sportsType = $sportsType, " +
                    "isFriendsFirst = $isFriendsFirst, sortType = $sortType"
        )

        // Only the range, type and sort fields decide the branch. isFriendsFirst is not part of
        // this check, and the filter call below passes it.
        if (minDistance == null
            && maxDistance == null
            && minAscent == null
            && maxAscent == null
            && routeType == null
            && sportsType == null
            && sortType == null
        ) {
            LogUtils.d("----默认状态,获取推荐列表")
            // Paging restarts at page 1 so that load-more continues from the fresh first page.
            lifecycleScope.launch {
                viewModel.pageIndex = 1
                // Every value the flow emits ends the refresh animation and shows the list again.
                viewModel.getRoutePageRecommendList().collect {
                    refreshCompleted()
                }
            }
        } else {
            LogUtils.d("----当前有筛选条件,获取查找列表")
            var minDstApi: Int? = null
            var maxDstApi: Int? = null
            var minAscentApi: Int? = null
            var maxAscentApi: Int? = null
            // The stored strings already parsed when they were saved from the dialog, so this
            // catch is only reached if the fields were set from elsewhere. In that case the method
            // returns without starting any query.
            try {
                minDstApi = minDistance?.let {
                    (String.format(
                        Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)
                    ).toDouble() * 1000).toInt()
                }
                maxDstApi = maxDistance?.let {
                    (String.format(
                        Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)
                    ).toDouble() * 1000).toInt()
                }
                // Ascent is converted without rounding, so toInt truncates: a converted 1234.9 is
                // sent as 1234.
                minAscentApi = minAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toInt()
                }
                maxAscentApi = maxAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toInt()
                }
            } catch (e: NumberFormatException) {
                return
            }

            // Enum ordinals become the integer codes; null stays null and means "all".
            val exerciseType: Int? = sportsType?.ordinal
            val roadBookType: Int? = routeType?.ordinal

            // Swapping min and max was already done on the strings in the dialog, so the converted
            // values here keep the same order.
            showFilterData(
                minDstApi,
                maxDstApi,
                minAscentApi,
                maxAscentApi,
                exerciseType,
                roadBookType,
                isFriendsFirst = isFriendsFirst,
                sortType = sortType
            )
        }

    }

    /**
     * Binds the shared adapter, reports scroll state to the host, and routes item child clicks.
     * Because the adapter lives in the view model, a recreated view rebinds the same adapter and
     * its data.
     */
    private fun initRecyclerView() {
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacesItemDecoration(SizeUtils.dp2px(4f)))
            adapter = viewModel.recommendedRoadBookAdapter
            // The host shows its add button only while the list is idle and hides it while the
            // list is dragging or settling.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        listener?.onShowAddButtonVisibility(true)
                    } else {
                        listener?.onShowAddButtonVisibility(false)
                    }
                }
            })
            (binding.rvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // One listener handles every clickable child of a row and tells them apart by view id.
            viewModel.recommendedRoadBookAdapter.setOnItemChildClickListener { adapter, view, position ->
                val routeInfo = viewModel.recommendedRoadBookAdapter.getItem(position)
                // getItem can return null for a position that no longer has data, and such clicks
                // are ignored.
                if (null != routeInfo) {
                    when (view.id) {
                        R.id.ivMore -> {
                            showLikeCollectMenu(routeInfo, position, view)
                        }

                        R.id.ivLike -> {
                            // The like and collect handlers run in a coroutine tied to the
                            // fragment's lifecycle, so they are cancelled when the fragment is
                            // destroyed.
                            lifecycleScope.launch {
                                routeInfo.ivLikeClick(this@HotRoadBookFragment, position)
                            }
                        }

                        R.id.ivCollectStatus -> {
                            lifecycleScope.launch {
                                routeInfo.ivCollectStatusClick(this@HotRoadBookFragment, position)
                            }
                        }

                        // Both the track image and the top area open the detail screen for this
                        // roadId and record the same analytics event.
                        R.id.ivTrackImg, R.id.llTopLayout -> {
                            LogUtils.d("进入路书详情---- h")
                            PlanningRouteDetailActivity.start(
                                requireActivity(),
                                routeInfo.roadId
                            )
                            EventTracker.trackEvent(EventConstants.ROAD_BOOK_LIST_ROAD_BOOK_DETAILS_CLICK)
                        }

                        else -> {}
                    }
                }
            }

        }
    }

    /**
     * Requests location permission and then continues the load. It stops at once if the activity
     * is already finishing.
     */
    private fun doGetListData(permissions: List<String>) {
        //申请定位权限
        if (requireActivity().isFinishing) return
        XXPermissions.with(this).permission(permissions)
            .request(object : OnPermissionCallback {
                // Only a full grant of both location permissions continues to getList. A partial
                // grant returns here without a refresh.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    getList()
                }

                // A denial still refreshes, so the list loads without a user location.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    LogUtils.d("推荐路书-----无定位权限")
                    binding.refreshLayout.autoRefresh()
                }
            })
    }

    /**
     * Makes sure a user location is cached before the first refresh, and then starts the refresh
     * through the refresh layout, which in turn calls loadData.
     */
    private fun getList() {
        // A location is only fetched when none has been cached yet. Otherwise the cached one is
        // used and the refresh starts at once.
        if (LocalCacheManager.getInstance().isNotObtainedUserLocation()) {
            // postValue lets the shared view model mark that a location request is under way. It
            // is set back to false once the attempt finishes without throwing.
            viewModel.isRequesting.postValue(true)
            LogUtils.d("推荐路书-----请求位置")
            lifecycleScope.launch {
                runCatching {
                    val locationInfo = gpsUtil.getSingleLocationIn10Seconds()
                    // Success and failure both trigger a refresh; only a successful fix is cached.
                    if (null != locationInfo && locationInfo.isSuccess) {
                        val lat = locationInfo.lat
                        val lon = locationInfo.lon
                        LogUtils.d(" 热门路书获取定位成功 lat = $lat , lon = $lon ")
                        binding.refreshLayout.autoRefresh()
                        // The coordinates are cached as strings, and isNotObtainedUserLocation is
                        // the check that reads this cache on later calls.
                        LocalCacheManager.getInstance().saveUserLatLng(lat.toString(), lon.toString())
                    } else {
                        binding.refreshLayout.autoRefresh()
                        LogUtils.d(" 热门路书获取定位失败--- ")
                    }
                    viewModel.isRequesting.postValue(false)
                }.onFailure {
                    // If the location call throws, location updates are stopped and no refresh is
                    // triggered.
                    gpsUtil.stopLocation()
                }
            }
        } else {
            LogUtils.d("推荐路书-----已经定位过")
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Entry point of the first load, launched from onCreateView. It checks the location permission
     * and then either loads directly or goes through the permission request.
     */
    private suspend fun getListData() {
        // The short delay lets view creation finish first. The finishing check then avoids showing
        // dialogs for an activity that is closing.
        delay(100)
        if (requireActivity().isFinishing) return
        val permissionsLocation = listOf(
            Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION
        )
        //检查定位权限是否打开
        val checkLocation = XXPermissions.isGranted(requireContext(), permissionsLocation)
        //如果没有权限，请求定位权限
        if (!checkLocation) {
            // When Util.isCN() is true, a dialog explaining the permission is shown first, and the
            // request starts only from that dialog's callback. Otherwise the request starts at
            // once.
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "定位权限说明：\n获取当前位置的路书信息。",
                    requireContext()
                ) {
                    doGetListData(permissionsLocation)
                }
            } else {
                doGetListData(permissionsLocation)
            }
        } else {
            getList()
        }

    }

    private fun reapplyForPermissionAfterBeingRejected(permissions: MutableList<String>) {
        val builder = StringBuilder()
        val pairList = mutableListOf<Pair<Int, Int>>()
        builder.append("1.${getString(R.string.click_the_open_button_enter_permissions_page)}\n")
        pairList.add(Pair(builder.indexOf("“"), builder.lastIndexOf("”") + 1))
        var startInt = builder.length
        var perMsgType = 1
        if (permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
            try {
                builder.append("${++perMsgType}.${getString(R.string.find_location_information_click_allow)}\n")
                pairList.add(
                    Pair(
                        builder.indexOf("“", startIndex = startInt),
                        builder.indexOf("”", startIndex = startInt) + 1
                    )
                )
                startInt = builder.length
                pairList.add(Pair(builder.lastIndexOf("“"), builder.lastIndexOf("”") + 1))
            } catch (e: Throwable) {

            }
        }
        if (permissions.contains(Permission.ACCESS_FINE_LOCATION)) {
            try {
                builder.append("${++perMsgType}.${getString(R.string.select_urn_on_exact_location)}\n")
                pairList.add(
                    Pair(
                        builder.indexOf("“", startIndex = startInt),
                        builder.indexOf("”", startIndex = startInt) + 1
                    )
                )
                pairList.add(Pair(builder.lastIndexOf("“"), builder.lastIndexOf("”") + 1))
            } catch (e: Throwable) {

            }
        }

        val spannableString = SpannableString(builder)

        pairList.forEach {
            try {
                val styleSpan = StyleSpan(Typeface.BOLD)
                LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                spannableString.setSpan(styleSpan, it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {

            }
        }
        LogUtils.d("检查定位权限 提示--： $builder")
        MaterialDialog(requireContext()).show {
            title(R.string.connecting_device_needs_open_permissions)
            message(text = spannableString)
            cornerRadius(literalDp = 5f)
            positiveButton(R.string.to_turn_on) {
                XXPermissions.startPermissionActivity(this@HotRoadBookFragment, permissions)
            }
        }
    }


    /**
     * The host must implement OnRoutePlanAndSegmentListListener; any other host makes attaching
     * throw a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnRoutePlanListListener")
        }
    }

    /**
     * The host must also be a RoadBookListActivity, because this cast throws for any other
     * activity. The unit types are read once here, so later unit changes in the activity are not
     * picked up by this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUnitTypeLength = (requireActivity() as RoadBookListActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as RoadBookListActivity).mUnitTypeHeight
    }

    /**
     * Wiring order matters: the recycler and refresh listeners are set before getListData is
     * launched, because that load ends in autoRefresh, which calls the refresh listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecommendRoadBookBinding.inflate(inflater, container, false)

        // Reports to the host whether the list is idle, using the same rule as the listener added
        // in initRecyclerView.
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
            }
        })

        initRecyclerView()

        // The lambdas below capture this local reference to the binding created in this call.
        val binding = binding
        binding.searchBar.divider.visibility = View.INVISIBLE

        // The scroll-to-top flag lives in the shared view model, so it can be set from outside
        // this fragment.
        viewModel.isRoadBookScrollToTop.observe(viewLifecycleOwner) { isRoadBookScrollToTop ->
            isRoadBookScrollToTop?.let {
                LogUtils.e("isVisible = $isVisible")
                // The isVisible check keeps a hidden instance from jumping to the top when the
                // shared flag is set. The second call also resets the offset so the first row sits
                // flush at the top.
                if (it && isVisible) {
                    binding.rvList.scrollToPosition(0)
                    (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
            }
        }

        // The context here comes from the fragment's nullable context, which is available because
        // the fragment is attached while its view is created.
        binding.refreshLayout.setRefreshHeader(MaterialHeader(context).apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.black))
        })
        // Every pull-to-refresh and every autoRefresh call ends in loadData, which re-reads the
        // current filter fields.
        binding.refreshLayout.setOnRefreshListener { loadData() }
        // Paging is delegated to the view model, which receives this fragment and the binding.
        binding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                viewModel.loadMore(this@HotRoadBookFragment, binding)
            }
        }
        // The event subscriptions are set up before the first load, so like and collect changes
        // made on other screens are applied to whatever rows are loaded.
        registerRxBus()
        // Runs the permission and location steps and then the first refresh. It is tied to the
        // fragment's lifecycle, so it is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            getListData()
        }

        // 搜索
        binding.searchBar.llSearch.setOnClickListener {
            RoadBookSearchActivity.jump(
                requireContext(),
                RoadBookSearchActivity.Companion.SourceType.Recommend.ordinal
            )
        }
        // 条件筛选
        binding.searchBar.llFilter.setOnClickListener {
            showFilterDialog()
        }
        return binding.root
    }

    /**
     * 没有数据
     */
    private fun refreshNoData() {
        binding.flNoData.setContent {
            ErrorWithButtonItem(
                tvContent = getString(R.string.no_data),
                button2Content = getString(R.string.create_road_book),
                imgRes = R.mipmap.no_content
            ) {
                (requireActivity() as RoadBookListActivity).showCreateDialog()
            }
        }
        binding.flNoData.visibility = View.VISIBLE
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.visibility = View.GONE
        binding.rvList.alpha = 0f
    }

    /**
     * 加载完成
     */
    private fun refreshCompleted() {
        // The inverse of the empty and error states: it stops the refresh, hides the empty view
        // and shows the list at full opacity.
        binding.refreshLayout.finishRefresh(0)
        binding.flNoData.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.rvList.alpha = 1f
    }

    /**
     * 网络异常
     */
    private fun refreshErrorStatus() {
        binding.flNoData.setContent {
            ErrorWithButtonItem(
                tvContent = getString(R.string.poor_network),
                button2Content = getString(R.string.reload_content),
                imgRes = R.mipmap.ic_no_network
            ) {
                with(binding.refreshLayout) {
                    autoRefreshAnimationOnly()
                    finishRefresh(500)
                }
                loadData()
            }
        }
        binding.flNoData.visibility = View.VISIBLE
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.visibility = View.GONE
        binding.rvList.alpha = 0f
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The event subscriptions are released here, with the fragment, not when only its view is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeRxBus()
    }


    /**
     * Dropping the host reference after detaching stops any further scroll callbacks from reaching
     * it.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Opens a popup menu anchored to the tapped "more" icon, with like, collect and share actions
     * for one road book.
     */
    private fun showLikeCollectMenu(
        item: RouteInfo, position: Int, anchor: View
    ) {

        // 创建弹出
        val menuBinding = MenuLikeCollectShareBinding.inflate(layoutInflater)
        // The popup handles the back button so that pressing back closes it, and highlighting is
        // turned off.
        val highPro = HighlightPro.with(this)
          .setHighlightParameter(
              HighlightPopParameter(
                  anchor, menuBinding
              )
          )
          .enableHighlight(false)
          .interceptBackPressed(true)
        highPro.show()
        // The icons are set from the item's current like and collect state each time the menu
        // opens.
        refreshPopLikeOrCollectIcon(menuBinding, item)

        // 点赞
        menuBinding.llLike.setOnClickListener {
            LogUtils.d("点赞")
            // The like and collect actions receive the popup and its binding so they can update
            // the icons or close the popup. The position identifies the row to refresh.
            lifecycleScope.launch {
                likeCollectMenuLikeAction(item, this@HotRoadBookFragment, position, menuBinding, highPro)
            }
        }
        // 收藏
        menuBinding.llCollect.setOnClickListener {
            LogUtils.d("收藏")
            lifecycleScope.launch {
                likeCollectMenuCollectAction(item, this@HotRoadBookFragment, position, menuBinding, highPro)
            }
        }
        // 分享
        menuBinding.llShare.setOnClickListener {
            LogUtils.d("分享")
            LogUtils.d("-------发送给好友------")
            FirebaseAnalyticsUtils.collectRoutePlanInfo(
                FirebaseAnalyticsUtils.RouteEventType.ShareRoutePlan,
                UserIdentity().userId.toString()
            )
            // The share dialog is shown on the activity's fragment manager with an empty tag. Its
            // listener receives this fragment, the item and the dialog itself, and the popup is
            // closed at once.
            val shareFriendsBottomDialog = IGSFriendsShareBottomDialog.newInstance()
            shareFriendsBottomDialog.listener = FriendsShareListener(this, item, shareFriendsBottomDialog)
            shareFriendsBottomDialog.show(requireActivity().supportFragmentManager, "")
            highPro.dismiss()
        }

    }

    /**
     * A value of 1 counts as liked or collected; any other value, including 0, shows the
     * unselected icon.
     */
    internal fun refreshPopLikeOrCollectIcon(
        menuBinding: MenuLikeCollectShareBinding,
        item: RouteInfo
    ) {
        menuBinding.ivLike.setImageResource(
            if (item.isPraise == 1) {
                R.mipmap.ic_like_selected
            } else {
                R.mipmap.ic_like_unselected
            }
        )
        menuBinding.ivCollect.setImageResource(
            if (item.isCollect == 1) {
                R.mipmap.ic_collect_selected
            } else {
                R.mipmap.ic_collect_unselected
            }
        )
    }

    /**
     * Makes the sort options act as a single choice. Tapping the option that is already selected
     * changes nothing, so once an option is chosen it can only be cleared by Reset.
     */
    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        if (tvList[position].isSelected) return
        tvList.forEachIndexed { index, textView ->
            textView.isSelected = index == position
        }
    }

    /**
     * Keeps rows in line with like and collect changes posted on the RxBus by other screens.
     * Events are handled on the main thread so the adapter can be changed directly.
     */
    private fun registerRxBus() {
        // onCreateView calls this each time a view is created, so any earlier pair of
        // subscriptions is removed first.
        removeRxBus()
        //订阅路书点赞事件
        roadBookLikesSubscription = RxBus.default.toObservable(RoadBookLikesEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { item ->
                LogUtils.d("路书详情点赞 订阅  $item")
                // 判断recyclerView指定位置是否漏过刷新
                val dataList =
                    viewModel.recommendedRoadBookAdapter.data ?: return@subscribe
                // Rows are matched by roadId instead of position, because the list may have been
                // reloaded or paged since the event was posted.
                val index = dataList.indexOfFirst { it.roadId == item.roadId }
                // -1 means the road book is not in this list, and the event is ignored.
                if (index == -1) return@subscribe
                // The view model updates the matched row; the collect subscription below does the
                // same through refreshItemCollectStatus.
                viewModel.refreshTheItemAfterLikeOrUnlike(dataList[index], index)

            }

        //订阅路书收藏事件
        roadBookCollectSubscription = RxBus.default.toObservable(RoadBookCollectEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { item ->
                LogUtils.d("路书详情收藏 订阅  $item")
                // 判断recyclerView指定位置是否漏过刷新
                val dataList =
                    viewModel.recommendedRoadBookAdapter.data ?: return@subscribe
                val index = dataList.indexOfFirst { it.roadId == item.roadId }
                if (index == -1) return@subscribe
                viewModel.refreshItemCollectStatus(dataList[index], index)

            }
        // Both subscriptions are registered with RxSubscriptions, replaced on the next
        // registration, and removed in onDestroy, not when the view is destroyed.
        RxSubscriptions.add(roadBookLikesSubscription)
        RxSubscriptions.add(roadBookCollectSubscription)
    }

    private fun removeRxBus() {
        RxSubscriptions.remove(roadBookLikesSubscription)
        RxSubscriptions.remove(roadBookCollectSubscription)
    }


    /**
     * Clears every filter field, which brings loadData back to the recommended-list branch on its
     * next call.
     */
    private fun reset() {
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        routeType = null
        sportsType = null
        isFriendsFirst = false
        sortType = null
    }

    /**
     * Builds the filter bottom sheet from the current filter fields. The filter is written back
     * only when Done succeeds; closing the sheet or tapping Reset never keeps partly edited
     * values.
     */
    fun showFilterDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val view = View.inflate(requireContext(), R.layout.dialog_filter_road_book, null)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }

        // 距离
        val tvDistance = view.findViewById<TextView>(R.id.tvDistance)
        // The unit label is "km" for metric and "mile" otherwise, matching how the typed distance
        // is converted.
        tvDistance.text = "${getString(R.string.mileage1)}(${
            if (mUnitTypeLength == UnitType.Metric) {
                "km"
            } else {
                "mile"
            }
        })"
        val etMinDst = view.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = view.findViewById<EditText>(R.id.etMaxDst)
        // The edit fields are filled with the text as last stored, so values keep the user's unit.
        if (minDistance != null) {
            etMinDst.setText(minDistance)
        }
        if (maxDistance != null) {
            etMaxDst.setText(maxDistance)
        }

        // 爬升
        val tvAscent = view.findViewById<TextView>(R.id.tvAscent)
        tvAscent.text = "${
            getString(R.string.climb_no_unit)
        }(${
            if (mUnitTypeHeight == UnitType.Metric) {
                "m"
            } else {
                "ft"
            }
        })"
        val etMinAscent = view.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = view.findViewById<EditText>(R.id.etMaxAscent)
        if (minAscent != null) {
            etMinAscent.setText(minAscent)
        }
        if (maxAscent != null) {
            etMaxAscent.setText(maxAscent)
        }

        // 线路类型
        val ivAllLineType = view.findViewById<ImageView>(R.id.ivAllLineType)
        val ivOneWay = view.findViewById<ImageView>(R.id.ivOneWay)
        val ivRoundTrip = view.findViewById<ImageView>(R.id.ivRoundTrip)
        // One of the three icons is always selected to begin with, which the Done mapping relies
        // on.
        when (routeType) {
            null -> {
                ivAllLineType.isSelected = true
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = false
            }

            RouteType.SingleWay -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = true
                ivRoundTrip.isSelected = false
            }

            RouteType.RoundTrip -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = true
            }
        }
        // These three rows act as a single choice: each click selects one icon and clears the
        // other two. The sports-type rows below work the same way.
        view.findViewById<LinearLayout>(R.id.llAllLineType).setOnClickListener {
            ivAllLineType.isSelected = true
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llOneWay).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = true
            ivRoundTrip.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llRoundTrip).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = true
        }

        // 运动种类
        val ivAllSportsType = view.findViewById<ImageView>(R.id.ivAllSportsType)
        val ivRoadRiding = view.findViewById<ImageView>(R.id.ivRoadRiding)
        val ivMountainRiding = view.findViewById<ImageView>(R.id.ivMountainRiding)
        when (sportsType) {
            null -> {
                ivAllSportsType.isSelected = true
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = false

            }

            SportsType.Road -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = true
                ivMountainRiding.isSelected = false

            }

            SportsType.MountainBiking -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = true
            }
        }
        view.findViewById<LinearLayout>(R.id.llAllSportsType).setOnClickListener {
            ivAllSportsType.isSelected = true
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llRoadRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = true
            ivMountainRiding.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llMountainRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = true
        }

        // 好友路书优先
        val cbFriendsFirst = view.findViewById<AppCompatCheckBox>(R.id.cbFriendsFirst)
        // The checkbox is only read back when Done is tapped.
        cbFriendsFirst.isChecked = isFriendsFirst

        val tvAscendByTime = view.findViewById<TextView>(R.id.tvAscendByTime)
        val tvDescendByTime = view.findViewById<TextView>(R.id.tvDescendByTime)
        val tvSortByDistance = view.findViewById<TextView>(R.id.tvSortByDistance)
        val tvPopularityFirst = view.findViewById<TextView>(R.id.tvPopularityFirst)
        // The order of this list is the meaning of sortType: index 0 to 3 is what gets stored and
        // sent.
        val tvList = listOf(tvAscendByTime, tvDescendByTime, tvSortByDistance, tvPopularityFirst)
        // Precondition: a stored sortType must be 0..3, otherwise this indexing throws.
        sortType?.let {
            tvList[it].isSelected = true
        }
        // Each option passes its own index, so the selected index is what Done reads back.
        tvList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                refreshSortStatus(index, tvList)
            }
        }

        // 重置
        val btnReset = view.findViewById<Button>(R.id.btnReset)
        // Reset discards the sheet, clears the filter, turns off the filter icon in both this
        // fragment's and the activity's search bars, shows the list, and refreshes.
        btnReset.setOnClickListener {
            dialog.dismiss()
            reset()
            binding.searchBar.ivFilter.isSelected = false
            (requireActivity() as RoadBookListActivity).binding.searchBar.ivFilter.isSelected =
                false
            with(binding) {
                flNoData.visibility = View.GONE
                refreshLayout.visibility = View.VISIBLE
                rvList.alpha = 1f
                // autoRefresh calls loadData, which now takes the recommended branch because every
                // filter field is null.
                binding.refreshLayout.autoRefresh()
            }
        }
        // 完成
        val btnDone = view.findViewById<Button>(R.id.btnDone)
        // Done converts and checks every typed value before it changes any state, then stores the
        // filter and queries directly instead of going through the refresh layout.
        btnDone.setOnClickListener {
            val minDistanceStr: String = etMinDst.text.toString()
            val maxDistanceStr: String = etMaxDst.text.toString()
            val minAscentStr: String = etMinAscent.text.toString()
            val maxAscentStr: String = etMaxAscent.text.toString()
            // An empty field means no bound. Text that does not parse puts an error on that field
            // and returns, which leaves the sheet open and the earlier filter unchanged. The same
            // rule applies to the next three fields.
            val minDstApi: Int? = try {
                if (minDistanceStr.isEmpty()) {
                    null
                } else {
                    (String.format(
                        Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(minDistanceStr.toDouble(), mUnitTypeLength)
                    ).toDouble() * 1000).toInt()
                }
            } catch (e: NumberFormatException) {
                etMinDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val maxDstApi: Int? = try {
                if (maxDistanceStr.isEmpty()) {
                    null
                } else {
                    (String.format(
                        Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(maxDistanceStr.toDouble(), mUnitTypeLength)
                    ).toDouble() * 1000).toInt()
                }
            } catch (e: NumberFormatException) {
                etMaxDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val minAscentApi: Int? = try {
                if (minAscentStr.isEmpty()) {
                    null
                } else {
                    ValueUnitConverter.setAltitudeInMetric(minAscentStr.toDouble(), mUnitTypeHeight).toInt()
                }
            } catch (e: NumberFormatException) {
                etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val maxAscentApi: Int? = try {
                if (maxAscentStr.isEmpty()) {
                    null
                } else {
                    ValueUnitConverter.setAltitudeInMetric(maxAscentStr.toDouble(), mUnitTypeHeight).toInt()
                }
            } catch (e: NumberFormatException) {
                etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            minDistance = minDistanceStr.takeIf { it.isNotEmpty() }
            maxDistance = maxDistanceStr.takeIf { it.isNotEmpty() }
            // 校正最小值最大值
            if (minDistance != null && maxDistance != null) {
                if (minDistance?.toDouble()!! > maxDistance?.toDouble()!!) {
                    // A reversed range is stored the other way round: min "50" with max "10" is
                    // kept as min "10" and max "50".
                    minDistance = maxDistanceStr.takeIf { it.isNotEmpty() }
                    maxDistance = minDistanceStr.takeIf { it.isNotEmpty() }
                }
            }

            minAscent = minAscentStr.takeIf { it.isNotEmpty() }
            maxAscent = maxAscentStr.takeIf { it.isNotEmpty() }

            // 校正最小值最大值
            if (minAscent != null && maxAscent != null) {
                if (minAscent?.toDouble()!! > maxAscent?.toDouble()!!) {
                    minAscent = maxAscentStr.takeIf { it.isNotEmpty() }
                    maxAscent = minAscentStr.takeIf { it.isNotEmpty() }
                }
            }

            // The "all" icon is checked first. The final else covers only the round-trip case,
            // since exactly one icon is selected.
            routeType = when {
                ivAllLineType.isSelected -> null
                ivOneWay.isSelected -> RouteType.SingleWay
                else -> RouteType.RoundTrip
            }
            sportsType = when {
                ivAllSportsType.isSelected -> null
                ivRoadRiding.isSelected -> SportsType.Road
                else -> SportsType.MountainBiking
            }
            isFriendsFirst = cbFriendsFirst.isChecked
            // No selected option gives -1, which becomes null, meaning no sort.
            sortType = tvList.indexOfFirst { it.isSelected }.takeIf { it != -1 }

            // The filter icon is marked active in both search bars even if every field ended up
            // empty.
            binding.searchBar.ivFilter.isSelected = true
            (requireActivity() as RoadBookListActivity).binding.searchBar.ivFilter.isSelected = true

            // 校正接口参数的最小值最大值
            val distanceSwapped = minDstApi != null && maxDstApi != null && minDstApi > maxDstApi
            val ascentSwapped = minAscentApi != null && maxAscentApi != null && minAscentApi > maxAscentApi
            showFilterData(
                if (distanceSwapped) maxDstApi else minDstApi,
                if (distanceSwapped) minDstApi else maxDstApi,
                if (ascentSwapped) maxAscentApi else minAscentApi,
                if (ascentSwapped) minAscentApi else maxAscentApi,
                sportsType?.ordinal,
                routeType?.ordinal,
                isFriendsFirst,
                sortType
            )
            // The sheet closes only on this successful path.
            dialog.dismiss()
        }

        // The content view sits inside the bottom sheet container, which is its parent.
        // BottomSheetBehavior.from needs that container to reach the sheet's behaviour.
        dialog.setContentView(view)
        val parent = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // The sheet opens fully expanded with dragging turned off, so it cannot be swiped into a
        // half-open state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false
        dialog.show()
    }

    /**
     * Runs the filtered query. It is shared by loadData and by the dialog's Done button, and every
     * argument is already in the units and codes the query uses.
     */
    private fun showFilterData(
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null,
        roadBookType: Int? = null,
        isFriendsFirst: Boolean? = null,
        sortType: Int? = null,
    ) {

        lifecycleScope.launch {
            // The filter results start again from page 1, so later load-more calls continue from
            // the new result set.
            viewModel.pageIndex = 1
            viewModel.getRouteRecommendFilterList(
                true,
                minDistance = minDistance,
                maxDistance = maxDistance,
                minAscent = minAscent,
                maxAscent = maxAscent,
                exerciseType = exerciseType,
                roadBookType = roadBookType,
                isFriendPriority = isFriendsFirst,
                sortType = sortType
            ).collect {
                // Every emitted value ends the refresh and shows the list, as in the recommended
                // branch.
                refreshCompleted()
            }
        }

    }
}
