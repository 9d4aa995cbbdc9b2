/*
 * Shows which sign-in methods the user's account is linked to and lets the user link, change or
 * unlink each one. The host supplies a listener in onAttach, and onCreateView gets a BindViewModel
 * scoped to the activity, observes its accountBindInfo and then starts a fetch. Each non-null
 * value reveals the content, picks the rows for the current region, repaints every row through
 * refreshBindStatus and rewires every button. Linking and code checks are handed to the listener,
 * while unlinking goes through unbindThirdPartAccounts, which asks for confirmation, calls the
 * view model and fetches again on success so the observer repaints.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity.Companion.AccountType
import com.melnevel.globalapp.bindingprocess.activity.OnAccountBindingListener
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.FragmentAccountBindingBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

class AccountBindingFragment : Fragment() {
    /**
     * Set only in onAttach and cleared in onDetach; click handlers call it with ?. so a click
     * after detach does nothing.
     */
    var listener: OnAccountBindingListener? = null
    private lateinit var binding: FragmentAccountBindingBinding
    lateinit var viewModel: BindViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAccountBindingListener) {
            listener = context
        } else {
            // A host that does not implement the listener makes attaching fail at once instead of
            // failing later on a click.
            throw RuntimeException("$context must implement OnAccountBindingListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so every fragment of the same activity gets the same
        // BindViewModel and the same accountBindInfo.
        viewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        )[BindViewModel::class.java]
        binding = FragmentAccountBindingBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle, so updates stop once the view is gone; a null value is
        // skipped, leaving the loading view shown.
        viewModel.accountBindInfo.observe(viewLifecycleOwner) { accountBindInfo ->
            accountBindInfo?.let {
                binding.loadingView.isVisible = false
                binding.svContent.isVisible = true
                // Global builds show Google and Facebook; other builds show phone, QQ, Weibo and
                // WeChat. Email, Strava and TrainingPeaks rows are filled in both.
                if (Util.isGlobal()) {
                    binding.llBindTel.isVisible = false
                    binding.llCnThirdPart.isVisible = false
                    binding.llGlobalThirdPart.isVisible = true
                    refreshBindStatus(binding.tvGoogle, binding.btnBindGoogle, it.google, name = "Google")
                    refreshBindStatus(binding.tvFacebook, binding.btnBindFacebook, it.facebook, name = "Facebook")
                } else {
                    binding.llBindTel.isVisible = true
                    binding.llCnThirdPart.isVisible = true
                    binding.llGlobalThirdPart.isVisible = false
                    // The phone counts as bound whenever tel is non-empty, and the number is
                    // passed on for masking.
                    refreshBindStatus(binding.tvPhoneNum, binding.btnBindPhone, it.tel.isNotEmpty(), it.tel, name = getString(R.string.phone_num))
                    refreshBindStatus(binding.tvQQ, binding.btnBindQQ, it.qq, name = "QQ账号")
                    refreshBindStatus(binding.tvWeibo, binding.btnBindWeibo, it.weibo, name = "微博")
                    refreshBindStatus(binding.tvWeChat, binding.btnBindWeChat, it.weChat, name = "微信")
                }
                refreshBindStatus(binding.tvEmail, binding.btnBindEmail, it.email.isNotEmpty(), email = it.email, name = getString(R.string.email1))
                refreshBindStatus(binding.tvStrava, binding.btnBindStrava, it.strava, name = "Strava")
                refreshBindStatus(binding.tvTP, binding.btnBindTP, it.trainingPeaks, name = "TrainingPeaks")

                // Handlers are set again on every emission and capture that emission's
                // accountBindInfo, so each click acts on the latest state. 0 stands for phone and
                // 1 for email in both listener calls.
                binding.btnBindPhone.setOnClickListener {
                    if (accountBindInfo.tel.isNotEmpty()) {
                        listener?.onJumpToCheckCodePage(0, accountBindInfo.tel)
                    } else {
                        listener?.onJumpToBindPage(0)
                    }
                }
                binding.btnBindEmail.setOnClickListener {
                    if (accountBindInfo.email.isNotEmpty()) {
                        listener?.onJumpToCheckCodePage(1, accountBindInfo.email)
                    } else {
                        listener?.onJumpToBindPage(1)
                    }
                }

                binding.btnBindStrava.setOnClickListener {
                    if (accountBindInfo.strava) {
                        unbindThirdPartAccounts(AccountType.Strava, "Strava")
                    } else {
                        // The third argument is whether the app with this package name is
                        // installed on the device.
                        listener?.onBind("Strava", LoginType.BindStrava.toString(), CommonUtils.checkAppInstalled(requireContext(), "com.strava"))
                    }
                }
                binding.btnBindTP.setOnClickListener {
                    if (accountBindInfo.trainingPeaks) {
                        unbindThirdPartAccounts(AccountType.TrainingPeaks, "TrainingPeaks")
                    } else {
                        listener?.onBind("TrainingPeaks", LoginType.BindTrainingPeaks.toString(), CommonUtils.checkAppInstalled(requireContext(), "com.peaksware.trainingpeaks"))
                    }
                }
                binding.btnBindQQ.setOnClickListener {
                    if (accountBindInfo.qq) {
                        unbindThirdPartAccounts(AccountType.QQ, "QQ")
                    } else {
                        listener?.onBindQQ()
                    }
                }
                binding.btnBindWeibo.setOnClickListener {
                    if (accountBindInfo.weibo) {
                        unbindThirdPartAccounts(AccountType.Weibo, "微博")
                    } else {
                        listener?.onBind("WeiBo", LoginType.BindWeibo.toString(), CommonUtils.checkAppInstalled(requireContext(), "com.sina.weibo"))
                    }
                }
                binding.btnBindWeChat.setOnClickListener {
                    if (accountBindInfo.weChat) {
                        unbindThirdPartAccounts(AccountType.WeChat, "微信")
                    } else {
                        listener?.onBindWeChat()
                    }
                }
                binding.btnBindGoogle.setOnClickListener {
                    if (accountBindInfo.google) {
                        unbindThirdPartAccounts(AccountType.Google, "Google")
                    } else {
                        // Unlike the other onBind calls, Google passes no installed flag.
                        listener?.onBind("Google", LoginType.BindGoogle.toString())
                    }
                }

                binding.btnBindFacebook.setOnClickListener {
                    if (accountBindInfo.facebook) {
                        unbindThirdPartAccounts(AccountType.Facebook, "Facebook")
                    } else {
                        listener?.onBind("Facebook", LoginType.BindFacebook.toString(), CommonUtils.checkAppInstalled(requireContext(), "com.facebook.katana"))
                    }
                }
            }
        }

        // 获取绑定信息
        lifecycleScope.launch {
            // Launched after the observer is registered, so the fetched value reaches it.
            viewModel.getAccountBindingInformation(true)
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so it is not held after detach.
        listener = null
    }

    /**
     * Picks the row kind by comparing name with the localized phone and email strings, so those
     * rows must pass exactly those strings; any other name is treated as a third-party label.
     */
    private fun refreshBindStatus(
        tvName: TextView,
        btnStatus: Button,
        isBind: Boolean,
        telNum: String? = null,
        email: String? = null,
        name: String
    ) {
        if (isBind) {
            if (name == getString(R.string.phone_num)) {
                // 显示手机号
                if (!telNum.isNullOrEmpty() && telNum.length == 11) {
                    // Masks the middle four digits: "13812345678" gives "138" and "5678", shown as
                    // "name (138****5678)". A bound number that is not 11 characters long leaves
                    // the label text as it was.
                    val prefix = telNum.substring(0, 3)
                    val suffix = telNum.substring(7, 11)
                    tvName.text = "$name" + " ($prefix" + "****$suffix)"
                }
            } else if (name == getString(R.string.email1)) {
                // 显示邮箱
                if (!email.isNullOrEmpty()) {
                    // Shows the bound address after the label; an empty address leaves the label
                    // text as it was.
                    tvName.text = "$name" + " ($email)"
                }
            } else {
                tvName.text = "$name" + " (${getString(R.string.binded)})"
            }
            // A bound phone or email can only be changed, so its button reads change, while
            // third-party rows read unbind.
            btnStatus.text = if (name == getString(R.string.phone_num) || name == getString(R.string.email1)) btnStatus.context.getString(
                R.string.change)
            else btnStatus.context.getString(R.string.unbind)
            btnStatus.setBackgroundResource(R.drawable.bg_common_white_button_with_gray_stroke)
            btnStatus.setTextColor(btnStatus.resources.getColor(R.color.color_7c7c7e))
        } else {
            // The unbound state resets the label to the bare name and shows a red bind button.
            tvName.text = name
            btnStatus.text = getString(R.string.bind)
            btnStatus.setBackgroundResource(R.drawable.bg_common_red_button)
            btnStatus.setTextColor(btnStatus.resources.getColor(R.color.white))
        }
    }

    /**
     * Requires the host to be an AccountBindingActivity, since it uses that activity's prompt
     * dialog.
     */
    fun unbindThirdPartAccounts(type: AccountType, name: String) {
        val activity = requireActivity() as AccountBindingActivity
        // Assumes the string contains one bracketed placeholder. For "Unbind [x]?" and name "QQ",
        // the brackets sit at 7 and 9, so the range 7 to 10 is replaced and the message becomes
        // "Unbind QQ?".
        val promptMsg = getString(R.string.sure_to_unbind_this_account)
        // 将提示语中第一个 [...] 替换为账号名称
        val msg = promptMsg.replaceRange(promptMsg.indexOf('['), promptMsg.indexOf(']') + 1, name).toString()
        // Nothing is sent until the user confirms; cancelling leaves the binding unchanged.
        activity.showPromptDialog(R.string.unbind_prompt, content = msg,
            onConfirm = {
                lifecycleScope.launch {
                    // The account type is sent as its enum ordinal, so reordering AccountType
                    // changes what is unbound. Messages from the call are shown as toasts.
                    val result = viewModel.unbind(type.ordinal) {
                        ToastUtil.show(requireContext(), it)
                    }
                    // A false or null result skips the refetch; on success the new info reaches
                    // the observer, which repaints the row as unbound.
                    if (result == true) {
                        viewModel.getAccountBindingInformation()
                    }
                }
            })
    }

    companion object {
        /**
         * Name under which the host can register and find this fragment.
         */
        const val TAG = "AccountBindingFragment"

        /**
         * Takes no arguments; all data comes from the shared view model.
         */
        fun newInstance() = AccountBindingFragment()
    }
}
