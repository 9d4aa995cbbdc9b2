package com.melnevel.globalapp.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.V3ActivityMainBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.util.ReverseGeocodingUtils
import com.melnevel.globalapp.util.location.CommonLocationBean
import com.melnevel.globalapp.util.location.CommonLocationUtil
import com.melnevel.globalapp.util.location.OnLocationListener
import kotlinx.coroutines.launch

class MainActivity : UIBaseActivity<MainPageViewModel>() {
    private var exitTime = 0L


    private val binding: V3ActivityMainBinding by lazy {
        V3ActivityMainBinding.inflate(layoutInflater)
    }

    private val commonLocationUtil: CommonLocationUtil by lazy {
        CommonLocationUtil(this)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Requests the given permissions and runs onGranted only when all are granted. If a location
     * has not been obtained yet, it is fetched first. On any denial, a numbered guide dialog is
     * shown.
     */
    private fun doCheck(permission: MutableList<String>, onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        XXPermissions.with(this).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                permissions.forEach { permission ->
                    LogUtils.d("检查蓝牙权限 已同意的权限 $permission")
                }
                // A partial grant runs neither the location update nor onGranted.
                if (all) {
                    if (LocalCacheManager.getInstance()
                            .isNotObtainedUserLocation
                    ) {
                        doUpdateLocation()
                    }
                    // Deferred through lifecycleScope, so it runs on the main thread and is
                    // dropped once the activity is destroyed.
                    lifecycleScope.launch {
                        onGranted.invoke()
                    }
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                permissions.forEach { permission ->
                    LogUtils.d("检查蓝牙权限 onDenied----- $permission  never = $never")
                }
                var index = 1
                val indexList = mutableListOf<Pair<Int, Int>>()
                val showStr = StringBuilder()
                showStr.append("${index++}.${getString(R.string.click_the_open_button_enter_permissions_page)}\n")
                // The ranges are [start, end) with end one past the closing quote, so the quotes
                // themselves are bolded. If the string has no quotes, the range becomes (-1, 0)
                // and its setSpan fails below.
                indexList.add(Pair(showStr.indexOf("“"), showStr.lastIndexOf("”") + 1))
                // Offset where the next step's text begins. It is updated after each append so the
                // searches only see the new line.
                var startIndex = showStr.length
                if ((permissions.contains(Manifest.permission.BLUETOOTH_SCAN)) || (permissions.contains(Manifest.permission.BLUETOOTH_CONNECT))) {
                    try {
                        showStr.append("${index++}.${getString(R.string.find_nearby_devices_click_allow)}\n")
                        // Each step string is expected to hold two quoted phrases. The first is
                        // searched from startIndex so earlier lines are ignored, and the second is
                        // the last pair in the buffer. With only one pair, both ranges are the
                        // same.
                        indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                        indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                        startIndex = showStr.length
                    } catch (throwable: Throwable) {
                    }
                }
                if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    try {
                        showStr.append("${index++}.${getString(R.string.find_location_information_click_allow)}\n")
                        indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                        indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                        startIndex = showStr.length
                    } catch (throwable: Throwable) {
                    }
                }
                if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    try {
                        showStr.append("${index++}.${getString(R.string.select_urn_on_exact_location)}\n")
                        indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                        indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                    } catch (throwable: Throwable) {
                    }
                }
                val spannableString = SpannableString(showStr)

                indexList.forEach {
                    try {
                        LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                        // Ranges holding -1 make setSpan throw. The exception is swallowed, so
                        // that phrase is simply left plain.
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (throwable: Throwable) {
                    }
                }
                LogUtils.d("检查蓝牙权限 提示--： $showStr")
                MaterialDialog(this@MainActivity).show {
                    title(res = R.string.connecting_device_needs_open_permissions)
                    message(null, spannableString)
                    cornerRadius(5f)
                    positiveButton(res = R.string.to_turn_on, click = {
                        XXPermissions.startPermissionActivity(this@MainActivity, permissions)
                    })
                }
                // Runs right after the dialog is shown, not after the user returns from the
                // settings page.
                onDenied?.invoke()
            }
        })
    }

    private fun doUpdateLocation() {
        mergeAccount()
        commonLocationUtil.requestLocationUpdates(object : OnLocationListener {

            override fun onLocationFailure(msg: String) {
                LogUtils.d("获取定位--> 首页 失败 $msg")
            }

            override fun onLocationSuccess(location: CommonLocationBean) {
                LogUtils.d("获取定位--> 首页 成功  = ${location.longitude},${location.latitude}")

                // 保存位置信息到本地缓存
                val latitude = location.latitude
                val longitude = location.longitude
                // Coordinates are cached as strings, not as numbers.
                LocalCacheManager.getInstance().saveUserLat(latitude.toString())
                LocalCacheManager.getInstance().saveUserLng(longitude.toString())

                if (Util.isCN()) {
                    LocalCacheManager.getInstance().saveUserCity(location.city)
                } else {
                    // 非国内时通过反向地理编码获取城市信息
                    ReverseGeocodingUtils().reverseGeocodeCity(this@MainActivity, latitude, longitude) { city ->
                        LocalCacheManager.getInstance().saveUserCity(city)
                    }
                }

                // toInt truncates toward zero, so 12.9 m is stored as 12.
                LocalCacheManager.getInstance().saveUserAltitude(location.altitude.toInt())
            }
        })
    }

    private fun doUpdateUserLocation(permission: MutableList<String>) {
        XXPermissions.with(this).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    doUpdateLocation()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)

                // 记录位置权限被拒绝
                LocalCacheManager.getInstance().saveUserDeniedLocationPermission(true)

                permissions.forEach { permission ->
                    LogUtils.d("检查定位权限 onDenied----- $permission  never = $never")
                }
                // The denial flag above is saved on every denial. The settings dialog is shown
                // only when the permission is permanently denied.
                if (never) {
                    var index = 1
                    val indexList = mutableListOf<Pair<Int, Int>>()
                    val showStr = StringBuilder()
                    showStr.append("${index++}.${getString(R.string.click_the_open_button_enter_permissions_page)}\n")
                    indexList.add(Pair(showStr.indexOf("“"), showStr.lastIndexOf("”") + 1))
                    var startIndex = showStr.length
                    if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        try {
                            showStr.append("${index++}.${getString(R.string.find_location_information_click_allow)}\n")
                            indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                            indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                            startIndex = showStr.length
                        } catch (throwable: Throwable) {
                        }
                    }
                    if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        try {
                            showStr.append("${index++}.${getString(R.string.select_urn_on_exact_location)}\n")
                            indexList.add(Pair(showStr.indexOf("“", startIndex), showStr.indexOf("”", startIndex) + 1))
                            indexList.add(Pair(showStr.lastIndexOf("“"), showStr.lastIndexOf("”") + 1))
                        } catch (throwable: Throwable) {
                        }
                    }

                    val spannableString = SpannableString(showStr)


                    indexList.forEach {
                        try {
                            LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                            spannableString.setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (throwable: Throwable) {
                        }
                    }
                    LogUtils.d("检查定位权限 提示--： $showStr")
                    MaterialDialog(this@MainActivity).show {
                        title(res = R.string.connecting_device_needs_open_permissions)
                        message(null, spannableString)
                        cornerRadius(5f)
                        positiveButton(res = R.string.to_turn_on, click = {
                            XXPermissions.startPermissionActivity(this@MainActivity, permissions)
                        })
                    }
                }
            }
        })
    }

    private fun exitApp() {
        // exitTime starts at 0, so the first press always shows the toast. Only a second press
        // within 2000 ms exits.
        if(System.currentTimeMillis() - exitTime > 2000){
            Toast.makeText(this, R.string.press_again_to_exit_the_program, Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis()
        }else{
            LogUtils.i("exitApp")
            AppUtils.exitApp()
        }
    }

    private fun getAllArea() {
        lifecycleScope.launch {
            loadAllArea()
        }
    }

    private fun getAppVerInfo() {
        lifecycleScope.launch {

            runCatching {
                val apiService = NewApiService.getInstance()
                val apiInfo = apiService.getAppNewVersionInfo()
                // 当前应用版本号
                val curVerCode = 28051300
                val info = apiInfo.data
                if (info != null) {
                    // && binds tighter than ||, so this reads (verCode > curVerCode && promptWay
                    // == 1) || promptWay == 2. A promptWay of 2 prompts even when the server
                    // version is not newer.
                    val versionUpdate = (info.verCode > curVerCode) && info.promptWay == 1 || (info.promptWay == 2)

                    if (versionUpdate) {
                        val isForceUpdate = info.promptWay == 2
                        // An ignored version is skipped only for optional prompts. Forced updates
                        // are always shown.
                        if (LocalCacheManager.getInstance().getIgnoreVer(info.verCode) && !isForceUpdate) {
                            // Leaves the launch block from inside the inline runCatching, so
                            // onSuccess is not logged for this path.
                            return@launch
                        }

                        // '#' in the server log text marks line breaks in the dialog.
                        updateView(isForceUpdate, (info.log ?: "").replace("#", "\n"), ignoreCallback(info), updateCallback(info, this@MainActivity))
                    }
                }
            }.onSuccess {
                LogUtils.d("检测APP 版本更新 onSuccess")
            }.onFailure {
                // Network and parsing failures end here and are only logged. No prompt is shown.
                LogUtils.d("检测APP 版本更新 onFailure " + it.stackTraceToString())
            }

        }
    }

}
