/*
 * Shows linked third-party accounts in two lists, both filled from the view model's
 * thirdPartyAppList: group 1 accounts can be bound, unbound or rebound, and group 2 items open a
 * detail screen. Each time the list arrives, the last Strava sync state is fetched. That state
 * drives an automatic rebind prompt, limited to once per 24 hours by a timestamp in shared
 * preferences. It also decides whether tapping a bound Strava row unbinds it or offers a rebind.
 * Intent extras are read before the layout is set, and a bind result passed in the intent is
 * reported once in onCreate.
 */
package com.melnevel.globalapp.more.thirdpartyapp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.ActivityThirdPartyAppBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

//第三方应用
class ThirdPartyAppActivity : BaseTitleBarActivity<ThirdPartyAppViewModel>() {

    companion object {
        const val RESULT_OK = 200
    }

    private lateinit var binding: ActivityThirdPartyAppBinding

    /**
     * With LazyThreadSafetyMode.NONE the adapter is created without locking, so it must be first
     * touched from one thread only, as initRecyclerView and the observer do on the main thread.
     */
    private val dataAssociationAdapter by lazy(LazyThreadSafetyMode.NONE) { ThirdPartyAppAdapter() }
    private val dataAuthorizationAdapter by lazy(LazyThreadSafetyMode.NONE) { ThirdPartyAppAdapter() }

    private var resultCode: String? = null
    private var name: String? = null
    private var isJumpedFromTPWorkout: Boolean = false
    private var dataSyncStravaStatus: Int = 0     // Strava 绑定最后一次状态,

