/*
 * Handles the user's choice of one account among several bound to a phone number. When invoked, it
 * only shows a confirmation prompt naming the chosen account and another one. On confirm, it
 * launches a coroutine in the activity's lifecycle scope that sets the main account through the
 * activity's view model. That coroutine then exchanges any returned temp token, loads and stores
 * user info, and opens the main screen. The view model's isRequesting flag marks the busy state
 * across these steps.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.BindAccountResponseBean
import com.melnevel.globalapp.loginandregister.LoginHelper
import com.melnevel.globalapp.main.MainActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class SelectMainAccountAction(
    private val members: List<BindAccountResponseBean.Member>,
    private val activity: BindPhoneNumberActivity,
    private val phoneNum: String,
    private val code: String,
    private val password: String
) : (BindAccountResponseBean.Member) -> Unit {
    override fun invoke(member: BindAccountResponseBean.Member) {
        LogUtils.d("选择的账户：$member")
        // The account that is not chosen gets closed once the login succeeds
        val mainName = members.firstOrNull { mem -> mem.memberId != member.memberId }?.nickName
        // Nothing is sent to the server until onConfirm runs.
        activity.showPromptDialog(
            content = "确认登陆“${member.nickName}”账号么？登陆成功后“${mainName}”将自动注销且无法使用。",
            onConfirm = {
                activity.lifecycleScope.launch {
                    val viewModel = activity.bindPhoneNumberViewModel
                    // Busy is set before the request; each exit inside collect posts false again,
                    // while the catch path hands off to selectMainAccountErrorHandler without
                    // posting false here.
                    viewModel.isRequesting.postValue(true)
                    // A null memberId is sent as 0.
                    viewModel.setMainAccount(
                        phoneNum, code, password, activity.mThreePartyLoginTempToken, member.memberId
                            ?: 0
                    )
                        .catch { activity.selectMainAccountErrorHandler(it) }
                        .collect { bean ->
                            LogUtils.d("设置主账号返回结果：$bean")
                            run {
                                // When a temp token comes back, it must first be exchanged for
                                // OAuth tokens; if that returns false, the flag is cleared and
                                // return@collect skips loading user info and navigating. With no
                                // temp token, the code goes straight to loading user info.
                                bean.tempToken?.let { tempToken ->
                                    val loginHelper = LoginHelper()
                                    val refreshToken = loginHelper.getOAuthTokenByTempToken(tempToken)
                                    LogUtils.d("获取刷新token是否成功：${refreshToken}")
                                    val result = refreshToken
                                    if (!result) {
                                        activity.bindPhoneNumberViewModel.isRequesting.postValue(false)
                                        return@collect
                                    }
                                }

                                LogUtils.d("获取用户信息：-------")
                                val result =
                                    activity.getUserInformationSaveToLocal()
                                LogUtils.d("获取用户信息是否成功：$result, ${bean.isNewAccount}")
                                // The flag is cleared whatever the result, so a failed load just
                                // stays on this screen.
                                activity.bindPhoneNumberViewModel.isRequesting.postValue(false)
                                if (result) {
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            MainActivity::class.java
                                        )
                                    )
                                    // Finishing drops this binding screen so Back from
                                    // MainActivity does not return to it.
                                    activity.finish()
                                }
                            }
                        }
                }
            },
        )
    }
}
