/*
 * Drives the home screen: it builds the toolbar, the two-page tab pager, pull-to-refresh, the skin
 * and the click listeners, then loads the user profile, the monthly riding goal and the unread
 * count. The device card follows one handler, mainHandler. Once the app-wide device service flow
 * emits, the handler list is observed, the view model's current handler is taken as mainHandler,
 * and deviceLiveDataObserver rebinds the connection, info, sync-status and progress streams to it.
 * Bluetooth on/off events from the shared view model also switch the card between its no-device,
 * has-device and off states. The text shown in tvConnectStatus also serves as state: the click
 * handlers read it back to choose their behaviour.
 */
package com.melnevel.globalapp.main.fragment.home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.FragmentHomeNew2Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.service.watch.WatchSyncDataHelper
import com.melnevel.globalapp.friends.add.AddFriendsActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.notice.activity.MessageActivity
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.compose.NetworkStatusItem
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 新版首页
 */
@Suppress("DEPRECATION")
class HomeNewFragment : Fragment() {

    /**
     * Inflated once, on first access, from the fragment's own layoutInflater and kept for the
     * fragment's whole life. onCreateView returns this same root every time, so a recreated view
     * reuses the same view tree.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentHomeNew2Binding.inflate(layoutInflater) }

    /**
     * Scoped to the host activity, so it is shared with the activity's other fragments. The device
     * service, the Bluetooth state and homeRecommendVmHelper all come from it.
     */
    internal val viewModel: MainPageViewModel by activityViewModels()

    /**
     * The list index equals the pager position. Position 0 starts styled as selected, and position
     * 1 is the page that shows the post button.
     */
    private val tabTitles = listOf("推荐", "动态")