    //获取strava绑定最后一次状态
    private fun getLastStravaSyncState() {
        lifecycleScope.launch {
            runCatching {
                // A missing body or null data throws here inside runCatching, so network errors
                // and null data both skip onSuccess and leave dataSyncStravaStatus unchanged.
                NewApiService.getInstance().getLastStravaSyncState().body()?.data!!
            }.onSuccess {
                dataSyncStravaStatus = it
                LogUtils.d("Strava 绑定最后一次状态 dataSyncStravaStatus = $dataSyncStravaStatus")
                // Only states 2 and 3 prompt. Each also picks its own title and message below: 2
                // gives the expired-license texts, 3 gives the missing-permission texts.
                if (it == 2 || it == 3) {
                    LogUtils.d("Strava 绑定失败")
                    val sharedPreferences = getSharedPreferences("Strava", Context.MODE_PRIVATE)
                    // The default 0 makes the first check always pass, because the current time
                    // minus 0 is far more than 86400000.
                    val lastPopupShowTimeStamp = sharedPreferences.getLong("Strava", 0)
                    //判断现在时间距离上次弹窗时间超过24小时才显示
                    if (System.currentTimeMillis() - lastPopupShowTimeStamp > 86400000) {
                        val title = getString(if (it == 2) R.string.license_expired else R.string.sync_permissions_missing)
                        val msg =
                            getString(if (it == 2) R.string.strava_authorization_expires_whether_rebin else R.string.strava_authorizatio_permission)
                        val dlg = MaterialDialog(this@ThirdPartyAppActivity)
                        dlg.title(text = title)
                        dlg.message(text = msg)
                        // Only Cancel stores a new timestamp, so choosing Rebind leaves the
                        // 24-hour gate open and the prompt can show again on the next list update.
                        dlg.negativeButton(text = getString(R.string.cancel)) {
                            //记录手动点cancel时的时间戳，防止24小时内一直弹出
                            val sharedPreferences = getSharedPreferences("Strava", Context.MODE_PRIVATE)
                            val editor = sharedPreferences.edit()
                            editor.putLong("Strava", System.currentTimeMillis())
                            editor.apply()
                            it.dismiss()
                        }
                        dlg.positiveButton(text = getString(R.string.rebind)) {
                            startThirdPartyLogin(
                                "Strava",
                                LoginType.ReBindStrava.toString(),
                                isAppInstalled = CommonUtils.checkAppInstalled(
                                    this@ThirdPartyAppActivity,
                                    "com.strava"
                                ),
                                type = "FromThirdPartyPage"
                            )
                            it.dismiss()
                        }
                        dlg.show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.setStatusBarBackground(this)
        init()
        // binding is lateinit, so initTitle, initRecyclerView and observerData all need this
        // assignment to have run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_third_party_app)
        initTitle(binding.include, titleStr = getString(R.string.link_apps))
        binding.include.rlTitleBar.setBackgroundResource(R.color.color_f7f7f7)

        initRecyclerView()
        observerData()
        // Komoot gets a toast for an existing binding, while any other name gets the dialog. A
        // null name is passed as an empty string.
        if (resultCode == "AlreadyBind") {
            if (name == "Komoot") {
                getString(R.string.already_bind_to_other_account).toast()
            } else {
                showAlreadyBoundDialog(name ?: "")
            }
        } else if (resultCode == "Success") {
            getString(R.string.binding_success).toast()
        } else if (resultCode == "Fail") {
            getString(R.string.system_error_binding_failed).toast()
        }
    }

    private fun init() {
        resultCode = intent.getStringExtra("resultCode")
        name = intent.getStringExtra("name")
        isJumpedFromTPWorkout = intent.getBooleanExtra("IS_JUMPED_FORM_TP_WORKOUT", false)
    }

    private fun initRecyclerView() {
        binding.rvDataAssociation.layoutManager = LinearLayoutManager(this)
        binding.rvDataAssociation.adapter = dataAssociationAdapter

        dataAssociationAdapter.setOnItemClickListener { _, _, position ->
            val item = dataAssociationAdapter.getItem(position) ?: return@setOnItemClickListener
            val type = item.type ?: return@setOnItemClickListener
            val accountType = AccountBindingActivity.Companion.AccountType.getByOrdinal(type) ?: return@setOnItemClickListener
            val accountName = accountType.name

            when (accountType) {
                AccountBindingActivity.Companion.AccountType.TrainingPeaks -> {
                    // A null isBind counts as not bound, so the row starts a bind login.
                    val isAccountBound = item.isBind == true
                    if (isAccountBound) {
                        unbindThirdPartAccounts(accountType, accountName)
                    } else {
                        startThirdPartyLogin(
                            accountName,
                            LoginType.BindTrainingPeaks.toString(),
                            isAppInstalled = CommonUtils.checkAppInstalled(
                                this,
                                "com.peaksware.trainingpeaks"
                            ),
                            type = "FromThirdPartyPage"
                        )
                    }
                }
                AccountBindingActivity.Companion.AccountType.Komoot -> {
                    val isAccountBound = item.isBind == true
                    if (isAccountBound) {
                        unbindThirdPartAccounts(accountType, accountName)
                    } else {
                        startThirdPartyLogin(
                            accountName,
                            LoginType.BindKomoot.toString(),
                            type = "FromThirdPartyPage"
                        )
                    }
                }
                // Only Strava checks the sync state. A bound account in state 2 or 3 is offered a
                // rebind instead of an unbind.
                AccountBindingActivity.Companion.AccountType.Strava -> {
                    val isAccountBound = item.isBind == true
                    if (isAccountBound) {
                        if (dataSyncStravaStatus != 2 && dataSyncStravaStatus != 3) {
                            unbindThirdPartAccounts(accountType, "Strava")
                        } else {
                            //重新绑定弹窗提示消息
                            val titleId = if (dataSyncStravaStatus == 2) R.string.license_expired else R.string.sync_permissions_missing
                            val msg =
                                getString(if (dataSyncStravaStatus == 2) R.string.strava_authorization_expires_whether_rebin else R.string.strava_authorizatio_permission)
                            showPromptDialog(
                                titleResId = titleId,
                                content = msg,
                                positiveButtonResId = R.string.rebind,
                                negativeButtonResId = R.string.cancel,
                                onConfirm = {
                                    startThirdPartyLogin(
                                        accountName,
                                        LoginType.ReBindStrava.toString(),
                                        CommonUtils.checkAppInstalled(this@ThirdPartyAppActivity, "com.strava"),
                                        type = "FromThirdPartyPage"
                                    )
                                }, onCancel = {
                                    //记录手动点cancel时的时间戳，防止24小时内一直弹出
                                    val sharedPreferences = getSharedPreferences("Strava", Context.MODE_PRIVATE)
                                    val editor = sharedPreferences.edit()
                                    editor.putLong("Strava", System.currentTimeMillis())
                                    editor.apply()
                                })
                        }
                    } else {
                        // The installed check on com.strava is passed to startThirdPartyLogin,
                        // which decides how the login is opened.
                        val isStravaAppInstalled = CommonUtils.checkAppInstalled(this, "com.strava")
                        startThirdPartyLogin("Strava", LoginType.BindStrava.toString(), isStravaAppInstalled, "FromThirdPartyPage")
                    }
                }
                else -> {}
            }
        }

        binding.rvDataAuthorization.layoutManager = LinearLayoutManager(this)
        binding.rvDataAuthorization.adapter = dataAuthorizationAdapter
        // Rows in this list never bind or unbind here. They only open ThirdPartyAppDetailActivity
        // with text that depends on isBind.
        dataAuthorizationAdapter.setOnItemClickListener { _, _, position ->
            val item = dataAuthorizationAdapter.getItem(position) ?: return@setOnItemClickListener
            val type = item.type ?: return@setOnItemClickListener
            val accountType = AccountBindingActivity.Companion.AccountType.getByOrdinal(type) ?: return@setOnItemClickListener
            val accountName = accountType.name
            val itemName = item.name.orEmpty()
            val isAccountBound = item.isBind ?: false

            when (accountType) {
                AccountBindingActivity.Companion.AccountType.Insta360 -> {
                    ThirdPartyAppDetailActivity.start(
                        this,
                        item.name.orEmpty(),
                        if (isAccountBound) getString(R.string.insta360_authed_desc) else getString(R.string.insta360_unauth_desc),
                        R.mipmap.icon_insta630_68
                    )
                }
                // DJI reuses the Insta360 strings, replacing every literal "Insta360" with the
                // item name. For example, an item named "X" turns "Insta360 is authorised" into "X
                // is authorised".
                AccountBindingActivity.Companion.AccountType.DJI -> {
                    val desc = if (isAccountBound) {
                        getString(R.string.insta360_authed_desc).replace("Insta360", item.name.orEmpty())
                    } else {
                        getString(R.string.insta360_unauth_desc).replace("Insta360", item.name.orEmpty())
                    }

                    ThirdPartyAppDetailActivity.start(
                        this,
                        item.name.orEmpty(),
                        desc,
                        R.mipmap.icon_dji
                    )
                }
                else -> {}
            }
        }
    }

    private fun observerData() {
        viewModel.thirdPartyAppList.observe(this) {
            // The loading view is hidden before the null check, so a null emission still shows the
            // content area, with the lists left as they were.
            binding.loadingView.visibility = View.GONE
            binding.llContent.visibility = View.VISIBLE
            it ?: return@observe

            LogUtils.d("thirdPartyAppList = $it")
            // Items are split by groupNum, so any group other than 1 or 2 is shown in neither
            // list.
            dataAssociationAdapter.setNewData(it.filter { data -> data.groupNum == 1 })
            dataAuthorizationAdapter.setNewData(it.filter { data -> data.groupNum == 2 })
            // Runs on every emission, including the refresh after an unbind, so the Strava state
            // and its prompt are checked again each time.
            getLastStravaSyncState()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 取消绑定第三方账号
     */
    private fun unbindThirdPartAccounts(type: AccountBindingActivity.Companion.AccountType, name: String) {
        val message = getString(R.string.sure_to_unbind_this_account)
        // Replaces the bracketed part of the string, brackets included, with the name; "Unbind
        // [x]?" with "Strava" becomes "Unbind Strava?". The resource must contain both '[' and
        // ']'.
        val formattedMessage = message.replaceRange(message.indexOf('['), message.indexOf(']') + 1, name)

        showPromptDialog(
            titleResId = R.string.unbind_prompt,
            content = formattedMessage.toString(),
            onConfirm = {
                lifecycleScope.launch {
                    // The ordinal of the account type is what gets sent to the view model. Errors
                    // are reported through the callback as a toast.
                    val flag = viewModel.unbind(type.ordinal) { error ->
                        ToastUtil.show(this@ThirdPartyAppActivity, error)
                    }

                    // A null result ends here. Only true calls getThirdPartyAppList_2, and false
                    // does nothing more.
                    flag ?: return@launch

                    if (flag) {
                        viewModel.getThirdPartyAppList_2()
                    }
                }
            }
        )
    }

    override fun initViewModel(): ThirdPartyAppViewModel {
        // The viewModels delegate scopes the view model to this activity, so it lives through
        // configuration changes.
        return viewModels<ThirdPartyAppViewModel>().value
    }

    /**
     * Tells the base class not to finish this screen on a Bluetooth error.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Tells the base class not to finish this screen on a device timeout.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

}
