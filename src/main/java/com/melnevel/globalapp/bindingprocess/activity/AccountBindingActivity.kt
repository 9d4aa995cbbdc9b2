/*
 * Hosts the account-binding screens and moves between them by stacking fragments in one container.
 * onCreate reads the launch extras, places AccountBindingFragment as a root that has no back-stack
 * entry, and reports any earlier bind outcome. The fragments then call back through
 * OnAccountBindingListener to push the bind, check-code and bind-new pages; each push adds one
 * back-stack entry and retitles the bar. Back navigation pops those entries, and a count of zero
 * means the root page is showing, so the activity finishes. WeChat and QQ binding go through
 * LoginUtil and then BindViewModel, with isRequesting posted true before each request and false
 * after it.
 */
package com.melnevel.globalapp.bindingprocess.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.fragment.AccountBindingFragment
import com.melnevel.globalapp.bindingprocess.fragment.BindEmailOrTelFragment
import com.melnevel.globalapp.bindingprocess.fragment.BindNewEmailOrTelFragment
import com.melnevel.globalapp.bindingprocess.fragment.CheckCodeFragment
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityAccountBindingBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.loginandregister.activity.WechatBean
import com.melnevel.shareandloginlib.LoginUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccountBindingActivity : BaseTitleBarActivity<BindViewModel>(),
    OnAccountBindingListener {

    private lateinit var binding: ActivityAccountBindingBinding
    private lateinit var accountBindingFragment: AccountBindingFragment
    private lateinit var bindEmailOrTelFragment: BindEmailOrTelFragment
    private lateinit var bindNewEmailOrTelFragment: BindNewEmailOrTelFragment
    private lateinit var checkCodeFragment: CheckCodeFragment

    private val loginUtil by lazy { LoginUtil() }

    /**
     * Outcome of an earlier bind, taken from the launch intent. Only "AlreadyBind", "Success" and
     * "Fail" produce feedback in onCreate; null or any other value shows nothing.
     */
    private var resultCode: String? = null
    private var name: String? = null
    private var uid = 0
    private var uidEncrypted = ""
    private var isJumpedFromTPWorkout = false

    companion object {
        const val RESULT_OK = 200
        enum class AccountType {
            Tel, Email, Strava, TrainingPeaks, Apple,
            QQ, Weibo, WeChat, Facebook, Google, Komoot,
            Insta360, DJI;

            companion object {
                /**
                 * Bounds-checked lookup over the 13 constants: ordinal 7 gives WeChat, 12 gives
                 * DJI, and -1 or 13 give null instead of throwing.
                 */
                fun getByOrdinal(ordinal: Int): AccountType? {
                    val values = values()
                    return if (ordinal >= 0 && ordinal < values.size) values[ordinal] else null
                }
            }
        }
    }


    /**
     * Must run before the when block in onCreate, since that block branches on the resultCode read
     * here.
     */
    private fun init() {
        resultCode = intent.getStringExtra("resultCode")
        name = intent.getStringExtra("name")
        isJumpedFromTPWorkout = intent.getBooleanExtra("IS_JUMPED_FORM_TP_WORKOUT",false)
        LogUtils.d("账号绑定： resultCode = $resultCode, name = $name, isJumpedFromTPWorkout = $isJumpedFromTPWorkout")
        val currentUser = UserIdentity()
        uid = currentUser.userId
        uidEncrypted = currentUser.userIdEncrypted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_binding)
        initTitle(binding.include, titleStr = getString(R.string.binding_account))

        accountBindingFragment = AccountBindingFragment.newInstance()
        // commitNow attaches the root fragment synchronously and without addToBackStack, so later
        // pushes stack on top of it. backClick then reads a back-stack count of zero as being on
        // this root page.
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, accountBindingFragment)
            .commitNow()

        // An absent name falls back to an empty string, so the dialog is still shown for
        // "AlreadyBind".
        when (resultCode) {
            "AlreadyBind" -> showAlreadyBoundDialog(name?: "")
            "Success" -> getString(R.string.binding_success).toast()
            "Fail" -> getString(R.string.system_error_binding_failed).toast()
        }

    }

    /**
     * Pops one pushed page if any exist; otherwise the root page is showing and the activity
     * closes.
     */
    override fun backClick() {

        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            refreshTitle(R.string.binding_account)
        } else {
            finish()
        }
    }

    override fun initViewModel(): BindViewModel {
        return viewModels<BindViewModel>().value
    }


    private fun refreshTitle(str: Int) {
        binding.include.tvTitle.text = getString(str)
    }

    override fun onJumpToBindPage(type: Int) {
        bindEmailOrTelFragment = BindEmailOrTelFragment.newInstance(type)
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(binding.container.id, bindEmailOrTelFragment, "BindEmailOrTelFragment")
            .commit()
        // Only type 0 gets the phone title; any other value gets the email title.
        refreshTitle(if (type == 0) R.string.bind_phone else R.string.bind_email)
    }

    override fun onJumpToCheckCodePage(type: Int, userName: String) {
        lifecycleScope.launch {
            // Suspends until the code request returns; failure messages reach the user only
            // through the fail callback.
            val isSuccess = viewModel.getVerificationCode(
                userName,
                4,
                fail = { msg ->
                    msg.toast()
                }
            )
            // The result is a nullable Boolean, so null and false both leave the user on the
            // current page with no navigation.
            if (isSuccess != null && isSuccess) {
                getString(R.string.verification_code_sent).toast()
                checkCodeFragment = CheckCodeFragment.newInstance(type, userName)
                supportFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(binding.container.id, checkCodeFragment, "UnbindEmailOrTelFragment")
                    .commit()
                refreshTitle(R.string.change_binding)
            }
        }
    }

    override fun onJumpToAccountBindingPage() {
        LogUtils.e("backStackEntryCount = ${supportFragmentManager.backStackEntryCount}")
        // From the check-code or bind-new flow there are usually two entries, for example bind
        // page plus check-code page, and both are popped to reach the root. With one entry, a
        // single pop is enough.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            supportFragmentManager.popBackStack()
        } else {
            supportFragmentManager.popBackStack()
        }
        refreshTitle(R.string.binding_account)
        // Reloads the binding data after returning, so the root page can show the state left by
        // the flow that just ended.
        lifecycleScope.launch { viewModel.getAccountBindingInformation() }
    }

    override fun onJumpToBindNewEmailOrTelPage(type: Int, oldCaptcha: String) {
        bindNewEmailOrTelFragment = BindNewEmailOrTelFragment.newInstance(type, oldCaptcha)
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(binding.container.id, bindNewEmailOrTelFragment, "BindEmailOrTelFragment")
            .commit()
        refreshTitle(if (type == 0) R.string.bind_new_tel else R.string.binding_new_email)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // repeatCount 0 limits a held back key to a single pop. Returning true consumes the event,
        // so the default back handling does not also finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            backClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded to LoginUtil only when Util.isCN() is true, the same
        // condition under which that helper's results are needed here.
        if(Util.isCN()) loginUtil.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBind(name: String, loginType: String, isAppInstalled: Boolean) {
        startThirdPartyLogin(name, loginType, isAppInstalled, "FromBindingPage")
    }

    override fun onBindWeChat() {
        loginUtil.wechatLogin(this,
            getResult = { code ->
                lifecycleScope.launch {
                    // Exchange the WeChat auth code for the account's unionid
                    val result: WechatBean? = try {
                        // Exchanges the authorization code from the WeChat login for a WechatBean
                        // whose unionid identifies the account to bind.
                        NewApiService.getInstance().getUnionId(
                            "YOUR_WECHAT_APP_ID",
                            "YOUR_WECHAT_APP_SECRET",
                            code, "authorization_code"
                        )
                    } catch (throwable: Throwable) {
                        // Any exception from the exchange becomes null, which falls through to the
                        // failure toast below.
                        null
                    }

                    // A missing result or a missing unionid both take the run branch, so no bind
                    // request is made.
                    result?.unionid?.let { unionId ->
                        lifecycleScope.launch {
                            // postValue is used, so the true and false updates are delivered
                            // asynchronously to observers of isRequesting.
                            viewModel.isRequesting.postValue(true)
                            val errorMsg = viewModel.bindWeChat(unionId) { msg -> msg.toast() }
                            errorMsg?.let {
                                getString(R.string.binding_success).toast()
                                viewModel.getAccountBindingInformation()

                            }
                            viewModel.isRequesting.postValue(false)
                        }

                    } ?: run {
                        LogUtils.e("onError ---->  绑定失败")
                        getString(R.string.system_error_binding_failed).toast()
                    }
                }

            },
            errorCallback = {
                LogUtils.e("onError ---->  绑定失败")
                getString(R.string.system_error_binding_failed).toast()
            }
        )
    }

    override fun onBindQQ() {
        loginUtil.qqLogin(this,
            getResult = { response, openid, accessToken ->
                val jo: JSONObject = response as JSONObject
                try {
                    // org.json's getString throws when the key is absent. That case lands in the
                    // catch below, which only logs, so the user gets no toast.
                    val unionid = jo.getString("unionid")
                    LogUtils.i("unionid = $unionid")
                    lifecycleScope.launch {
                        viewModel.isRequesting.postValue(true)
                        val errorMsg =
                            viewModel.bindQQ(unionid, openid, accessToken) { msg -> msg.toast() }
                        errorMsg?.let {
                            getString(R.string.binding_success).toast()
                            viewModel.getAccountBindingInformation()
                        }
                        viewModel.isRequesting.postValue(false)
                    }
                } catch (e: Exception) {
                    LogUtils.i("no unionid")
                }
            },
            onErrorCallback = {
                Toast.makeText(this, "onError", Toast.LENGTH_SHORT).show()
            },
            onCancelCallback = {
                Toast.makeText(this, R.string.login_fail, Toast.LENGTH_SHORT).show()
            }
        )
    }


}
