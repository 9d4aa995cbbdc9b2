/*
 * Drives the home screen, which shows the main BLE device's connection and sync state, a banner,
 * the monthly cycling goal, recent activities and training, and recommended routes. The data comes
 * from the activity-scoped MainPageViewModel and from LiveData on the device service's handlers.
 * Flows are collected in lifecycleScope and handed to collector objects. Once the device service
 * state flow emits a non-null value, observeDeviceListChange watches the handler list and stores
 * the main handler in mainHandler. It runs a 5-second nearby scan before reconnecting, then calls
 * deviceLiveDataObserver to rebind connection, sync, info and progress observers to that handler.
 * Bus subscriptions made in onViewCreated are released in onDestroy, and a 3-second banner
 * exposure job is cancelled on pause or hide.
 */
package com.melnevel.globalapp.main.fragment

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.EditNickNameSuccessEvent
import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.bus.event.UpdateMonthlyRidingGoalsEvent
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.databinding.FragmentHomeBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.service.watch.WatchSyncDataHelper
import com.melnevel.globalapp.features.yearreport.YearReport2024WebActivity
import com.melnevel.globalapp.friends.add.AddFriendsActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.TrainingMoreTabActivity
import com.melnevel.globalapp.main.adapter.HomeRecommendedRoadAdapter
import com.melnevel.globalapp.notice.activity.MessageActivity
import com.melnevel.globalapp.uic.compose.NetworkStatusItem
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class HomeFragment : Fragment() {
    /**
     * Built lazily from layoutInflater and kept for the fragment's whole life, not just the
     * view's. onCreateView therefore returns the same root view every time it runs.
     */
    internal val binding by lazy { FragmentHomeBinding.inflate(layoutInflater) }
    /**
     * Null when the host activity is not MainActivity. Because every caller goes through ?., data
     * loads then silently do nothing. The model is scoped to the activity, so MainActivity and its
     * other fragments share the same instance.
     */
    internal val viewModel by lazy {
        (activity as? MainActivity)?.let { ViewModelProvider(it).get(MainPageViewModel::class.java) }
    }
    /**
     * These three disposables are kept so removeRxBus can release each bus subscription in
     * onDestroy.
     */
    private var mSubscription: Disposable? = null
    private var editSportDetailsDataSubscription: Disposable? = null
    private var updateMonthlyRidingGoalsSubscription: Disposable? = null
    /**
     * The handler whose device the card shows. observeDeviceListChange sets it from
     * getMainBleManagerHandler, and the click handlers and status methods read it. It stays null
     * until a non-empty handler list with a main handler arrives.
     */
    var mainHandler: DeviceBleManagerHandler? = null
    /**
     * The slides that doBannerExposureJob reports. While it is null, nothing is reported.
     */
    var slideshow: List<SlideshowBean>? = null
    /**
     * Each job is kept so that starting a new run can cancel the previous one; at most one of each
     * kind is pending.
     */
    private var connectionStatusJob: Job? = null
    private var bannerExposureJob: Job? = null
    private var aroundCheckJob: Job? = null
    /**
     * NONE mode takes no lock, so the first access must come from a single thread. Here that is
     * always a UI callback.
     */
    internal val homeRecommendedRoadAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HomeRecommendedRoadAdapter()
    }

    /**
     * Copied from MainActivity in onCreate; both stay Metric until then.
     */
    var mUnitTypeLength = UnitType.Metric
    private var mUnitTypeHeight = UnitType.Metric

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast throws if the host is not MainActivity, unlike the safe cast used for
        // viewModel.
        mUnitTypeLength = (requireActivity() as MainActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as MainActivity).mUnitTypeHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        LogUtils.d("状态栏高度：" + BarUtils.getStatusBarHeight())
        // Sizes the spacer view to the status bar so the content below starts under it.
        binding.vStatusBar.layoutParams.height = BarUtils.getStatusBarHeight()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus subscriptions live until onDestroy, not onDestroyView. The handlers check
        // isAdded for events that arrive late.
        removeRxBus()
    }

    /**
     * Hide and show transactions call this method without calling onPause or onResume, so the
     * exposure timer is handled here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("onHiddenChanged = $hidden")
        if (hidden) {
            // cancelAndJoin suspends, so it needs a coroutine. Joining waits until the cancelled
            // timer has actually stopped.
            lifecycleScope.launch {
                bannerExposureJob?.cancelAndJoin()
            }
        } else {
            doBannerExposureJob()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops a pending exposure report, so no slide counts as seen unless
        // the page stayed resumed.
        lifecycleScope.launch {
            bannerExposureJob?.cancelAndJoin()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the training section and the unread badge, then restarts the
        // exposure timer.
        getData()
        getUnreadMessages()
        LogUtils.e("onResume")
        doBannerExposureJob()
    }

    private fun doBannerExposureJob() {
        // Cancels first so repeated resumes never leave two timers running. A hidden fragment that
        // is still resumed reports nothing.
        bannerExposureJob?.cancel()
        if (isHidden) return
        bannerExposureJob = lifecycleScope.launch {
            // Slides count as exposed only after 3 s on screen. For example, with 4 slides,
            // pausing at 2 s reports none, while staying 3 s sends 4 reports.
            delay(3000L)
            LogUtils.e("Banner exposure")
            // Visibility is checked when the timer fires, not when it starts, so a banner hidden
            // by then is not reported.
            if (binding.banner.visibility == View.VISIBLE) {
                slideshow?.forEach {
                    // Sends one report per slide, carrying that slide's id and code.
                    UserBehaviorReportUtil.reportMarketingActivitiesClickEvent(1, 1, it.id, it.code, 1)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // The spinner starts here and stays on until getRecommendRouteList's flow completes and
        // clears it.
        binding.refreshLayout.isRefreshing = true
        initRecyclerView()
        initRefreshLayout()
        initListener()
        liveDataObserver()
        registerRxBus()
        getBanner()
        getMonthlyCyclingGoalsData()
        getHomeRecentActivities()
        getRecommendRouteList()
        // The first load runs the same set of calls as pull-to-refresh, except that the unread
        // count and training come from onResume.
        viewModel?.checkShowMyHealthData()

        // A Compose view reads the shared mainPageNetworkStatus. It shows a tappable notice for
        // NotConnect, TimeOut and Unknown, and nothing for any other value, including null before
        // the first emission.
        binding.networkStatusView.setContent {
            val networkStatus = BaseViewModel.mainPageNetworkStatus.observeAsState().value
            when (networkStatus) {
                NetworkStatus.NotConnect -> {
                    NetworkStatusItem(message = getString(R.string.the_current_network_is_unstable), onClick = HomeFragmentConnectedOne)
                }

                NetworkStatus.TimeOut -> {
                    NetworkStatusItem(message = getString(R.string.poor_network), onClick = HomeFragmentConnectedTwo)
                }

                NetworkStatus.Unknown -> {
                    NetworkStatusItem(message = getString(R.string.server_maintenance), onClick = HomeFragmentConnectedThree)
                }

                else -> {}
            }
        }

        // This collection is tied to the fragment's lifecycleScope, not the view's. Every non-null
        // service value reruns observeDeviceListChange; null values are ignored.
        lifecycleScope.launch {
            MelnevelApp.igpDeviceServiceStateFlow
                .onCompletion {
                    LogUtils.d("igpDeviceServiceStateFlow onCompletion $it")
                }
                .collectLatest {
                    if (it != null) {
                        observeDeviceListChange()
                    }
                }
        }
    }

    internal fun observeDeviceListChange() {
        viewModel?.let { viewModel ->
            if (viewModel.igpDeviceService?.allBleManagerHandler.isNullOrEmpty())
                noDeviceStatus()

            // Runs on each list emission. An empty list shows the add-device state and leaves
            // mainHandler unchanged.
            viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.observe(viewLifecycleOwner) { bmHandlerList ->
                if (bmHandlerList.isEmpty()) {
                    noDeviceStatus()
                } else {
                    // The main handler becomes mainHandler before any reconnect check, so later
                    // observers bind to it.
                    viewModel.igpDeviceService?.getMainBleManagerHandler()?.let { mainBm ->
                        mainHandler = mainBm
                        viewModel.currBleManagerHandler?.let { curBm ->
                            val isContainCurDevice = bmHandlerList.any { curBm.deviceInfo?.address == it.deviceInfo?.address }

                            if (isContainCurDevice) {
                                // Scans for the current device. If it is found and bonded, the
                                // fragment connects, unless it is a watch reporting recovery mode.
                                checkCurrentDeviceIsAround(curBm) { isAround, _ ->
                                    if (isAround && curBm.mIsBonded) {
                                        // 手表处于恢复模式时不主动连接
                                        if (!curBm.isWatchDevice || (curBm.isWatchDevice && curBm.watchManagerHelper.isCreekWatchRecoveryModeLiveData.value != true)) {
                                            viewModel.connectIfNotConnection(curBm)
                                        }
                                    }

                                    // When the scan timed out or failed, the card shows
                                    // disconnected and both sync controls are hidden.
                                    if (!isAround) {
                                        binding.progressSync.visibility = View.GONE
                                        binding.ivSync.visibility = View.GONE
                                        binding.tvConnectStatus.text = requireContext().getString(R.string.ble_disconnected)
                                    }
                                }
                            }

                            // 手机主动断开连接
                            if (mainBm.disconnectIsActivelyLiveData.value?.isActivelyDisconnect == true) {
                                binding.progressSync.visibility = View.GONE
                                binding.ivSync.visibility = View.GONE
                                binding.tvConnectStatus.text = requireContext().getString(R.string.ble_disconnected)
                            }
                        }
                    }
                }

                // Rebinds every device observer on each emission, even an empty one, so they
                // always follow the current mainHandler.
                deviceLiveDataObserver()
            }
        }
    }

    /**
     * 检查当前设备是否在附近，5 秒内未扫描到则回调 false
     */
    internal fun checkCurrentDeviceIsAround(
        indexedBleManagerHandler: DeviceBleManagerHandler,
        onFindDeviceSuccess: (Boolean, Int) -> Unit
    ) {
        // Reads the fields of deviceInfo; if deviceInfo is null, address and deviceName are null
        // and generation defaults to 1.
        val address = indexedBleManagerHandler.deviceInfo?.address
        val generation = indexedBleManagerHandler.deviceInfo?.generation ?: 1
        val manufactureData = indexedBleManagerHandler.deviceInfo?.manufactureData
        val deviceName = indexedBleManagerHandler.deviceInfo?.deviceName
        val isWatchDevice = indexedBleManagerHandler.isWatchDevice
        // isRequesting becomes true for the scan, and every exit path (found, timeout, error)
        // posts false again.
        viewModel?.isRequesting?.postValue(true)
        // Cancels the previous check's timeout so only the latest check can report a timeout.
        aroundCheckJob?.cancel()
        val job = lifecycleScope.launch {
            // If nothing matches within 5 s, scanning stops and the callback gets (false, 1).
            delay(5000L)
            BleScanUtils.getInstance().stopScanBle()
            viewModel?.isRequesting?.postValue(false)
            LogUtils.d("检查当前设备是否在附近:   未找到该设备  检查当前设备是否在附近或者已开机，或者尝试重启码表后进行连接")
            onFindDeviceSuccess(false, 1)
        }
        aroundCheckJob = job
        // Scanning starts before the listener is set, and each result batch goes to the lambda
        // below.
        BleScanUtils.getInstance().startScanBle()
        BleScanUtils.getInstance().setOnListener({ results ->
            // a watch is found by its name, other devices by their address (as the handler's own rescan does)
            val isTarget = results.any { scanResult ->
                if (isWatchDevice) scanResult.device.name == deviceName else scanResult.device.address == address
            }
            // On the first matching batch, the timeout job is cancelled and the callback gets
            // (true, 0), so the Int is 0 when found and 1 otherwise.
            if (isTarget) {
                job.cancel()
                BleScanUtils.getInstance().stopScanBle()
                viewModel?.isRequesting?.postValue(false)
                onFindDeviceSuccess(true, 0)
            }
        }, {
            // The error callback ends the check as not found with (false, 1) and cancels the
            // timeout.
            job.cancel()
            viewModel?.isRequesting?.postValue(false)
            onFindDeviceSuccess(false, 1)
        })
    }

    internal fun deviceLiveDataObserver() {
        // Cancels the previous collector so only one connection-status collection runs, bound to
        // the current mainHandler.
        connectionStatusJob?.cancel()
        connectionStatusJob = lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there. mainHandler is read again on every restart, and a null mainHandler
            // collects nothing.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainHandler?.deviceConnectStatusLiveData?.asFlow()?.collect { connectStatus ->
                    if (connectStatus == ConnectStatus.DeviceDisconnected || connectStatus == ConnectStatus.DeviceFailedToConnect) {
                        notConnectedStatus()
                    } else {
                        connectedStatus(connectStatus)
                    }
                }
            }
        }

        // removeObservers(viewLifecycleOwner) drops this view's observers from every handler. This
        // way a previous main handler stops driving the UI before the current one is observed.
        viewModel?.igpDeviceService?.allBleManagerHandler?.forEach {
            it.syncStatusLiveData.removeObservers(viewLifecycleOwner)
        }

        mainHandler?.syncStatusLiveData?.observe(viewLifecycleOwner) { transmissionStatus ->
            if (transmissionStatus == null) return@observe
            val deviceName = mainHandler?.deviceInfo?.deviceName
            LogUtils.d("首页同步按钮 状态  $deviceName transmissionStatus=  $transmissionStatus")
            when (transmissionStatus) {
                TransmissionStatus.NotStarted -> {
                    binding.ivSync.visibility = View.VISIBLE
                    // An idle sync button is enabled only when devIsReady is true.
                    binding.ivSync.isEnabled = devIsReady()
                    binding.progressSync.visibility = View.GONE
                }

                TransmissionStatus.Synchronizing -> {
                    binding.ivSync.visibility = View.GONE
                    binding.ivSync.isEnabled = false
                    binding.progressSync.visibility = View.VISIBLE
                }

                // Every end state, whether finished or failed, shows the button again and resets
                // the progress bar to 0.
                TransmissionStatus.Finish,
                TransmissionStatus.NetworkError,
                TransmissionStatus.DataTransError,
                TransmissionStatus.GetActivityListTimeout,
                TransmissionStatus.SyncActivityTimeout,
                TransmissionStatus.PleaseRestartDeviceAndApp -> {
                    binding.ivSync.visibility = View.VISIBLE
                    binding.ivSync.isEnabled = devIsReady()
                    binding.progressSync.visibility = View.GONE
                    binding.progressSync.setProgress(0)

                    // Only a successful finish reloads recent activities and the monthly goal,
                    // because synced rides change both.
                    if (transmissionStatus == TransmissionStatus.Finish) {
                        lifecycleScope.launch {
                            getHomeRecentActivities()
                            getMonthlyCyclingGoalsData()
                        }
                    }
                }

                else -> {}
            }
        }

        // Same owner-wide removal as above, applied to device info, before observing the main
        // handler.
        viewModel?.igpDeviceService?.allBleManagerHandler?.forEach {
            it.deviceInfoLiveData.removeObservers(viewLifecycleOwner)
        }

        mainHandler?.deviceInfoLiveData?.observe(viewLifecycleOwner) {
            LogUtils.d("首页设备信息  ${mainHandler?.deviceInfo?.deviceName}, ${it?.deviceName}")

            // Info that is null or lacks pbData is treated as no device, and the card shows the
            // add-device state.
            if (it == null || it.pbData == null) {
                noDeviceStatus()
            } else {
                hasDeviceStatus(it)
            }
        }

        // Same removal for read progress, so only the main handler moves the bar.
        viewModel?.igpDeviceService?.allBleManagerHandler?.forEach {
            it.curReadDataProgressLiveData.removeObservers(viewLifecycleOwner)
        }

        mainHandler?.curReadDataProgressLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // The progress value is converted with toInt() before it is set on the bar.
                binding.progressSync.setProgress(it.toInt())
            }
        }

        // Every watch handler is observed, but only mainHandler's recovery mode changes the status
        // text to disconnected.
        viewModel?.igpDeviceService?.allBleManagerHandler?.filter {
            it.isWatchDevice
        }?.forEach { handler ->
            handler.watchManagerHelper.isCreekWatchRecoveryModeLiveData.removeObservers(viewLifecycleOwner)
            handler.watchManagerHelper.isCreekWatchRecoveryModeLiveData.observe(viewLifecycleOwner) { isRecoveryMode ->
                if (isRecoveryMode == true && handler == mainHandler) {
                    binding.tvConnectStatus.text = getString(R.string.ble_disconnected)
                }
            }
        }
    }

    private fun getData() {
        lifecycleScope.launch {
            // When Util.isCN() is true, the workout section is hidden and recent training is not
            // requested.
            if (Util.isCN()) {
                binding.llWorkout.visibility = View.GONE
            } else {
                binding.llWorkout.visibility = View.VISIBLE
                getHomeRecentTraining()
            }
        }
    }

    private fun getHomeRecentTraining() {
        lifecycleScope.launch {
            // The collector gets the fragment itself to update its views. This flow has no catch,
            // unlike the loads below.
            viewModel?.getHomeRecentTraining()?.collect(RecentTrainingCollector(this@HomeFragment))
        }
    }

    internal fun getHomeRecentActivities() {
        lifecycleScope.launch {
            // Errors are logged and swallowed, so a failed load leaves the section showing its
            // previous content.
            viewModel?.getHomeRecentActivities()?.catch {
                LogUtils.e(it.toString())
            }?.collect(RecentActivitiesCollector(this@HomeFragment))
        }
    }

    internal fun getMonthlyCyclingGoalsData() {
        lifecycleScope.launch {
            // Requests the target for the current year and month, built with DateUtils.
            viewModel?.getHomeMonthlyCyclingTarget(
                DateUtils.getDateOfYearMonth(DateUtils.getYear(), DateUtils.getMonth())
            )?.catch {
                LogUtils.e(it.toString())
            }?.collect(MonthlyCyclingGoalsCollector(this@HomeFragment))
        }
    }

    private fun getRecommendRouteList() {
        lifecycleScope.launch {
            // The cached user coordinates are read as Double and sent with the route request.
            val lat = LocalCacheManager.getInstance().userLat.toDouble()
            val lng = LocalCacheManager.getInstance().userLng.toDouble()
            viewModel?.getHomeRecommendRoutesList(lat, lng)?.catch {
                LogUtils.e(it.toString())
            }?.onCompletion {
                binding.refreshLayout.isRefreshing = false
            }?.collectLatest {
                homeRecommendedRoadAdapter.setList(it.items)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getUnreadMessages() {
        lifecycleScope.launch {
            // Without a view model, the badge is left unchanged.
            val vm = viewModel ?: return@launch

            val result = vm.getTheNumberOfUnreadMessages()

            result.onSuccess { response ->
                LogUtils.d("------HOME---  获取未读消息数 $response ，线程：[${Thread.currentThread().name}]")
                // 累加通知和消息数
                val count = (response?.notice ?: 0) + (response?.message ?: 0)
                if (count == 0) {
                    binding.tvMsgNum.visibility = View.GONE
                } else {
                    binding.tvMsgNum.visibility = View.VISIBLE
                    binding.tvMsgNum.text = if (count < 100) " $count " else " 99+ "
                }
            }
        }
    }

    private fun initView() {
        // The red dot shows until the add-friend button has been tapped once, which is recorded in
        // the local cache.
        binding.viewAddFriendReaDot.visibility =
            if (LocalCacheManager.getInstance().getIsClickedAddFriend()) View.GONE else View.VISIBLE
    }

    private fun initRecyclerView() {
        binding.rvRecommendedRoadBook.layoutManager = LinearLayoutManager(context)
        binding.rvRecommendedRoadBook.adapter = homeRecommendedRoadAdapter
        homeRecommendedRoadAdapter.setOnItemClickListener { adapter, view, position ->
            val data = homeRecommendedRoadAdapter.getItem(position) ?: return@setOnItemClickListener
            EventTracker.trackEvent(EventConstants.HOME_RECOMMEND_ROAD_BOOK_CLICK)
            // Records the home page as the source before the route detail page opens.
            PageSourceManager.recordPageSource("首页")
            PlanningRouteDetailActivity.start(requireActivity(), data.roadId)
        }
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh repeats every load. The spinner clears only when the route list flow
        // completes.
        binding.refreshLayout.setOnRefreshListener {
            getData()
            getUnreadMessages()
            getBanner()
            getMonthlyCyclingGoalsData()
            getHomeRecentActivities()
            getRecommendRouteList()
            viewModel?.checkShowMyHealthData()
        }
    }

    private fun initListener() {
        binding.ivMsgNotification.setOnClickListener {
            val intent = Intent(activity, MessageActivity::class.java)
            // The message page opens only when the encrypted id is non-null, but the click is
            // tracked either way.
            val memberId = (activity as MainActivity).userIdentity.userIdEncrypted
            if (null != memberId) {
                intent.putExtra("memberId", memberId)
                startActivity(intent)
            }
            EventTracker.trackEvent(EventConstants.HOME_MESSAGE_CLICK)
        }
        binding.ivAddFriend.setOnClickListener {
            binding.viewAddFriendReaDot.visibility = View.GONE
            LocalCacheManager.getInstance().saveIsClickedAddFriend()
            val intent = Intent(activity, AddFriendsActivity::class.java)
            // Unlike the message page, this page opens even when the encrypted id is null.
            intent.putExtra("memberId", (activity as MainActivity).userIdentity.userIdEncrypted)
            startActivity(intent)
            EventTracker.trackEvent(EventConstants.HOME_ADD_FRIEND_CLICK)
        }
        binding.llMonthlyCyclingTarget.setOnClickListener {
            UserInfoActivity.jump(requireActivity(), false, true, false, false)
            EventTracker.trackEvent(EventConstants.HOME_RIDE_GOAL_CLICK)
        }
        binding.toMoreActivity.setOnClickListener {
            val activity = requireActivity() as? MainActivity
            activity?.onJumpToMyActivityPage()
            EventTracker.trackEvent(EventConstants.HOME_SPORTS_RECORD_MORE_CLICK)
        }
        binding.toMoreWorkout.setOnClickListener {
            // Sets the service's currentDeviceAddress to the main handler's address (possibly
            // null) before opening the training page.
            viewModel?.igpDeviceService?.let { service ->
                service.currentDeviceAddress = viewModel?.igpDeviceService?.getMainBleManagerHandler()?.deviceInfo?.address
            }
            TrainingMoreTabActivity.start(requireActivity())
        }
        binding.toMoreRoute.setOnClickListener {
            RoadBookListActivity.jump(requireActivity())
            EventTracker.trackEvent(EventConstants.HOME_ROAD_BOOK_MORE_CLICK)
        }
        binding.ivSync.setOnClickListener {
            // For a watch, a tap does nothing while it is already syncing. runCatching swallows
            // any exception from starting the sync.
            if (mainHandler?.isWatchDevice == true) {
                runCatching {
                    mainHandler?.let {
                        if (it.watchManagerHelper.isSyncing()) return@let
                        LogUtils.d("小漾手表同步数据 首页点击")
                        WatchSyncDataHelper().startSync(it)
                    }
                }
            } else {
                mainHandler?.let { bleHandler ->
                    bleHandler.mActivityLists?.let { activityList ->
                        if (viewModel?.currBleManagerHandler?.isSynchronizingActivity == true) return@setOnClickListener
                        val needUploadActivityList =
                            activityList.filter { it.fileStatus == ActivityFileStatus.NotStart }
                        if (needUploadActivityList.isEmpty()) {
                            ToastUtil.show(requireContext(), getString(R.string.no_activity_need_to_upload))
                            return@setOnClickListener
                        }
                        // The button hides at once. The sync status observer shows it again when
                        // an end state arrives.
                        binding.ivSync.visibility = View.GONE
                        viewModel?.syncActivity(needUploadActivityList)
                    }
                }
            }
        }

        // Taps on the status text and the nickname label are forwarded to the device image
        // handler.
        binding.tvConnectStatus.setOnClickListener {
            binding.ivDeviceImg.performClick()
        }
        binding.tvNicknameOrDescribe.setOnClickListener {
            binding.ivDeviceImg.performClick()
        }

        binding.ivDeviceImg.setOnClickListener {
            activity?.let {
                val mainActivity = it as MainActivity
                // MainActivity's check returning true means Bluetooth or GPS is off, and the tap
                // stops here.
                if (mainActivity.checkBluetoothOrGpsNotEnable()) {
                    return@setOnClickListener
                }
                var type: String? = null
                // The analytics state is derived from the status text currently shown. Text
                // matching none of the three strings sends no event.
                when (binding.tvConnectStatus.text) {
                    getString(R.string.add_device) -> {
                        type = "添加设备"
                    }

                    getString(R.string.ble_disconnected) -> {
                        type = "未连接"
                    }

                    getString(R.string.connect_success) -> {
                        type = "已连接"
                    }
                }
                type?.let {
                    EventTracker.trackEvent(
                        EventConstants.HOME_RECONNECT_CLICK,
                        EventProperties(deviceState = type)
                    )
                }
                mainHandler?.let { mainHandler ->
                    // 重连设备
                    if (mainHandler.deviceInfo != null &&
                        (mainHandler.deviceConnectStatusLiveData?.value == ConnectStatus.DeviceDisconnected || mainHandler.deviceConnectStatusLiveData?.value == ConnectStatus.DeviceFailedToConnect)) {
                        LogUtils.d("首页重连设备 home 权限,${XXPermissions.isGranted(requireContext(), "android.permission.BLUETOOTH_CONNECT")},${XXPermissions.isGranted(requireContext(), "android.permission.BLUETOOTH_SCAN")}")
                        mainActivity.checkBluetoothPermission(onGranted = {
                            if (this@HomeFragment.mainHandler != null) WatchReconnectAction(this@HomeFragment)()
                        })
                        return@setOnClickListener
                    }
                }
                // With no device, the device page opens with an empty address once Bluetooth
                // permission is granted.
                if (mainHandler?.deviceInfo == null) {
                    mainActivity.checkBluetoothPermission(onGranted = { mainActivity.enterToDevicePage("") })
                } else {
                    try {
                        // A required app upgrade only shows a notice and blocks opening the device
                        // page.
                        if (mainHandler?.mIsAppMustBeUpgraded == true) {
                            MaterialDialog(requireContext()).show {
                                message(text = getString(R.string.need_to_upgrade_app))
                                cornerRadius(8f)
                                positiveButton(R.string.ok)
                            }
                            return@setOnClickListener
                        }
                        LogUtils.d("MainPage  isFirmwareMustBeUpgraded = ${mainHandler?.mIsFirmwareMustBeUpgraded}")
                        // A required firmware upgrade shows a dialog. The second positiveButton
                        // call attaches the action that opens the device page for the current
                        // address.
                        if (mainHandler?.mIsFirmwareMustBeUpgraded == true) {
                            MaterialDialog(requireContext()).show {
                                message(text = getString(R.string.need_to_upgrade_firmware))
                                cornerRadius(8f)
                                positiveButton(R.string.ok)
                                positiveButton(null, null) {
                                    mainActivity.enterToDevicePage(
                                        this@HomeFragment.mainHandler?.deviceInfo?.address ?: ""
                                    )
                                }
                            }
                            return@setOnClickListener
                        }
                        // Otherwise the device page opens for the main device, using an empty
                        // address when it has none.
                        val deviceAddress: String = mainHandler?.deviceInfo?.address ?: ""
                        mainActivity.enterToDevicePage(deviceAddress)
                    } catch (e: Exception) {
                        // Any exception in these steps is only logged, so the tap does nothing
                        // visible.
                        LogUtils.e(e.toString())
                    }
                }
            }
        }
    }

    private fun getBanner() {
        lifecycleScope.launch {
            // BannerCollector shows the slides with their adapter and opens a tapped banner's page.
            viewModel?.getHomeBanner()?.catch { logHomeBannerError(it) }?.collect(BannerCollector(this@HomeFragment))
        }
    }

    /**
     * Builds WebFrameSettings with no action bar and passes it under the "settings" extra to
     * WebFrameActivitySimple. The marketing bean is set only when it is non-null; otherwise the
     * field keeps its default.
     */
    internal fun openWebPage(
        title: String = "",
        url: String,
        needReportBrowsingTime: Boolean,
        collectMarketingActivitiesRequestBean: CollectMarketingActivitiesRequestBean? = null
    ) {
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = url
        webFrameSettings.title = title
        webFrameSettings.noActionBar = true
        webFrameSettings.needReportBrowsingTime = needReportBrowsingTime
        collectMarketingActivitiesRequestBean?.let {
            webFrameSettings.collectMarketingActivitiesRequestBean = collectMarketingActivitiesRequestBean
        }
        val intent = Intent(context, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webFrameSettings)
        startActivity(intent)
    }

    /**
     * Builds the same settings as openWebPage, but opens them through
     * YearReport2024WebActivity.start instead of an Intent.
     */
    internal fun openYearReportTransparentTitleWebPage(
        title: String = "",
        url: String,
        code: String,
        needReportBrowsingTime: Boolean,
        collectMarketingActivitiesRequestBean: CollectMarketingActivitiesRequestBean? = null
    ) {
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = url
        webFrameSettings.title = title
        webFrameSettings.noActionBar = true
        webFrameSettings.needReportBrowsingTime = needReportBrowsingTime
        collectMarketingActivitiesRequestBean?.let {
            webFrameSettings.collectMarketingActivitiesRequestBean = collectMarketingActivitiesRequestBean
        }
        YearReport2024WebActivity.start(requireActivity(), webFrameSettings)
    }

    /**
     * 注册RxBus
     */
    private fun registerRxBus() {
        // The label is refreshed from mainHandler's deviceInfo nickname; the event's own nickname
        // is only logged.
        mSubscription = RxBus.getDefault()
            .toObservable(EditNickNameSuccessEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { event ->
                val nickname = event.getNickname()
                LogUtils.d("EditNickNameSuccessEvent  $nickname  ${mainHandler?.deviceInfo?.deviceNickname}")
                binding.tvNicknameOrDescribe.text = mainHandler?.deviceInfo?.deviceNickname
            }
        // Registered with RxSubscriptions so removeRxBus can remove it later.
        RxSubscriptions.add(mSubscription)

        editSportDetailsDataSubscription = RxBus.getDefault()
            .toObservable(EditSportDetailsDataEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { event ->
                LogUtils.d("首页监听到活动编辑和 活动同步  " + event.rideId)
                // Events can arrive while the fragment is detached, so they are dropped unless it
                // is added.
                if (!isAdded) return@subscribe
                lifecycleScope.launch {
                    getHomeRecentActivities()
                }
            }
        RxSubscriptions.add(editSportDetailsDataSubscription)

        // register returns the disposable kept for removeRxBus to dispose.
        updateMonthlyRidingGoalsSubscription = UpdateMonthlyRidingGoalsEvent.register {
            LogUtils.d("首页监听到月骑行目标编辑成功")
            if (!isAdded) return@register
            lifecycleScope.launch {
                getMonthlyCyclingGoalsData()
            }
        }
    }

    /**
     * 移除RxBus
     */
    private fun removeRxBus() {
        // The two RxBus subscriptions go back through RxSubscriptions, while the goal event's
        // disposable is disposed directly.
        RxSubscriptions.remove(mSubscription)
        RxSubscriptions.remove(editSportDetailsDataSubscription)
        updateMonthlyRidingGoalsSubscription?.dispose()
    }

    private fun bluetoothOnStatus() {
        // When Bluetooth comes back on, the card returns to the add-device or device state,
        // depending on whether mainHandler has info.
        if (mainHandler?.deviceInfo == null) {
            noDeviceStatus()
        } else {
            mainHandler?.deviceInfo?.let { hasDeviceStatus(it) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bluetoothOffStatus() {
        // Only the nickname label changes to the no-Bluetooth text; the status text and image stay
        // as they were.
        binding.tvNicknameOrDescribe.visibility = View.VISIBLE
        binding.tvNicknameOrDescribe.text = getString(R.string.no_ble)
    }

    /**
     * 没有设备时的状态
     */
    @SuppressLint("SetTextI18n")
    internal fun noDeviceStatus() {
        // This state is also what the device image tap matches as the add-device text for
        // analytics.
        binding.tvConnectStatus.text = getString(R.string.add_device)
        binding.ivDeviceImg.setImageResource(R.mipmap.ic_home_add_device)
        binding.tvNicknameOrDescribe.text = ""
        binding.tvNicknameOrDescribe.visibility = View.GONE
    }

    /**
     * Watches are always treated as ready. Other devices need manager.isReady to be true, and a
     * null mainHandler gives false.
     */
    private fun devIsReady(): Boolean {
        return if (mainHandler?.isWatchDevice == true) {
            true
        } else {
            mainHandler?.manager?.isReady == true
        }
    }

    /**
     * 未连接状态
     */
    internal fun notConnectedStatus() {
        LogUtils.d("未连接状态 -- $mainHandler, ${mainHandler?.deviceInfo}")
        // Without device info, the card falls back to the add-device state instead of the
        // disconnected one.
        if (mainHandler?.deviceInfo == null) {
            noDeviceStatus()
        } else {
            binding.tvConnectStatus.text = getString(R.string.ble_disconnected)
            binding.tvNicknameOrDescribe.text = getString(R.string.click_to_reconnect)
            binding.tvNicknameOrDescribe.visibility = View.VISIBLE
            // Dims the device image to half opacity. connectedStatus restores it to full on
            // success.
            binding.ivDeviceImg.alpha = 0.5f
            binding.progressSync.visibility = View.GONE
            binding.ivSync.visibility = View.GONE
        }
    }

    /**
     * 已连接状态
     */
    internal fun connectedStatus(connectStatus: ConnectStatus) {
        // 设备代数
        val deviceGeneration = mainHandler?.deviceInfo?.generation ?: return
        // 是否是Accessory类设备
        val isAccessory = mainHandler?.deviceInfo?.isAccessory
        val isWatchDevice = mainHandler?.isWatchDevice == true
        // && binds tighter than ||, so each line is a separate case. For example, generation 2
        // with DeviceReady changes nothing until Bonded arrives; generation 4 with isAccessory and
        // DeviceReady succeeds; any watch succeeds on DeviceReady.
        if (deviceGeneration == 1 && connectStatus == ConnectStatus.DeviceReady // v1设备连接成功
            || deviceGeneration > 1 && connectStatus == ConnectStatus.Bonded // v2设备连接成功
            || deviceGeneration == 4 && isAccessory == true && connectStatus == ConnectStatus.DeviceReady // Accessory设备连接成功
            || isWatchDevice && connectStatus == ConnectStatus.DeviceReady // 手表设备连接成功
        ) {
            binding.tvConnectStatus.text = getString(R.string.connect_success)
            // The large image loads only when a URL is present; otherwise the current image stays.
            mainHandler?.deviceInfo?.bigImageUrl?.let { url ->
                binding.ivDeviceImg.load(url)
            }
            binding.ivDeviceImg.alpha = 1.0f
            mainHandler?.deviceInfo?.let { setDeviceNickname(it) }
        }
    }

    private fun setDeviceNickname(deviceInfo: ScannedDevice) {
        // The label is made visible before its text is set, so it is never shown empty unless the
        // chosen name is itself empty.
        binding.tvNicknameOrDescribe.visibility = View.VISIBLE
        // Generation 1 devices, radar tail lights and RalmeTro devices always show the device name.
        // Others show the nickname, or the name when the nickname is blank.
        if (deviceInfo.generation == 1 || DeviceConstant.isRadarTailLight(deviceInfo.deviceName) || DeviceConstant.isRalmeTroDevice(
                deviceInfo.deviceName
            )
        ) {
            binding.tvNicknameOrDescribe.text = deviceInfo.deviceName
        } else {
            binding.tvNicknameOrDescribe.text =
                if (deviceInfo.deviceNickname.isNullOrBlank()) deviceInfo.deviceName else deviceInfo.deviceNickname
        }
    }

    /**
     * 有设备时的状态
     */
    private fun hasDeviceStatus(scanDevice: ScannedDevice) {
        // The image is always updated, but the name label changes only when getCurrBleStatus
        // reports Bluetooth on, so the no-Bluetooth text stays while it is off.
        scanDevice.bigImageUrl?.let { url ->
            binding.ivDeviceImg.load(url)
        }

        // Both names are only logged here; setDeviceNickname picks the one to show.
        val deviceNameText = scanDevice.deviceNickname
        val deviceNameText2 = scanDevice.deviceName

        LogUtils.d("deviceNameText = " + deviceNameText + "    " + deviceNameText2 + "  ," + deviceNameText.isNullOrEmpty())
        if (viewModel?.getCurrBleStatus() == BluetoothAdapter.STATE_ON) {
            setDeviceNickname(scanDevice)
        }
    }

    private fun liveDataObserver() {
        // 监听蓝牙关/闭开状态
        viewModel?.bleStatus?.observe(viewLifecycleOwner) {
            if (it != null) {
                LogUtils.d("---home 监听蓝牙  $it")
                when (it) {
                    BluetoothAdapter.STATE_OFF -> {
                        bluetoothOffStatus()
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        LogUtils.d("正在打开蓝牙")
                    }
                    BluetoothAdapter.STATE_ON -> {
                        bluetoothOnStatus()
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        LogUtils.d("正在关闭蓝牙")
                    }
                    else -> {
                        LogUtils.d("未知状态")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; MainActivity supplies the unit types in onCreate.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
