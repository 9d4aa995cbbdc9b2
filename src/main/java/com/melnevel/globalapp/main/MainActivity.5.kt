package com.melnevel.globalapp.main

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import androidx.activity.result.ActivityResult
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.Event
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.extensions.trackPageEnd
import com.melnevel.globalapp.analytics.extensions.trackPageStart
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.service.ConnectHelper
import com.melnevel.globalapp.dialog.utils.MaterialDialogUtils
import com.melnevel.globalapp.main.fragment.ClubFragment
import com.melnevel.globalapp.main.fragment.MyFragment
import com.melnevel.globalapp.main.fragment.SportsFragment
import com.melnevel.globalapp.main.fragment.device.DeviceFragment
import com.melnevel.globalapp.main.fragment.home.HomeNewFragment
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.LocationUtil
import kotlinx.coroutines.launch

class MainActivity : UIBaseActivity<MainPageViewModel>() {

    private var lastFragment: Int = 0


    private var activeFragment: Fragment? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }


    /**
     * 首页重连设备，先检查蓝牙、定位状态
     */
    private suspend fun reconnectAllDevice() {
        // Reconnecting stops silently if Bluetooth or GPS is off; the permission state is only
        // logged and does not block.
        if (!BluetoothUtil.checkBluetoothValid(this)) {
            LogUtils.d("首页重连设备 main 蓝牙未开启")
            return
        }
        if (!LocationUtil.isGpsEnabled()) {
            LogUtils.d("首页重连设备 main 定位未开启")
            return
        }
        LogUtils.d(
            "首页重连设备 main 权限,${
                XXPermissions.isGranted(
                    this,
                    Permission.BLUETOOTH_CONNECT
                )
            },${
                XXPermissions.isGranted(
                    this,
                    Permission.BLUETOOTH_SCAN
                )
            }"
        )
        ConnectHelper.connectAllDevice(viewModel.igpDeviceService?.allBleManagerHandler)
    }


    private fun showAnnouncementDialog() {
        lifecycleScope.launch {
            // Network failures are swallowed, and no dialog is shown when the notice or its
            // content is null; the title may stay null.
            runCatching {
                NewApiService.getInstance().getNotice().data
            }.onSuccess { noticeEntity ->
                val title = noticeEntity?.title
                if (noticeEntity == null) {
                    return@launch
                }
                val content = noticeEntity.content ?: return@launch
                MaterialDialogUtils().showAnnouncementDialog(
                    this@MainActivity,
                    title,
                    SpannableString(content),
                    cancelable = false,
                ) {
                }
            }
        }
    }

    private fun showPraiseDialog(activityResult: ActivityResult) {
        // Only result code 200 leads to the dialog; scene is null without result data and -1
        // without the extra.
        if (activityResult.resultCode == 200) {
            val intent = activityResult.data
            val scene = intent?.getIntExtra("Scene", -1)
            lifecycleScope.launch {
                showPraiseDialogAction(scene, this@MainActivity)
            }
        }
    }

    /**
     * Fragment 切换
     */
    private fun switchFragment(currFragmentIndex: Int) {
        // lastFragment starts at 0, so index 0 counts as already shown, and reselecting the
        // current tab does nothing.
        if (lastFragment == currFragmentIndex) {
            return
        }
        // Ending the old page has to run before activeFragment is reassigned, or the end event
        // would go to the new page.
        val fragment = fragmentArray[currFragmentIndex]
        val ft = supportFragmentManager.beginTransaction()
        // Tabs are hidden and shown rather than replaced, so each fragment keeps its state; it is
        // added only the first time.
        ft.hide(fragmentArray[lastFragment])
        if (!fragment.isAdded) {
            ft.add(R.id.container, fragment)
        }
        // commitAllowingStateLoss lets a switch after onSaveInstanceState go through instead of
        // throwing, at the risk of losing it on restore.
        ft.show(fragment).commitAllowingStateLoss()
        lastFragment = currFragmentIndex

        binding.ivSportBig.isVisible = fragment is SportsFragment

        trackPageEnd()

        activeFragment = fragment
        fragment.trackPageStart()
    }

    private fun trackPageEnd() {
        // Only the five known tab types end a page view; any other or null fragment sends nothing.
        val event: Event? = when (activeFragment) {
            is HomeNewFragment -> EventConstants.HOME_VIEW
            is ClubFragment -> EventConstants.CLUB_VIEW
            is SportsFragment -> EventConstants.SPORTS_VIEW
            is DeviceFragment -> EventConstants.DEVICE_VIEW
            is MyFragment -> EventConstants.MY_VIEW
            else -> null
        }
        if (event != null && activeFragment != null) {
            activeFragment!!.trackPageEnd(event)
        }
    }

    private fun updateBadge(
        menuId: Int,
        @ColorInt
        backgroundColor: Int? = null,
        visible: Boolean = true,
        count: Int? = null
    ) {
        val badgeDrawable = binding.mainBottomNavigationView.getOrCreateBadge(menuId)
        val cornerSize = SizeUtils.dp2px(3f)
        if (backgroundColor != null) {
            badgeDrawable.backgroundColor = backgroundColor
        }
        // A null count clears the number, leaving a plain dot badge.
        if (count != null) {
            badgeDrawable.number = count
        } else {
            badgeDrawable.clearNumber()
        }
        badgeDrawable.isVisible = visible
        // Hiding removes the badge entirely, so the next call creates a fresh one.
        if (!visible) {
            binding.mainBottomNavigationView.removeBadge(menuId)
        } else {
            // Offset is 2dp in pixels, e.g. density 3 gives 6px.
            val offSet = (2 * resources.displayMetrics.density).toInt()
            badgeDrawable.horizontalOffset = offSet
            badgeDrawable.verticalOffset = offSet
        }
    }


    /**
     * 检查定位权限，更新用户位置
     */
    private fun updateUserLocation() {
        if (isFinishing) {
            return
        }
        // 定位权限
        val permissions = listOf(
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        )
        if (!XXPermissions.isGranted(this, permissions)) {
            // In CN builds the rationale dialog comes first, and location is updated only from its
            // callback.
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(showDesc = "定位权限说明：\n用于连接蓝牙设备。",
                    this, convert = {
                        doUpdateUserLocation(permissions)
                    })
            } else {
                doUpdateUserLocation(permissions)
            }
        } else {
            doUpdateUserLocation(permissions)
        }
    }

    private fun updateUserLocationToServer() {
        if (isFinishing) {
            return
        }
        // Tied to lifecycleScope, so the upload is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            userLocationToServerTask()
        }
    }

}
