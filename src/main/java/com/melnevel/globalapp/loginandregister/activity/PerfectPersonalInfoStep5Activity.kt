/*
 * Final step of a personal-info flow: the screen offers two buttons, and both refresh system
 * settings through the view model before leaving for the main screen. The add-device button first
 * makes sure the Bluetooth and location permissions are granted. It requests any that are missing
 * through XXPermissions, and only after a full grant does it open MainActivity and then the device
 * category screen. Back presses are swallowed, so the two buttons are the way forward.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep5Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.util.CommonUtils
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

class PerfectPersonalInfoStep5Activity : BaseActivity<PerfectPersonalInfoViewModel>() {
    /**
     * Inflated lazily; the first access is setContentView in onCreate, so every later use of the
     * binding sees the same inflated views.
     */
    private val binding: ActivityPerfectPersonalInfoStep5Binding by lazy {
        ActivityPerfectPersonalInfoStep5Binding.inflate(
            layoutInflater
        )
    }

    companion object {
        /**
         * Launches with a plain intent carrying no extras and does not finish the calling
         * activity.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, PerfectPersonalInfoStep5Activity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        initListener()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the animation stops while the view hierarchy is
        // still intact.
        binding.lottieAnimationView.cancelAnimation()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this step.
    }

    /**
     * Requests the whole list at once. onGranted can fire with all set to false when only some
     * permissions are granted; the screen then stays put and only shows a toast.
     */
    fun doCheck(permissions: List<String>) {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    for (permission in permissions) {
                        LogUtils.e("onGranted:" + permission)
                    }
                    if (all) {
                        // Same order as the already-granted branch: MainActivity is started, then
                        // DeviceCategoryActivity.jump runs, then this step finishes.
                        startActivity(Intent(this@PerfectPersonalInfoStep5Activity, MainActivity::class.java))
                        DeviceCategoryActivity.jump(this@PerfectPersonalInfoStep5Activity)
                        finish()
                    } else {
                        Toast.makeText(
                            this@PerfectPersonalInfoStep5Activity,
                            R.string.warn_enable_permission,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // The never flag is not inspected, so a permanent denial gets the same toast as a
                // one-time refusal.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    Toast.makeText(
                        this@PerfectPersonalInfoStep5Activity,
                        R.string.warn_enable_permission,
                        Toast.LENGTH_SHORT
                    ).show()

                }
            })
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    private fun initListener() {
        binding.btnAddDevice.setOnClickListener {

            this@PerfectPersonalInfoStep5Activity.lifecycleScope.launch {
                // The result is discarded here. Because the call suspends, the permission check
                // below runs only after it returns.
                viewModel.getSysSetting()

                var list = mutableListOf<String>()
                // API 31 (Android 12) added BLUETOOTH_CONNECT and BLUETOOTH_SCAN as runtime
                // permissions, so older versions need only the two location permissions.
                if (Build.VERSION.SDK_INT >= 31) {
                    list = mutableListOf<String>(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } else {
                    list = mutableListOf<String>(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }

                // isGranted checks the full list; if even one is missing, doCheck asks for all of
                // them again.
                if (!XXPermissions.isGranted(this@PerfectPersonalInfoStep5Activity, list)) {
                    // In the CN branch, an explanation dialog comes first, and doCheck runs only
                    // from its callback. In every other branch, the request starts immediately.
                    if (Util.isCN()) {
                        val content = "定位、蓝牙权限说明：\n" +
                                "连接蓝牙设备。"

                        CommonUtils.showPermissionDialogDesc(content, this@PerfectPersonalInfoStep5Activity) {
                            doCheck(list)
                        }
                    } else {
                        doCheck(list)
                    }
                } else {
                    startActivity(Intent(this@PerfectPersonalInfoStep5Activity, MainActivity::class.java))
                    DeviceCategoryActivity.jump(this@PerfectPersonalInfoStep5Activity)
                    finish()
                }

            }
        }
        binding.btnFinish.setOnClickListener {
            this@PerfectPersonalInfoStep5Activity.lifecycleScope.launch {
                // Success and failure are only logged. Navigation below proceeds in both cases, so
                // a failed settings fetch does not block leaving this step.
                val result = viewModel.getSysSetting()
                result.onSuccess {
                    LogUtils.d("getSysSetting  onSuccess")

                }
                result.onFailure {
                    LogUtils.d("getSysSetting  onFailure")
                }

                startActivity(Intent(this@PerfectPersonalInfoStep5Activity, MainActivity::class.java))
                // Called right after startActivity so the fade replaces the default transition
                // into MainActivity.
                this@PerfectPersonalInfoStep5Activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)

                finish()
            }
        }

    }

    override fun initViewModel(): PerfectPersonalInfoViewModel {
        // The viewModels delegate scopes the model to this activity and creates it on first
        // access.
        val model: PerfectPersonalInfoViewModel by viewModels()
        return model
    }
}
