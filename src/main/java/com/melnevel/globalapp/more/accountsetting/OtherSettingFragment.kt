/*
 * Builds the account-security settings screen and routes each row tap to the next step. The host
 * activity must implement AccountSettingInterface and be an AccountSettingActivity, because back
 * presses, delete requests, prompt dialogs and the shared view model all come from it. The user's
 * password state decides three things: the password label, whether the modify-password row shows,
 * and which path logout takes. Account cancellation has three steps: a server check, a custom
 * prompt dialog, and a confirmation dialog from the activity. Only after all three does the
 * listener's onDeleteAccount run.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.V3UpdatePasswordActivity
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentOtherSettingsBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.loginandregister.activity.LogoutActivity
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.ToastUtil

import kotlinx.coroutines.launch

class OtherSettingFragment: Fragment() {

    companion object {
        const val TAG: String = "OtherSettingFragment"
        fun newInstance(): OtherSettingFragment {
            return OtherSettingFragment()
        }
    }

    private var listener: AccountSettingInterface? = null

    /**
     * Fails fast on attach, so every later listener call can assume the host implements the
     * interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AccountSettingInterface){
            listener = context
        }else{
            throw RuntimeException(context.toString() + " must implement AccountSettingInterface")
        }
    }

    private lateinit var binding: FragmentOtherSettingsBinding

    lateinit var accountSettingViewModel: AccountSettingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOtherSettingsBinding.inflate(inflater,container, false)
        // The cast throws if the host is a different activity, even when it implements
        // AccountSettingInterface.
        accountSettingViewModel = (requireActivity() as AccountSettingActivity).initViewModel()
        binding.lifecycleOwner = this
        binding.include.tvTitle.text = getString(R.string.account_safe)
        binding.include.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        binding.rlBindAccounts.setOnClickListener {
           startActivity(Intent(requireContext(), AccountBindingActivity::class.java))
        }
        // Comparing with true makes a null hasPassword count as no password. A null value
        // therefore shows the set-password text and hides the modify row below.
        binding.tvSettingPassword.text = if(UserIdentity().getUserInformation().hasPassword == true){
            getString(R.string.modify_password)
        }else{
            getString(R.string.setting_password)
        }
        binding.rlModifyPassword.apply {
            visibility = if(UserIdentity().getUserInformation().hasPassword == true) View.VISIBLE else View.GONE
            setOnClickListener {
                // Only the exact Connected state lets the user through. A null status is shown
                // with the NotConnect description, and the tap ends without starting the activity.
                if (BaseViewModel.networkStatus.value != NetworkStatus.Connected){
                    (requireActivity() as AccountSettingActivity).showPromptDialog(content = getString(
                        (BaseViewModel.networkStatus.value
                            ?: NetworkStatus.NotConnect).networkDescription()), isShowNegativeButton = false)
                    return@setOnClickListener
                }
                startActivity(Intent(requireContext(), V3UpdatePasswordActivity::class.java))
            }
        }

        binding.rlLogout.setOnClickListener {
            // Users with a password go straight to LogoutActivity. The others go through the
            // server check below.
            if(UserIdentity().getUserInformation().hasPassword == true){
                startActivity(Intent(requireContext(), LogoutActivity::class.java))
            }else {
                // Accounts without a password ask the server whether cancelling is allowed
                lifecycleScope.launch {
                    accountSettingViewModel.isRequesting.postValue(true)
                    val response = kotlin.runCatching {
                        NewApiService.getInstance().checkForAccountCancel()
                    }
                    response.onSuccess {
                        // A code of 0 means cancelling is allowed and opens the prompt. Any other
                        // code shows the server's own message instead.
                        if (it.code == 0){
                            showDeletePromptDialog()
                        }else{
                            ToastUtil.show(requireContext(), it.message)
                        }

                    }.onFailure {
                        ToastUtil.show(requireContext(), getString(R.string.fail))
                    }
                    accountSettingViewModel.isRequesting.postValue(false)

                }
            }
        }

        // The real-name verification row is shown and wired only when Util.isCN() is true.
        // Otherwise it keeps the visibility set by the layout.
        if(Util.isCN()) {
            binding.tlRealNameAuth.visibility = View.VISIBLE
            binding.tlRealNameAuth.setOnClickListener {
                IgpPlugin.sInstance.jumpToFlutterPage(requireActivity(), "real_name_auth_detail_page", hashMapOf<String, Any>());
            }
        }

        return binding.root
    }

    /**
     * Shows the first of two confirmations. Confirming here only opens the activity's second
     * prompt, and onDeleteAccount is reached only from that prompt's onConfirm.
     */
    private fun showDeletePromptDialog(){
        val dialog = MaterialDialog(requireContext())
            .customView(R.layout.dialog_delete_account_prompt)
            .cancelable(true)

        val view = dialog.getCustomView()
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)

        tvConfirm.setOnClickListener {
            // This dialog is dismissed before the next prompt opens, so the two are never on
            // screen together.
            dialog.dismiss()
            (requireActivity() as AccountSettingActivity).showPromptDialog(
                content = getString(R.string.are_you_sure_you_want_to_cancel_your_account),
                onConfirm = {
                    listener?.onDeleteAccount()
                })
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Clearing the listener means any later listener?. calls, such as a dialog confirm after
     * detach, do nothing instead of reaching the old activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
