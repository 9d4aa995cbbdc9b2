/*
 * Runs the account-closing screen. LogoutFragment fills the container on first creation, and a
 * logout click stacks ConfirmLogoutFragment above it on the back stack. Confirming sends the
 * password through LogoutViewModel.logout inside lifecycleScope. A true result disconnects
 * devices, logs off through CommonTools and shows a toast, while a failure shows the server's
 * message as a toast and marks a wrong password. Back clicks pop the confirm fragment before
 * leaving, and once the request ends a dialog reports the network status whenever it is not
 * Connected.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.fragment.ConfirmLogoutFragment
import com.melnevel.globalapp.fragment.LogoutFragment
import com.melnevel.globalapp.uic.compose.networkDescription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutActivity : BaseActivity<LogoutViewModel>(), OnLogoutModuleListener {
    private lateinit var logoutFragment: LogoutFragment
    lateinit var confirmLogoutFragment: ConfirmLogoutFragment
    private lateinit var logoutViewModel: LogoutViewModel
    /**
     * Built once in onCreate; onLogoutButtonClicked forces userInformation with !!, so it must be
     * non-null by the time the user clicks logout.
     */
    private var userIdentity: UserIdentity? = null
    private var userInformation: UserInformation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)
        logoutViewModel = viewModel
        userIdentity = UserIdentity()
        userInformation = userIdentity!!.userInformation
        // Only on a fresh start; after recreation the fragment manager restores the container by
        // itself, and commitNow attaches the fragment before onCreate returns.
        if (savedInstanceState == null) {
            logoutFragment = LogoutFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, logoutFragment)
                .commitNow()
        }
    }

    override fun onBackClicked() {
        Log.e("onBackClicked", " , count = ${supportFragmentManager.backStackEntryCount}")
        // The confirm fragment is the only entry this activity pushes, so a positive count means
        // it is showing and popping returns to LogoutFragment.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    override fun onLogoutButtonClicked() {
        confirmLogoutFragment = ConfirmLogoutFragment.newInstance(userInformation!!)
        // add keeps LogoutFragment underneath, and the tag is how onConfirmLogoutButtonClicked
        // finds this instance again; each click adds a new instance.
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, confirmLogoutFragment, "ConfirmLogoutFragment")
            .commit()
    }

    override fun onConfirmLogoutButtonClicked(password: String) {
        lifecycleScope.launch {
            // The fail lambda runs only for HTTP failures; let runs only on a non-null result, and
            // only true continues to log off.
            logoutViewModel.logout(password) {
                it.message.toast()
                if (it.code == 4002) {//>未通过密码校验
                    (supportFragmentManager.findFragmentByTag("ConfirmLogoutFragment") as? ConfirmLogoutFragment)
                        ?.rlPassword?.background =
                        getDrawable(R.drawable.bg_common_edittext_container_error)
                }
            }?.let {
                if (it) {
                    // isRequesting is turned on and straight back off around the device
                    // disconnect, after the view model has already reset it in finally.
                    viewModel.isRequesting.postValue(true)
                    viewModel.igpDeviceService?.disconnectAllDeviceNotClearData()
                    viewModel.isRequesting.postValue(false)
                    LogUtils.d("注销后 断开设备连接（清除设备缓存）")
                    CommonTools.logOff(this@LogoutActivity)
                    withContext(Dispatchers.Main) {
                        getString(R.string.logged_out).toast()
                    }
                }
            }

            // Checked after every attempt, success included; a null status is shown as NotConnect.
            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                MaterialDialog(this@LogoutActivity).show {
                    val networkStatus = BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                    message(networkDescription(networkStatus))
                    positiveButton(R.string.ok) { dialog ->
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    override fun initViewModel(): LogoutViewModel = ViewModelProvider(this).get(LogoutViewModel::class.java)
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false
}
