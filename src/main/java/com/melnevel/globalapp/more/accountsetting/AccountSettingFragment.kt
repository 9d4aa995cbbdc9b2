/*
 * Builds the account settings screen: it inflates the binding, wires each row to a navigation, a
 * dialog or a cache action, and fills the labels from a view model. The fragment must be attached
 * to a context that implements AccountSettingInterface and hosted by AccountSettingActivity, which
 * supplies the view model, the prompt dialogs and the privacy-setting result launcher. Cache size
 * and system settings arrive through LiveData observed with the view lifecycle, and their fetches
 * are started only after the observers are registered. The listener is set in onAttach and cleared
 * in onDetach, so any callback after detaching does nothing.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.AboutUsActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.FragmentAccountSettingsBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.more.language.LanguageSettingActivity
import com.melnevel.globalapp.more.notification.MessageNotificationActivity
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.FileUtil
import com.melnevel.globalapp.util.NetworkUtil
import com.melnevel.globalapp.util.ToastUtil
import java.util.HashMap

class AccountSettingFragment : Fragment() {
    private lateinit var binding: FragmentAccountSettingsBinding
    private var listener: AccountSettingInterface? = null
    private var melnevelApp: MelnevelApp? = null
    private lateinit var accountSettingViewModel: AccountSettingViewModel

    /**
     * Opens the page full screen with no action bar; the receiving activity has to read the
     * settings object under the same "settings" extra key.
     */
    private fun openWebPage(title: String, path: String) {
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = path
        webFrameSettings.title = title
        webFrameSettings.isNoActionBar = true
        val it = Intent(requireContext(), WebFrameActivitySimple::class.java)
        it.putExtra("settings", webFrameSettings)
        startActivity(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here at attach time means every later listener call can rely on the host
        // implementing the interface; the field stays nullable only because onDetach clears it.
        if (context is AccountSettingInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement AccountSettingInterface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if another activity hosts this fragment, and melnevelApp is dereferenced
        // with !! in onCreateView, which relies on onCreate having run first.
        val activity = requireActivity() as AccountSettingActivity
        melnevelApp = activity.application as MelnevelApp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)
        // The view model comes from the parent activity, so its state is shared with that activity
        // rather than owned by this fragment.
        accountSettingViewModel = (activity as AccountSettingActivity).initViewModel()
        binding.lifecycleOwner = this

        binding.include.llBack.setOnClickListener { listener?.onSavedInfo() }
        binding.include.tvTitle.text = getString(R.string.setting)

        binding.rlOtherSettings.setOnClickListener {
            // Any status other than Connected, including null, blocks navigation; the dialog text
            // is chosen from the current status, falls back to NotConnect when the status is null,
            // and the dialog shows only a positive button.
            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                val activity = requireActivity() as AccountSettingActivity
                activity.showPromptDialog(
                    content = getString(
                        networkDescription(
                            BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                        )
                    ),
                    isShowNegativeButton = false,
                )
                return@setOnClickListener
            }
            listener?.onJumpToOtherSettingsPage()
        }
        binding.scIndividuation.isChecked = LocalCacheManager.instance.individuationRecommendStatus
        // The switch is set before this listener is attached, so that initial value is not saved
        // back.
        binding.scIndividuation.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView?.isPressed != false) {
                LocalCacheManager.instance.saveIndividuationRecommendStatus(isChecked)
            }
        }

        // This relies on the two lists being parallel: the display name sits at the same index as
        // the app's language value.
        binding.tvLanguage.text =
            Constants.LANG_DISPLAY_LIST[Constants.LANG_VALUE_LIST.indexOf(melnevelApp!!.getLangValue())]

        // 国际版本设置
        if (Util.isGlobal()) {
            // Only global builds show the language row, although its click listener below is
            // attached in every build.
            binding.rlLanguage.visibility = View.VISIBLE
        } else {
            binding.rlLanguage.visibility = View.GONE
        }
        binding.rlLanguage.setOnClickListener {
            startActivity(Intent(requireContext(), LanguageSettingActivity::class.java))
        }
        binding.rlMsgNotification.setOnClickListener {
            // Unlike the other rows, this check asks NetworkUtil directly and shows a toast
            // instead of reading the shared network status and showing a dialog.
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                startActivity(
                    Intent(
                        requireContext(),
                        MessageNotificationActivity::class.java
                    )
                )
            } else {
                ToastUtil.show(requireContext(), R.string.netwo_err)
            }
        }
        accountSettingViewModel.mSportCacheSize.observe(viewLifecycleOwner, Observer {
            // A size of zero or less clears the label instead of formatting an empty size.
            if (it > 0) {
                val cachePath =
                    FileUtil.formatFileSizeToString(it)
                binding.cacheSize.text = cachePath
            } else {
                binding.cacheSize.text = ""
            }

        })
        // The result comes back through mSportCacheSize, which is already observed above.
        accountSettingViewModel.getCacheSize()
        binding.rlMsgClearCache.setOnClickListener {
            val parentActivity = activity
            // If the host is not AccountSettingActivity, the tap does nothing; the cache is
            // cleared only from the confirm callback.
            if (parentActivity is AccountSettingActivity) {
                // The positive button confirms the clearing and the negative button only closes
                // the dialog.
                parentActivity.showPromptDialog(content = getString(R.string.cache_clear_ensure),
                    positiveButtonResId = R.string.sure,
                    negativeButtonResId = R.string.cancel,
                    onConfirm = {
                        accountSettingViewModel.clearCache()
                    },
                    onCancel = {})
            }
        }

        binding.rlPrivacyPolicy.setOnClickListener {
            val title = getString(R.string.privacy_policy)
            openWebPage(title, Constants.PRIVACY_POLICY_URL)
        }

        binding.rlAboutUs.setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }

        binding.btnSingOut.setOnClickListener {
            // Sign-out uses the same connectivity gate and dialog as the other-settings row.
            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                val activity = requireActivity() as AccountSettingActivity
                activity.showPromptDialog(
                    content = getString(
                        networkDescription(
                            BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                        )
                    ),
                    isShowNegativeButton = false,
                )
                return@setOnClickListener
            }
            listener?.onSignOut()
        }

        accountSettingViewModel.mSysSetting.observe(viewLifecycleOwner, Observer {
            // The listeners below are attached only once a non-null system setting arrives, so
            // taps on these rows before that do nothing, and each new emission replaces them.
            if (it != null) {
                binding.tvUnit.text =
                    when (it.unitMetric) {
                        // For example, unitMetric 1 shows imperial and 2 shows customize, while 0
                        // or any other value falls through to metric.
                        1 -> getString(R.string.imperial)
                        2 -> getString(R.string.customize)
                        else -> getString(R.string.metric)
                    }

                binding.rlAppUnitSetting.setOnClickListener {
                    listener?.onJumpToAppUnitSettingPage()
                }

                binding.preferenceSetting.setOnClickListener {
                    val flutterParamMap = HashMap<String, Any>()
                    // If the fragment is already detached, activity is null and the page is not
                    // opened; the page gets an empty parameter map.
                    activity?.let {
                        IgpPlugin.sInstance.jumpToFlutterPage(it, "preferences_page", flutterParamMap)
                    }
                }

                binding.rlActivityStatus.setOnClickListener {
                    val settingActivity = requireActivity()
                    if (settingActivity is AccountSettingActivity) {
                        // This reads the latest value at click time rather than the value captured
                        // when the listener was attached, so it reflects any update since then.
                        val data: SysSettingVer2? = accountSettingViewModel.mSysSetting.value
                        if (data != null) {
                            val activeyStatus = data.activeyStatus
                            val isHideStartAndEnd = data.isHideStartAndEnd
                            val intent = PrivacySettingActivity.getIntent(
                                settingActivity,
                                activeyStatus,
                                isHideStartAndEnd
                            )
                            // getIntent may return null, and then nothing is launched; the result
                            // goes to the activity's launcher, which handles the returned privacy
                            // choices.
                            if (intent != null) {
                                settingActivity.privacySettingResultLauncher.launch(intent)
                            }
                        }
                    }
                }
            }
        })

        // The observer above receives the outcome of this call.
        accountSettingViewModel.getSysSetting()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the fragment from holding the activity after detaching and
        // turns later listener calls into no-ops.
        listener = null
    }

    companion object {
        fun newInstance() = AccountSettingFragment()
        const val TAG = "AccountSettingFragment"
    }
}
