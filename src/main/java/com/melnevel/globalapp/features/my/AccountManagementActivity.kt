/*
 * Builds a Compose account-management screen for the signed-in user with rows for account binding,
 * password change, account deletion and, when Util.isCN() holds, real-name authentication.
 * Password change opens its screen only while BaseViewModel.networkStatus is Connected; otherwise
 * a prompt dialog shows the network description. Users with a password delete through
 * LogoutActivity. Users without one go through an eligibility check, showDeletePromptDialog, a
 * second confirmation, deleteAccount and then logout, which calls closeAccount.
 * viewModel.isRequesting is posted true before each network step and false after it.
 */
package com.melnevel.globalapp.features.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.V3UpdatePasswordActivity
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.loginandregister.activity.LogoutActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.IgsCommonItem
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.ToastUtil
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账号管理
 */

class AccountManagementActivity : BaseActivity<BaseViewModel>() {

    /**
     * Read once, on first access during composition, and then cached for the activity's lifetime,
     * so the password row does not react to later changes in UserIdentity. The deletion row at the
     * check below re-reads hasPassword on every click instead. A null hasPassword counts as false.
     */
    private val showModifyPassword: Boolean by lazy {
        UserIdentity().userInformation.hasPassword == true
    }

    /**
     * Only needs an Activity context to launch this screen; it passes no extras.
     */
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AccountManagementActivity::class.java))
        }
    }

    @Composable
    fun AccountManagementPage() {

        // The title bar sits at the top, followed by a rounded white card of account rows, then an
        // optional second card for real-name authentication.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            IGSTitleBar(
                title = stringResource(R.string.account_management),
                backgroundColor = colorResource(R.color.color_f7f7f7),
                onBackPressed = { finish() }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(16.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                IgsCommonItem(title = stringResource(R.string.binding_account)) {
                    this@AccountManagementActivity.startActivity(
                        Intent(
                            this@AccountManagementActivity, AccountBindingActivity::class.java
                        )
                    )
                }
                // The row is left out of composition entirely for users without a password, not
                // merely disabled.
                if (showModifyPassword) {
                    IgsCommonItem(title = stringResource(R.string.modify_password)) {
                        // A null status also fails this equality and falls to the dialog branch,
                        // where it is shown as NotConnect.
                        if (BaseViewModel.networkStatus.value == NetworkStatus.Connected) {
                            startActivity(
                                Intent(
                                    this@AccountManagementActivity,
                                    V3UpdatePasswordActivity::class.java
                                )
                            )
                        } else {
                            val resId = networkDescription(
                                BaseViewModel.networkStatus.value
                                    ?: NetworkStatus.NotConnect
                            )
                            // Only a positive button is shown; the dialog just informs and takes
                            // no action.
                            showPromptDialog(
                                content = getString(resId),
                                isShowNegativeButton = false
                            )

                        }

                    }
                }

                // The last row in the card, so its divider is suppressed.
                IgsCommonItem(
                    title = stringResource(R.string.logout1),
                    showDivider = false
                ) {
                    // Users with a password are handed to LogoutActivity. Users without one first
                    // go through the server-side eligibility check below.
                    if (UserIdentity().userInformation.hasPassword == true) {
                        startActivity(
                            Intent(
                                this@AccountManagementActivity, LogoutActivity::class.java
                            )
                        )
                    } else {
                        this@AccountManagementActivity.lifecycleScope.launch {
                            // The flag is set back to false at the end of this coroutine after
                            // either outcome, because runCatching turns the thrown exception into
                            // onFailure instead of leaving the block.
                            viewModel.isRequesting.postValue(true)
                            runCatching {
                                NewApiService.instance.checkForAccountCancel()
                            }.onSuccess {
                                // Only code 0 opens the deletion prompt. Any other code shows the
                                // server's message as a toast, and nothing is deleted.
                                if (it.code == 0) {
                                    showDeletePromptDialog()
                                } else {
                                    ToastUtil.show(
                                        this@AccountManagementActivity, it.message
                                    )
                                }

                            }.onFailure {
                                ToastUtil.show(
                                    this@AccountManagementActivity, getString(
                                        R.string.fail
                                    )
                                )
                            }
                            viewModel.isRequesting.postValue(false)
                        }
                    }
                }
            }
            // The spacer and second card are composed only when Util.isCN() returns true. In other
            // cases the page ends after the first card.
            if (Util.isCN()) {
                Spacer(Modifier.padding(4.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .background(
                            Color.White,
                            RoundedCornerShape(16.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    IgsCommonItem(
                        title = stringResource(R.string.real_name_auth),
                        showDivider = false
                    ) {
                        // Opens the Flutter route by its string name with an empty argument map.
                        IgpPlugin.sInstance.jumpToFlutterPage(
                            this@AccountManagementActivity,
                            "real_name_auth_detail_page",
                            HashMap()
                        )
                    }

                }

            }


        }
    }


     /**
      * Runs the closing call first. Device disconnect, CommonTools.logOff and the logged-out toast
      * follow only when the server reports success.
      */
     fun deleteAccount() {
        lifecycleScope.launch {
            val success = logout() {
                ToastUtil.show(this@AccountManagementActivity, it)
            }
            // Both null (HTTP error, 403, exception or missing body data) and false stop here. For
            // example, a 403 has already toasted its message through the callback and then
            // returns.
            if (success != true) return@launch
            viewModel.isRequesting.postValue(true)
            // If igpDeviceService is null, the safe call skips the disconnect while the flag is
            // still toggled.
            viewModel.igpDeviceService?.disconnectAllDeviceNotClearData()
            viewModel.isRequesting.postValue(false)
            LogUtils.d("注销后 断开设备连接（清除设备缓存）")
            CommonTools.logOff(this@AccountManagementActivity)
            // The toast is explicitly run on the main dispatcher.
            withContext(Dispatchers.Main) {
                getString(R.string.logged_out).toast()
            }
        }
    }

     /**
      * Two-step confirmation: this custom-layout dialog comes first, and its confirm button opens
      * a second prompt whose onConfirm alone calls deleteAccount.
      */
     fun showDeletePromptDialog() {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_delete_account_prompt)
            .cancelable(true)
        // Both views are looked up in R.layout.dialog_delete_account_prompt by the ids tvConfirm
        // and tvCancel.
        val tvConfirm = dialog.getCustomView().findViewById<TextView>(R.id.tvConfirm)
        val tvCancel = dialog.getCustomView().findViewById<TextView>(R.id.tvCancel)

        tvConfirm.setOnClickListener {
            // The first dialog is dismissed before the second prompt is shown, so they never
            // stack.
            dialog.dismiss()
            showPromptDialog(
                content = getString(R.string.are_you_sure_you_want_to_cancel_your_account),
                onConfirm = {
                    deleteAccount()
                },
            )

        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // cancelable(true) lets back or an outside tap close the dialog with the same effect as
        // tvCancel.
        dialog.show()
    }

    /**
     * 创建 ViewModel 实例
     *
     * @return 返回 BaseViewModel 的实例
     */
    override fun initViewModel(): BaseViewModel {
        // Resolves the viewModels() delegate immediately, giving the base class a BaseViewModel
        // scoped to this activity.
        return viewModels<BaseViewModel>().value
    }

    /**
     * Answers false to the base activity's isFinishOnBluetoothError query.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes the same color_f7f7f7 as the title bar background, and light mode
        // is set for that pale background.
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_f7f7f7))
        StatusBarUtils.StatusBarLightMode(this)
        setContent {
            QiWuTheme {
                AccountManagementPage()
            }
        }
    }
     /**
      * Returns the body's data on a 2xx response, which is null if the body or data is absent.
      * Returns null after calling fail on a 403 or any other non-2xx code. Returns null without
      * calling fail on an exception.
      */
     suspend fun logout(fail: (String) -> Unit): Boolean? {
        try {
            viewModel.isRequesting.postValue(true)
            val response = NewApiService.instance.closeAccount()
            return if (response.isSuccessful) {
                response.body()?.data
            } else if (response.code() == 403) {
                // On 403, the error body is parsed as NewCommonResponse, and its message is what
                // the caller shows.
                fail(
                    Gson().fromJson(
                        response.errorBody()?.string(), NewCommonResponse::class.java
                    ).message
                )
                null
            } else {
                // For non-2xx codes other than 403, the message comes from the application context
                // through Utils.getApp() rather than from this activity.
                fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                null
            }
        } catch (e: Exception) {
            // The exception is only printed. The caller sees null and gets no toast from this
            // path.
            e.printStackTrace()
            return null
        } finally {
            // Runs after the return value is computed on every path, so the flag never stays true
            // after this call.
            viewModel.isRequesting.postValue(false)
        }
    }

}
