package com.melnevel.globalapp.main

import android.graphics.Point
import android.os.Build
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.LocationUtil
import kotlinx.coroutines.launch

class MainActivity : UIBaseActivity<MainPageViewModel>() {
    val userIdentity by lazy { UserIdentity() }
    var uidEncrypted: String? = null
    /** 用户点击的坐标 */
    val point = Point()

    override fun initViewModel(): MainPageViewModel {
        val vm: MainPageViewModel by viewModels()
        return vm
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }


    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isShowLoadingDialogOnRequesting(): Boolean {
        return true
    }

    fun checkBluetoothOrGpsNotEnable(): Boolean {
        // True if either Bluetooth or GPS is off. Callers should then stop, since checkBluetooth
        // has already prompted.
        val show =
            !(BluetoothUtil.checkBluetoothValid(this) && LocationUtil.isGpsEnabled())
        if (show) {
            checkBluetooth()
        }
        return show
    }

    /**
     * 检查蓝牙权限
     */
    fun checkBluetoothPermission(onGranted: () -> Unit, onDenied: (() -> Unit)?) {
        // Android 12 (API S) and later need the runtime Bluetooth connect and scan permissions.
        // Older versions ask only for location, which they require for Bluetooth scanning.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                listOf(
                    Permission.BLUETOOTH_CONNECT,
                    Permission.BLUETOOTH_SCAN,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
            else
                listOf(
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )

        if (!XXPermissions.isGranted(this, permission)) {
            // When Util.isCN() is true, an explanation dialog comes first and the request starts
            // only from its callback.
            if (Util.isCN()) {
                val desc = "\u5b9a\u4f4d\u3001\u84dd\u7259\u6743\u9650\u8bf4\u660e\uff1a\n\u8fde\u63a5\u84dd\u7259\u8bbe\u5907\u3002"
                CommonUtils.showPermissionDialogDesc(desc, this) {
                    doCheck(permission, onGranted, onDenied)
                }
            } else {
                doCheck(permission, onGranted, onDenied)
            }
        } else {
            // Location is fetched only when permissions are already granted and none has been
            // cached yet.
            if (LocalCacheManager.getInstance().isNotObtainedUserLocation) {
                doUpdateLocation()
            }
            // Runs in lifecycleScope, so the callback is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch { onGranted() }
        }
    }



    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Only the press position is kept, in raw screen coordinates. Every event still reaches
        // super.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            point.x = motionEvent.rawX.toInt()
            point.y = motionEvent.rawY.toInt()
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * 进入设备页面
     */
    fun enterToDevicePage(devAddress: String?) {
        LogUtils.d("enterToDevicePage devAddress = $devAddress")
        onJumpToDevicePage()
    }


}