    // ViewPager2适配器
    internal val pagerAdapter: HomeNewFragmentPagerAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeNewFragmentPagerAdapter(this) }

    /**
     * The handler whose LiveData drive the device card. It is reassigned from
     * viewModel.currBleManagerHandler on every emission of the handler list. While it is null, the
     * card can only show its no-device state.
     */
    internal var mainHandler: DeviceBleManagerHandler? = null

    /**
     * Holds the connection-status collector so that the next deviceLiveDataObserver call can
     * cancel it before collecting from a new handler.
     */
    private var connectionStatusJob: Job? = null

    // 蓝牙关闭状态
    private fun bluetoothOffStatus() {
        // Only the description line changes here. The connect-status text and the device images
        // keep whatever the last device state set.
        LogUtils.d("设备状态-> 蓝牙关闭状态")
        binding.tvNicknameOrDescribe.visibility = View.VISIBLE
        binding.tvNicknameOrDescribe.text = getString(R.string.no_ble)
    }

    private fun bluetoothOnStatus() {
        LogUtils.d("设备状态-> 蓝牙开启状态")
        // Reads the current handler's deviceInfo. It is null when there is no handler or no info,
        // and either case falls back to the add-device layout.
        val bleManagerHandler = mainHandler?.deviceInfo
        if (bleManagerHandler == null) {
            noDeviceStatus()
        } else {
            hasDeviceStatus(bleManagerHandler)
        }
    }

    /**
     * 创建带字体加粗的TextView
     */
    private fun createTabTextView(text: String, isSelected: Boolean): TextView {
        // The tab's custom view is replaced with a new TextView on every selection change rather
        // than restyled in place. Selected tabs get 24sp bold text in black_alpha_90, and
        // unselected ones get 18sp normal text in black_alpha_40.
        return TextView(requireContext()).apply {
            this.text = text
            textSize = if (isSelected) 24f else 18f
            setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.black_alpha_90 else R.color.black_alpha_40
                )
            )
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    internal fun observeDeviceListChange() {
        // This check runs before the observer is registered, so a service with no handlers shows
        // the add-device card without waiting for a LiveData emission.
        val bleManagerHandlers = viewModel.igpDeviceService?.allBleManagerHandler
        //无连接设备的情况下视为无设备连接
        if (bleManagerHandlers.isNullOrEmpty()) {
            noDeviceStatus()
        }
        // Each emission re-reads the current handler from the view model. An empty list or a null
        // handler resets the card. Otherwise every per-device observer below is rebound to the new
        // mainHandler.
        viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.observe(viewLifecycleOwner) { handlers ->
            mainHandler = viewModel.currBleManagerHandler
            if (handlers.isNullOrEmpty() || mainHandler == null) {
                noDeviceStatus()
            } else {
                deviceLiveDataObserver()
            }
        }
    }

    /**
     * A watch counts as ready whatever its manager reports. Other devices need manager.isReady()
     * to be true. The result decides whether the sync button is enabled.
     */
    private fun devIsReady() = mainHandler?.isWatchDevice == true ||  mainHandler?.manager?.isReady() == true

    /**
     * 观察当前设备的连接、信息、同步状态
     */
    internal fun deviceLiveDataObserver() {
        // Cancels the collector left by the previous call, so only one handler's connection status
        // reaches the card at a time.
        connectionStatusJob?.cancel()
        connectionStatusJob = lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled at STOP.
            // Because mainHandler is read when the block runs, a restart collects from whichever
            // handler is current at that moment. Disconnected and failed-to-connect map to the
            // not-connected layout; every other status goes to connectedStatus, which itself
            // ignores statuses that do not mean ready.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainHandler?.deviceConnectStatusLiveData?.asFlow()?.collect { connectStatus ->
                    if (connectStatus == ConnectStatus.DeviceDisconnected
                        || connectStatus == ConnectStatus.DeviceFailedToConnect
                    ) {
                        notConnectedStatus()
                    } else {
                        connectedStatus(connectStatus)
                    }
                }
            }
        }
        // 设备信息
        viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler ->
            handler.deviceInfoLiveData.removeObservers(viewLifecycleOwner)
        }
        // Just above, the info observers of every handler were removed for this view's owner, so
        // an earlier handler can no longer overwrite the card. Info without pbData is shown as no
        // device, even when the handler exists.
        mainHandler?.deviceInfoLiveData?.observe(viewLifecycleOwner) { device ->
            LogUtils.d("首页设备信息  ${mainHandler?.deviceInfo?.deviceName}, ${device?.deviceName}")
            if (device?.pbData == null) {
                noDeviceStatus()
            } else {
                hasDeviceStatus(device)
            }
        }
        // 同步状态
        viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler ->
            handler.syncStatusLiveData.removeObservers(viewLifecycleOwner)
        }
        // NotStarted shows the sync button, enabled only if devIsReady. Synchronizing hides the
        // button and shows both progress bars. Finish and every error status restore the button
        // and hide the bars, resetting them to 0. Any other status leaves the views as they are.
        mainHandler?.syncStatusLiveData?.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                LogUtils.d("首页同步按钮 状态  ${mainHandler?.deviceInfo?.deviceName} transmissionStatus=  $status")
                when (status) {
                    TransmissionStatus.NotStarted -> {
                        binding.ivSync.apply {
                            visibility = View.VISIBLE
                            isEnabled = devIsReady()
                        }
                        binding.progressSyncCard.visibility = View.GONE
                        binding.progressSyncTitle.visibility = View.GONE
                    }

                    TransmissionStatus.Synchronizing -> {
                        binding.ivSync.apply {
                            visibility = View.GONE
                            isEnabled = false
                        }
                        binding.progressSyncCard.visibility = View.VISIBLE
                        binding.progressSyncTitle.visibility = View.VISIBLE
                    }

                    TransmissionStatus.Finish,
                    TransmissionStatus.NetworkError,
                    TransmissionStatus.DataTransError,
                    TransmissionStatus.GetActivityListTimeout,
                    TransmissionStatus.SyncActivityTimeout,
                    TransmissionStatus.PleaseRestartDeviceAndApp -> {
                        binding.ivSync.apply {
                            visibility = View.VISIBLE
                            isEnabled = devIsReady()
                        }
                        binding.progressSyncCard.apply {
                            visibility = View.GONE
                            progress = 0
                        }
                        binding.progressSyncTitle.apply {
                            visibility = View.GONE
                            progress = 0
                        }
                        if (status == TransmissionStatus.Finish) {
                            // Only a finished sync reloads the monthly goal.
                            // getMonthlyCyclingGoalsData starts its own coroutine, so this launch
                            // returns at once.
                            lifecycleScope.launch {
                                getMonthlyCyclingGoalsData()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // 同步进度
        viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler ->
            handler.curReadDataProgressLiveData.removeObservers(viewLifecycleOwner)
        }
        // The card bar and the collapsed-title bar always receive the same integer value, so both
        // show identical progress. A null value is ignored.
        mainHandler?.curReadDataProgressLiveData?.observe(viewLifecycleOwner) { progress ->
            if (progress != null) {
                val value = progress.toFloat()
                binding.progressSyncCard.progress = value.toInt()
                binding.progressSyncTitle.progress = value.toInt()
            }
        }
        // 手表恢复模式
        viewModel.igpDeviceService?.allBleManagerHandler
            ?.filter { it.isWatchDevice }
            ?.forEach { handler ->
                handler.watchManagerHelper.isCreekWatchRecoveryModeLiveData.removeObservers(viewLifecycleOwner)
                // Registered for every watch handler, not only mainHandler, and it only logs. The
                // removeObservers call just before it keeps repeated calls from stacking duplicate
                // loggers.
                handler.watchManagerHelper.isCreekWatchRecoveryModeLiveData.observe(viewLifecycleOwner) { isRecoveryMode ->
                    LogUtils.d("小潜手表恢复模式 ${handler.deviceInfo?.deviceName} = $isRecoveryMode")
                }
            }
    }

    /**
     * Sets both device images to 30dp and loads the device image into them, then writes the name
     * line. If the card currently reads disconnected, the reconnect prompt then replaces the name,
     * so an info update does not hide the prompt.
     */
    private fun hasDeviceStatus(scannedDevice: ScannedDevice) {
        LogUtils.d("设备状态-> 有设备状态")
        val isWatchDevice = mainHandler?.isWatchDevice == true
        //显示设备图片
        val imgUrl = scannedDevice.bigImageUrl
        val imgWidth = SizeUtils.dp2px(30f)
        if (imgUrl != null) {
            binding.apply {
                // 更新ivDeviceImgCard
                ivDeviceImgCard.apply {
                    // Resized only when the size differs. noDeviceStatus sets 40dp, so going from
                    // the add-device card to a device with an image shrinks both views back to
                    // 30dp.
                    if (layoutParams.width != imgWidth || layoutParams.height != imgWidth) {
                        this.layoutParams.width = imgWidth
                        this.layoutParams.height = imgWidth
                    }
                    updateImageView(this, imgUrl, imgWidth)
                }

                // 更新ivDeviceImgTitle
                ivDeviceImgTitle.apply {
                    if (layoutParams.width != imgWidth || layoutParams.height != imgWidth) {
                        this.layoutParams.width = imgWidth
                        this.layoutParams.height = imgWidth
                    }
                    updateImageView(this, imgUrl, imgWidth)
                }
            }
        }

        val deviceNameText = scannedDevice.deviceNickname
        val deviceNameText2 = scannedDevice.deviceName
        LogUtils.d("设备状态-> deviceNameText = $deviceNameText    $deviceNameText2  ,${scannedDevice.deviceNickname.isNullOrEmpty()}")
        //此处只需要判断连接状态，不管是否对昵称（设备名称）进行过修改，都需要显示出来btn name
        setDeviceNickname(scannedDevice)

        // The displayed text stands in for the connection state here. This works only while
        // notConnectedStatus sets exactly the ble_disconnected string.
        if (binding.tvConnectStatus.text == getString(R.string.ble_disconnected)) {
            binding.tvNicknameOrDescribe.text = getString(R.string.click_to_reconnect)
        }
    }

    /**
     * 更新ImageView的辅助方法
     */
    private fun updateImageView(
        imageView: ImageView,
        imgUrl: String,
        imgWidth: Int
    ) {
        // The tag values are only logged. The load below runs on every call whatever the tag
        // holds.
        val imgTag = imageView.tag
        val imgTag1 = imageView.tag != imgUrl
        val imgTag2 = imageView.tag as? String != imgUrl
        LogUtils.d("首页设备图片1 url = $imgUrl, imageView.tag = $imgTag， $imgTag1， $imgTag2")
        LogUtils.d("首页设备图片2 url = $imgUrl, imageView.tag = ${imageView.tag}")
        // Decodes to an imgWidth square and stores both the source and the resized image on disk.
        // With dontAnimate, reloading the same URL swaps the image without a crossfade.
        Glide.with(imageView)
            .load(imgUrl)
            .override(imgWidth, imgWidth)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate() // 禁用动画
            .into(imageView)
    }

    private fun liveDataObserver() {
        // The values are BluetoothAdapter state constants. Only ON and OFF change the card; the
        // turning-on and turning-off states, and any other value, are just logged.
        viewModel.bleStatus.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                LogUtils.d("---home 监听蓝牙  $status")
                when (status) {
                    BluetoothAdapter.STATE_ON -> {
                        bluetoothOnStatus()
                    }

                    BluetoothAdapter.STATE_OFF -> {
                        bluetoothOffStatus()
                    }

                    BluetoothAdapter.STATE_TURNING_ON -> {
                        LogUtils.d("正在打开蓝牙")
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

    /**
     * 检测当前设备是否附近或者已开机
     * 如果5秒内未检测到则回调失败
     */
    internal fun checkCurrentDeviceIsAround(
        indexedBleManagerHandler: DeviceBleManagerHandler,
        onFindDeviceSuccess: (isFind: Boolean, isError: Int) -> Unit, ) {
        // Starts a BLE scan raced against a 5-second timeout. A scan batch that contains the
        // stored address cancels the timeout, stops the scan, clears isRequesting and reports
        // (true, 0). The timeout stops the scan and reports (false, 1). The listener's error
        // branch cancels the timeout and reports (false, 1). Only the address is compared;
        // generation, pbData, the name and the watch flag are just logged.
        val address = indexedBleManagerHandler.deviceInfo?.address
        val generation = indexedBleManagerHandler.deviceInfo?.generation ?: 1
        val pbData = indexedBleManagerHandler.deviceInfo?.manufactureData
        val deviceName = indexedBleManagerHandler.deviceInfo?.deviceName
        val isWatchDevice = indexedBleManagerHandler.isWatchDevice
        // postValue can be called from any thread, so the scan callbacks may reset this flag
        // whichever thread they arrive on. It is set to true here and back to false on each of the
        // three outcomes.
        viewModel.isRequesting.postValue(true)
        val job = lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so destroying the fragment within the 5
            // seconds cancels the timeout, and this branch then never reports.
            delay(5000)
            BleScanUtils.getInstance().stopScanBle()
            viewModel.isRequesting.postValue(false)
            LogUtils.d("检查当前设备是否在附近:   未找到该设备  检查当前设备是否在附近或者已开机，或者尝试重启码表后进行连接")
            onFindDeviceSuccess.invoke(false, 1)
        }
        BleScanUtils.getInstance().startScanBle()

        BleScanUtils.getInstance().setOnListener(
            { scanResults ->
                if (scanResults.any { it.device.address == address }) {
                    job.cancel()
                    BleScanUtils.getInstance().stopScanBle()
                    viewModel.isRequesting.postValue(false)
                    LogUtils.d("检查当前设备是否在附近:   已找到该设备 $deviceName, $generation, $isWatchDevice, $pbData")
                    onFindDeviceSuccess.invoke(true, 0)
                }
            }, {
                job.cancel()
                viewModel.isRequesting.postValue(false)
                onFindDeviceSuccess.invoke(false, 1)
            }
        )
    }

    /**
     * 初始化AppBarLayout监听
     */
    private fun initAppBarLayoutListener() {
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            setToolbarAlpha(verticalOffset)
        }
    }

    /**
     * 设置工具栏的透明度
     */
    private fun setToolbarAlpha(verticalOffset: Int) {
        // verticalOffset is 0 with the app bar expanded and grows negative as it collapses.
        // Dividing by -30 maps 0 to -30 pixels onto alpha 0 to 1: an offset of -15 gives 0.5, and
        // -60 gives 2, clamped to 1. The inner nickname fades as 1 - alpha while alpha stays below
        // 0.16 (an offset of -4.5 gives 0.15, so 0.85) and is hidden from there on (an offset of
        // -6 gives 0.2, so 0). The background alpha runs the other way: alpha 0.5 gives 255 - 127
        // = 128.
        val targetOffset = -30f
        // 计算透明度
        val alpha = (verticalOffset / targetOffset).coerceIn(0f, 1f)
        // 设置色的透明度
        val toolbarColor = binding.toolbar
        toolbarColor.apply {
            this.alpha = alpha
        }
        if (alpha < 0.16) {
            binding.tvNickNameInner.alpha = 1 - alpha
        } else {
            binding.tvNickNameInner.alpha = 0f
        }
        // 设置皮肤的透明度
        if (activity != null) {
            SkinChangeHelper.instance.setHomeSkinBgAlpha(binding, alpha)
        }
        // 设置动态背景的透明0度-255度
        binding.coordinatorLayout.background.alpha = 255 - (alpha * 255).toInt()
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // 发布按钮
        binding.ivPostUpdates.setOnClickListener {
            // Acts only while the shown page is a HomeCommunityFragment, found through the adapter
            // by the pager's current index.
            val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
            if (currentFragment is HomeCommunityFragment) {
                EventTracker.trackEvent(EventConstants.HOME_MOMENTS_CREATE_CLICK)
                currentFragment.publishDynamic()
            }
        }
        //点击头像进入个人详情
        binding.ivAvatar.setOnClickListener {
            // Opens the profile of the user ID held by homeRecommendVmHelper, the same helper that
            // supplies the avatar loaded in getUserInfo.
            PersonalCenterActivity.jump(requireActivity(), viewModel.homeRecommendVmHelper.userId)
            EventTracker.trackEvent(EventConstants.HOME_AVATAR_CLICK)
        }
        binding.vTitleBarForNickname.setOnClickListener {
            // With the toolbar fully transparent, which means the app bar is at offset 0, a tap on
            // the title-bar nickname area acts as an avatar tap. The same alpha check routes the
            // riding-progress and device-image title views below.
            if (binding.toolbar.alpha <= 0) {
                binding.ivAvatar.performClick()
            }
        }
        //消息通知
        binding.ivMsgNotification.setOnClickListener {
            val intent = Intent(activity, MessageActivity::class.java)
            // The host is cast to MainActivity, which throws for any other host. The message
            // screen opens only when an encrypted member ID exists, but the click event is tracked
            // either way.
            val memberId = (activity as MainActivity).userIdentity.userIdEncrypted
            if (memberId != null) {
                intent.putExtra("memberId", memberId)
                startActivity(intent)
            }
            EventTracker.trackEvent(EventConstants.HOME_MESSAGE_CLICK)
        }
        binding.ivMsgNotificationInner.setOnClickListener {
            binding.ivMsgNotification.performClick()
        }

        // The red dots show until the add-friend button is tapped for the first time. That tap
        // hides both dots and saves the flag, so they stay hidden on later launches.
        updateAddFriendUI(LocalCacheManager.getInstance().isClickedAddFriend)

        binding.ivAddFriend.setOnClickListener {
            updateAddFriendUI(true)
            LocalCacheManager.getInstance().saveIsClickedAddFriend()
            val intent = Intent(activity, AddFriendsActivity::class.java)
            val memberId = (activity as MainActivity).userIdentity.userIdEncrypted
            intent.putExtra("memberId", memberId)
            startActivity(intent)
            EventTracker.trackEvent(EventConstants.HOME_ADD_FRIEND_CLICK)
        }

        binding.ivAddFriendInner.setOnClickListener {
            binding.ivAddFriend.performClick()
        }

        // While the toolbar is transparent, a tap here opens the avatar's profile; otherwise it
        // opens the monthly-goal editor through rlMonthlyCyclingTarget.
        binding.progressMonthlyRidingTitle.setOnClickListener {
            if (binding.toolbar.alpha <= 0) {
                binding.ivAvatar.performClick()
            } else {
                binding.rlMonthlyCyclingTarget.performClick()
            }
        }

        binding.rlMonthlyCyclingTarget.setOnClickListener {
            // Opens the user-info screen in the mode for editing the monthly riding target.
            UserInfoActivity.jump(
                requireActivity(),
                isEditMonthlyCyclingTarget =
                true
            )
            EventTracker.trackEvent(EventConstants.HOME_RIDE_GOAL_CLICK)
        }

        // Watches and other devices sync by separate paths. For a watch, the tap is ignored while
        // a sync is running; otherwise a new WatchSyncDataHelper starts one. runCatching swallows
        // any exception this throws.
        binding.ivSync.setOnClickListener {
            if (mainHandler?.isWatchDevice == true) {
                runCatching {
                    mainHandler?.let {
                        if (it.watchManagerHelper.isSyncing()) {
                            return@setOnClickListener
                        }
                        LogUtils.d("小潜手表同步数据 首页点击")
                        it.let { WatchSyncDataHelper().startSync(it) }
                    }
                }
            } else {
                // Other devices need an activity list, and the tap is ignored while the view
                // model's current handler is already syncing activities. Only entries whose status
                // is NotStart are uploaded: a list with NotStart, another status, NotStart sends
                // two. Hiding the button here is undone by the sync-status observer when a final
                // status arrives.
                mainHandler?.let { handler ->
                    val activityLists = handler.mActivityLists ?: return@setOnClickListener
                    if (viewModel.currBleManagerHandler?.isSynchronizingActivity == true) {
                        return@setOnClickListener
                    }
                    if (activityLists.none { it.fileStatus == ActivityFileStatus.NotStart }) {
                        ToastUtil.show(
                            requireContext(),
                            getString(R.string.no_activity_need_to_upload)
                        )
                        return@setOnClickListener
                    }
                    binding.ivSync.visibility = View.GONE
                    //全部上传
                    viewModel.syncActivity(activityLists.filter { it.fileStatus == ActivityFileStatus.NotStart })
                }
            }
        }

        // Same routing as the title-bar nickname: an avatar tap while the toolbar is transparent,
        // the device card's action otherwise.
        binding.ivDeviceImgTitle.setOnClickListener {
            if (binding.toolbar.alpha <= 0) {
                binding.ivAvatar.performClick()
            } else {
                binding.ivDeviceImgCard.performClick()
            }
        }

        // The status text, the name line and the device row all trigger the device card's click,
        // so its logic lives in one place.
        binding.tvConnectStatus.setOnClickListener {
            binding.ivDeviceImgCard.performClick()
        }
        binding.tvNicknameOrDescribe.setOnClickListener {
            binding.ivDeviceImgCard.performClick()
        }
        binding.rlDevice.setOnClickListener {
            binding.ivDeviceImgCard.performClick()
        }

        // The main device action. It stops early if MainActivity reports Bluetooth or GPS off, and
        // records the tap. Then it branches: a known device that is disconnected or failed gets a
        // permission check and a scan for it nearby; no device opens the device page with an empty
        // address; a known device in any other state shows an upgrade dialog or opens the device
        // page for its address.
        binding.ivDeviceImgCard.setOnClickListener {
                (activity as MainActivity?)?.let { mainActivity ->
                    if (mainActivity.checkBluetoothOrGpsNotEnable()) {
                        return@setOnClickListener
                    }
                    // Maps the displayed status text to a tracking label. Any other text, such as
                    // an empty string, skips tracking.
                    when (binding.tvConnectStatus.text) {
                        getString(R.string.add_device) -> "添加设备"
                        getString(R.string.ble_disconnected) -> "未连接"
                        getString(R.string.connect_success) -> "已连接"
                        else -> null
                    }?.let {
                        EventTracker.trackEvent(
                            EventConstants.HOME_RECONNECT_CLICK,
                            EventProperties(deviceState = it)
                        )
                    }
                    // This path runs only when stored device info exists and the last connection
                    // status is disconnected or failed. Both are read straight from the handler,
                    // not from the card's text.
                    if (mainHandler?.deviceInfo != null
                        &&
                        (mainHandler?.deviceConnectStatusLiveData?.value == ConnectStatus.DeviceDisconnected
                                || mainHandler?.deviceConnectStatusLiveData?.value == ConnectStatus.DeviceFailedToConnect)
                    ) {
                        //------------------- 判断权限 ----------------------------
                        LogUtils.d(
                            "首页重连设备 home 权限," +
                                    XXPermissions.isGranted(
                                        requireContext(),
                                        Manifest.permission.BLUETOOTH_CONNECT
                                    ) +
                                    "," +
                                    XXPermissions.isGranted(
                                        requireContext(),
                                        Manifest.permission.BLUETOOTH_SCAN
                                    )
                        )
                        // The scan runs only after MainActivity grants Bluetooth permission, and
                        // its result is only logged here.
                        mainActivity.checkBluetoothPermission(onGranted = {
                            mainHandler?.let { handler ->
                                checkCurrentDeviceIsAround(handler) { isFind, errorCode ->
                                    LogUtils.d("首页重连设备 isFind = $isFind, errorCode = $errorCode")
                                }
                            }
                        })
                        return@setOnClickListener
                    }
                    // With no stored device, the device page opens with an empty address, after
                    // the permission check.
                    if (mainHandler?.deviceInfo == null) {
                        mainActivity.checkBluetoothPermission(onGranted = {
                            (activity as? MainActivity)?.enterToDevicePage("")
                        })
                    } else {

                        try {
                            // 需要升级App才能使用
                            if (mainHandler?.mIsAppMustBeUpgraded == true) {
                                // A required app upgrade blocks navigation. The dialog has only an
                                // OK button.
                                MaterialDialog(requireContext()).show {
                                    message(text = getString(R.string.need_to_upgrade_app))
                                    cornerRadius(8f)
                                    positiveButton(R.string.ok)
                                }
                                return@setOnClickListener
                            }
                            //跳转之前先看是否需要升级固件
                            LogUtils.d("MainPage  isFirmwareMustBeUpgraded = ${mainHandler?.mIsFirmwareMustBeUpgraded}")
                            // A required firmware upgrade is checked only after the app check has
                            // passed. Confirming the dialog still opens the device page for this
                            // device's address.
                            if (mainHandler?.mIsFirmwareMustBeUpgraded == true) {
                                MaterialDialog(requireContext()).show {
                                    message(text = getString(R.string.need_to_upgrade_firmware))
                                    cornerRadius(8f)
                                    positiveButton(R.string.ok)
                                    positiveButton(click = {
                                        (activity as? MainActivity)?.enterToDevicePage(
                                            mainHandler?.deviceInfo?.address ?: ""
                                        )
                                    })
                                }
                                return@setOnClickListener
                            }
                            val address = mainHandler?.deviceInfo?.address ?: ""
                            // Reached only when neither upgrade is required. An exception anywhere
                            // in this branch is logged and the tap is dropped.
                            mainActivity.enterToDevicePage(address)
                        } catch (e: Exception) {
                            LogUtils.e(e.toString())
                        }
                    }
                }
            }
    }

    /**
     * 此时无设备连接
     */
    internal fun noDeviceStatus() {
        // Sets both images to 40dp with the add-device icon, clears and hides the name line, and
        // hides the sync button. The add_device text it sets is what the click handler reads as
        // the add-device state.
        LogUtils.d("设备状态-> 无设备状态")
        binding.tvConnectStatus.text = getString(R.string.add_device)
        val imgWidth = SizeUtils.dp2px(40f)
        binding.ivDeviceImgCard.apply {
            layoutParams.width = imgWidth
            layoutParams.height = imgWidth
            setImageResource(R.mipmap.ic_home_add_device_2)
        }
        binding.ivDeviceImgTitle.apply {
            layoutParams.width = imgWidth
            layoutParams.height = imgWidth
            setImageResource(R.mipmap.ic_home_add_device_2)
        }
        binding.tvNicknameOrDescribe.text = ""
        binding.tvNicknameOrDescribe.visibility = View.GONE
        binding.ivSync.visibility = View.GONE
    }

    /**
     * 某设备连接成功
     */
    internal fun connectedStatus(connectStatus: ConnectStatus?) {
        // Returns at once when there is no device info or no generation. A status that does not
        // count as ready changes nothing, so the card keeps its earlier text.
        LogUtils.d("设备状态-> 已连接状态 -- $mainHandler, ${mainHandler?.deviceInfo}")
        val generation = mainHandler?.deviceInfo?.generation ?: return
        val isAccessory = mainHandler?.deviceInfo?.isAccessory
        val isWatchDevice = mainHandler?.isWatchDevice == true
        val deviceName = mainHandler?.deviceInfo?.deviceName
        // Ready means DeviceReady for generation 1, Bonded for any later generation, DeviceReady
        // for a generation 4 accessory, or DeviceReady for a watch. A generation 3 device at
        // DeviceReady that is not yet Bonded therefore does not show as connected.
        if ((generation == 1 && connectStatus == ConnectStatus.DeviceReady)
            || (generation > 1 && connectStatus == ConnectStatus.Bonded)
            || (generation == 4 && isAccessory == true && connectStatus == ConnectStatus.DeviceReady
                    )
            || (isWatchDevice && connectStatus == ConnectStatus.DeviceReady)
        ) {
            binding.tvConnectStatus.text = getString(R.string.connect_success)
            binding.ivDeviceImgCard.alpha = 1f
            binding.ivDeviceImgTitle.alpha = 1f
            val imgUrl = mainHandler?.deviceInfo?.bigImageUrl
            //显示已连接状态
            imgUrl?.let {
                binding.ivDeviceImgCard.run {
                    updateImageView(this, it, SizeUtils.dp2px(30f))
                }
                binding.ivDeviceImgTitle.run {
                    updateImageView(this, it, SizeUtils.dp2px(30f))
                }
            }
            mainHandler?.deviceInfo?.let {
                setDeviceNickname(it)
            }
        }
    }

    /**
     * Falls back to the add-device layout when no device info is stored. Otherwise it shows the
     * reconnect prompt, dims both images to half opacity, and hides the sync controls, which
     * connectedStatus does not bring back.
     */
    internal fun notConnectedStatus() {
        LogUtils.d("设备状态-> 未连接状态 -- $mainHandler, ${mainHandler?.deviceInfo}")
        if (mainHandler?.deviceInfo == null) {
            noDeviceStatus()
            return
        }
        binding.tvConnectStatus.text = getString(R.string.ble_disconnected)
        binding.tvNicknameOrDescribe.text =
            getString(R.string.click_to_reconnect)
        binding.tvNicknameOrDescribe.visibility = View.VISIBLE
        binding.ivDeviceImgCard.alpha = 0.5f
        binding.ivDeviceImgTitle.alpha = 0.5f
        binding.progressSyncCard.visibility = View.GONE
        binding.progressSyncTitle.visibility = View.GONE
        binding.ivSync.visibility = View.GONE
    }

    /**
     * 获取首页数据
     */
    internal suspend fun getData() {
        // getUserInfo suspends until its flow completes, so the goal and unread-count requests
        // start only after that. Those two launch their own coroutines and return at once.
        getUserInfo()
        getMonthlyCyclingGoalsData()
        getUnreadMessages()
    }

    /**
     * app首页月骑行目标数据观察者
     */
    internal fun getMonthlyCyclingGoalsData() {
        // The request is keyed by the current year and month from DateUtils. The target is only
        // logged, and errors are caught and logged. Each call starts a new collector, from
        // getData, onResume, refresh and a finished sync.
        lifecycleScope.launch {
            viewModel.homeRecommendVmHelper
                .getHomeMonthlyCyclingTarget(
                    DateUtils.getDateOfYearMonth(
                        DateUtils.year, DateUtils.month
                    )
                )
                .catch { LogUtils.e(it.toString()) }
                .collectLatest { target ->
                    LogUtils.d("新版首页 月骑行目标 = $target")
                }
        }
    }

    /**
     * Each emission loads the avatar into both avatar views with Coil and sets the inner nickname.
     * A null avatar keeps the images already shown, and a null nickname clears the text.
     */
    private suspend fun getUserInfo() {
        viewModel.homeRecommendVmHelper
            .getUserInformation()
            .catch { LogUtils.e(it.toString()) }
            .collect { userInfo ->
                LogUtils.d("新版首页 用户信息 = $userInfo")
                userInfo.avatar?.let { url ->
                    binding.ivAvatarInner.load(url)
                    binding.ivAvatar.load(url)
                }
                binding.tvNickNameInner.text = userInfo.nickName ?: ""
            }
    }

    /**
     * 获取未读消息
     */
    private fun getUnreadMessages() {
        // The count is only logged. Failures are caught and logged, so they do not cancel the
        // scope.
        lifecycleScope.launch {
            LogUtils.d("新版首页->  获取未读消息数")
            viewModel.homeRecommendVmHelper
                .getTheNumberOfUnreadMessages()
                .catch { LogUtils.e(it.toString()) }
                .collect { unReadMsgNum ->
                    LogUtils.d("新版首页 未读消息数 = $unReadMsgNum")
                }
        }
    }

    /**
     * finishRefresh is called before the reloads start, so the header closes at once instead of
     * waiting for data. Load-more is turned off, so only pull-down refreshing is offered.
     */
    private fun initSmartRefreshLayout() {
        binding.refreshLayout.apply {
            setRefreshHeader(MaterialHeader(this@HomeNewFragment.context).apply {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.black))
            })
            setOnRefreshListener { refreshLayout ->
                lifecycleScope.launch {
                    refreshLayout.finishRefresh()
                    getMonthlyCyclingGoalsData()
                    getUserInfo()
                }
            }
            setEnableLoadMore(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the binding kept by the lazy property rather than inflating with the
        // given inflater and container.
        return binding.root
    }

    /**
     * Refreshes the unread count and the monthly goal on every resume. On the first show these
     * requests overlap the ones started by getData in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("新版首页-> onResume")
        getUnreadMessages()
        getMonthlyCyclingGoalsData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar, the pager and refreshing are set up before any observer can write to views.
        // The skin helper is set up before the app bar listener, which calls setHomeSkinBgAlpha on
        // every offset change.
        setupToolbar()
        setupViewPagerAndTabs()
        initSmartRefreshLayout()
        //初始化皮肤
        SkinChangeHelper.instance
            .initHomeSkinChangeSetting(
                binding
            )
        initAppBarLayoutListener()
        liveDataObserver()
        initListener()
        // Bound to the fragment's lifecycle, not the view's, so the initial load survives view
        // recreation until the fragment is destroyed.
        lifecycleScope.launch {
            getData()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view lifecycle. Each non-null service emission calls
            // observeDeviceListChange again, and null is ignored. onCompletion logs any cause,
            // including the cancellation when the view is destroyed.
            MelnevelApp.igpDeviceServiceStateFlow
                .onCompletion { cause -> cause?.let { LogUtils.e(it.toString()) } }
                .collectLatest { service ->
                    if (service != null) {
                        observeDeviceListChange()
                    }
                }
        }
        // A Compose banner tracks the shared network status. Not connected, timeout and unknown
        // each show a message whose click does nothing; any other state shows nothing.
        binding.networkStatusView.setContent {
            val networkState by BaseViewModel.mainPageNetworkStatus.observeAsState()
            when (networkState) {
                NetworkStatus.NotConnect -> {
                    val unstableNetwork = getString(R.string.the_current_network_is_unstable)
                    NetworkStatusItem(
                        info = unstableNetwork,
                        clickCallback = {}
                    )
                }

                NetworkStatus.TimeOut -> {
                    val badNetwork = getString(R.string.poor_network)
                    NetworkStatusItem(info = badNetwork, clickCallback = {})
                }

                NetworkStatus.Unknown -> {
                    val unknown = getString(R.string.server_maintenance)
                    NetworkStatusItem(info = unknown, clickCallback = {})
                }

                else -> {}
            }
        }
    }

    /**
     * Makes the name line visible before filling it. A null generation takes the nickname branch
     * unless the name marks a radar tail light or a RalmeTro device.
     */
    internal fun setDeviceNickname(scannedDevice: ScannedDevice) {
        LogUtils.d("设备昵称 = " + scannedDevice.deviceNickname + "  " + scannedDevice.deviceName)
        binding.tvNicknameOrDescribe.visibility = View.VISIBLE
        // Generation 1, radar tail lights and RalmeTro devices show the device name. Others show the
        // nickname, or the device name when the nickname is blank.
        if (scannedDevice.generation != null && scannedDevice.generation == 1 ||
            DeviceConstant.isRadarTailLight(scannedDevice.deviceName)|| DeviceConstant.isRalmeTroDevice(scannedDevice.deviceName)) {
            //首页只显示（设备名称）
            binding.tvNicknameOrDescribe.text = scannedDevice.deviceName
        } else {
            //首页显示为（设备昵称(设备名称)）
            binding.tvNicknameOrDescribe.text =
                if (scannedDevice.deviceNickname.isNullOrBlank()) {
                    scannedDevice.deviceName
                } else {
                    scannedDevice.deviceNickname
                }
        }

    }

    /**
     * 初始化 Toolbar，设置高度
     */
    private fun setupToolbar() {
        // The height is the status bar height plus 56dp, applied to both toolbars. The header is
        // padded by the same amount so its content starts below the toolbar that overlays it.
        val toolbarHeight = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56f)
        binding.apply {
            toolbarInner.layoutParams.height = toolbarHeight
            toolbar.layoutParams.height = toolbarHeight
        }
        // 添加内边距
        binding.llHeader.setPadding(0, toolbarHeight, 0, 0)
    }

    /**
     * 设置 ViewPager2 和 TabLayout
     */
    private fun setupViewPagerAndTabs() {
        // The mediator gives each tab its title and a custom view, with position 0 styled as
        // selected from the start. offscreenPageLimit 2 keeps both pages alive, so the post button
        // can find the community fragment.
        binding.viewPager.run { adapter = pagerAdapter }
        // 使用TabLayoutMediator绑定
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]

            // 创建自定义视图并设置到tab
            tab.customView = createTabTextView(tabTitles[position], position == 0)
        }.attach()
        // 设置tab选中状态变化的监听器
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Restyles the tab and tracks which of the two tabs was chosen. Positions other than 0
            // and 1 are not tracked.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 设置选中样式
                updateTabAppearance(tab, true)

                // 数据埋点处理
                if (tab?.position == 0) {
                    EventTracker.trackEvent(EventConstants.HOME_RECOMMEND_BAR_CLICK)
                } else if (tab?.position == 1) {
                    EventTracker.trackEvent(EventConstants.HOME_MOMENTS_BAR_CLICK)
                }
            }

            // Gives the previously selected tab its unselected style, so exactly one tab stays
            // bold.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 设置未选中样式
                updateTabAppearance(tab, false)
            }

            // Selecting the already-selected tab changes neither its style nor tracking.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 重复选中不需要处理
            }
        })

        // 设置预加载页数
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            // ViewPager2 reports the left page as position, so a swipe between the two pages
            // arrives as position 0 with an offset from 0 to 1. Halfway from the first page to the
            // second gives position 0 and offset 0.5, so alpha 0.5. Settled on page 1, the offset
            // is 0 and the alpha is 1.
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

                if (position == 0 && positionOffset > 0) {
                    binding.cardViewPostUpdates.alpha = positionOffset
                } else if (position == 1 && positionOffset < 1) {
                    binding.cardViewPostUpdates.alpha = 1 - positionOffset
                }
            }

            // Only the second page shows the post button. The fade above applies only while the
            // button is visible.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    binding.cardViewPostUpdates.visibility = View.VISIBLE
                } else {
                    binding.cardViewPostUpdates.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 更新Tab的外观
     */
    private fun updateTabAppearance(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Rebuilds the view from tab.text, which the mediator set to the title, so the style
        // follows selection without keeping any view state.
        tab?.let {
            val textView = createTabTextView(it.text.toString(), isSelected)
            it.customView = textView
        }
    }

    /**
     * 更新添加朋友点击效果
     */
    private fun updateAddFriendUI(isClicked: Boolean) {
        // The red dot and its inner twin always share the same visibility.
        binding.viewAddFriendReaDot.visibility = if (isClicked) View.GONE else View.VISIBLE
        binding.viewAddFriendReaDotInner.visibility = if (isClicked) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Takes no arguments, so the fragment has nothing to restore from an arguments bundle.
         */
        fun newInstance(): HomeNewFragment {
            return HomeNewFragment()
        }
    }
}
