/*
 * Binds a new phone number or email to the account, showing only the field chosen by the type
 * argument (0 for phone, anything else for email) next to a verification-code field. Text
 * listeners record input lengths, and the two length-check methods use them to enable the get-code
 * and submit buttons. Tapping get-code checks the format and asks the activity-scoped
 * BindViewModel for a code. Submit sends the new value with both captchas and, on success, writes
 * it into UserIdentity and tells the host listener to go back to the binding page. The host
 * activity must implement OnAccountBindingListener.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.OnAccountBindingListener
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentBindNewEmailOrTelBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindNewEmailOrTelFragment : Fragment() {
    lateinit var viewModel: BindViewModel
    private lateinit var binding: FragmentBindNewEmailOrTelBinding
    var listener: OnAccountBindingListener? = null
    /**
     * 0 selects phone and any other value selects email; it is read from the arguments in
     * onCreateView before any listener can use it.
     */
    private var type = 0
    /**
     * Passed unchanged as the old captcha on submit, next to the newly entered one.
     */
    private var oldCaptcha = ""
    /**
     * The text-changed listeners keep these lengths current, so the buttons are enabled from
     * counts without rereading the fields.
     */
    private var emailLength = 0
    private var phoneNumLength = 0
    private var captchaLength = 0

    /**
     * Only a length check: a phone number needs exactly 11 characters and an email any non-empty
     * text, so 10 digits keeps the button disabled. The full format is checked on click.
     */
    private fun setGetVerificationCodeButtonEnabled(){
        binding.btnGetVC.isEnabled = if (type==0){
            phoneNumLength==11
        }else{
            emailLength>0
        }
    }
    /**
     * Adds the captcha rule: for example an 11-digit phone with a 6-character code enables submit,
     * but a 5-character code disables it.
     */
    private fun setSubmitButtonEnabled(){
        binding.btnSubmit.isEnabled = if(type==0){
            phoneNumLength == 11 && captchaLength == 6
        }else{
            emailLength>0 && captchaLength == 6
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAccountBindingListener) {
            listener = context
        } else {
            // A host without the interface fails at attach time, not later at the first navigation
            // callback.
            throw RuntimeException("$context must implement OnAccountBindingListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the listener?. call on success navigates nowhere.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = BaseViewModelFactory()
        // Scoped to the activity, so fragments in the same activity share this view model
        // instance.
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(BindViewModel::class.java)
        binding = FragmentBindNewEmailOrTelBinding.inflate(inflater, container, false)
        // Without arguments, type stays 0 (phone) and oldCaptcha keeps its initial value.
        arguments?.let {
            type = it.getInt(TYPE, 0)
            oldCaptcha = it.getString(OLD_CAPTCHA, "")
        }
        if (type == 0) {
            binding.rlEmail.visibility = View.GONE
            binding.rlPhoneNum.visibility = View.VISIBLE
        }else{
            binding.rlEmail.visibility = View.VISIBLE
            binding.rlPhoneNum.visibility = View.GONE
        }

        binding.etEmail.setOnTextChangedListener {
            emailLength = it
            // Skipped while the button counts down, so typing does not change the get-code
            // button's enabled state during the countdown.
            if(!binding.btnGetVC.isInCountdown){
                setGetVerificationCodeButtonEnabled()
            }
            setSubmitButtonEnabled()
        }
        binding.etPhoneNum.setOnTextChangedListener {
            phoneNumLength = it
            if(!binding.btnGetVC.isInCountdown){
                setGetVerificationCodeButtonEnabled()
            }
            setSubmitButtonEnabled()
        }
        // The code length only affects submit; the get-code button depends on the address alone.
        binding.etVC.setOnTextChangedListener {
            captchaLength = it
            setSubmitButtonEnabled()
        }
        binding.btnGetVC.setOnClickListener {
            val input = if(type==0){
                binding.etPhoneNum.text.toString()
            }else{
                binding.etEmail.text.toString()
            }
            // Invalid input shows a toast and returns before any request is launched.
            if(type==0){
                if (!ValidateHelper.isMobileNO(input)) {
                    ToastUtil.show(
                        requireContext(),
                        R.string.the_phone_number_is_incorrect_pls_re_enter
                    )
                    return@setOnClickListener
                }
            }else{
                if (!ValidateHelper.isEmail(input)) {
                    ToastUtil.show(requireContext(), R.string.email_is_malformed)
                    return@setOnClickListener
                }
            }
            lifecycleScope.launch {
                // Errors reported through the callback appear as toasts; a null result skips the
                // block below.
                val result = viewModel.getVerificationCode(input, 3) {
                    ToastUtil.show(requireContext(), it)
                }
                result?.let {
                    // Runs on the main thread because it touches views.
                    withContext(Dispatchers.Main) {
                        if (it) {
                            ToastUtil.show(
                                requireContext(),
                                R.string.verification_code_sent
                            )
                            // The countdown starts only when the request returns true; false shows
                            // nothing here.
                            binding.btnGetVC.startCounter()
                        }
                    }
                }
            }
        }
        binding.btnSubmit.setOnClickListener {
            // Exactly one of email and phoneNum is non-null, chosen by type, and the view model
            // receives both.
            val email: String? = if(type==0){
                null
            }else{
                binding.etEmail.text.toString()
            }
            val phoneNum: String? = if(type==0){
                binding.etPhoneNum.text.toString()
            }else{
                null
            }
            val newCaptcha = binding.etVC.text.toString()
            lifecycleScope.launch {
                val result =
                    viewModel.bindNewEmailOrTel(
                        email,
                        phoneNum,
                        oldCaptcha,
                        newCaptcha,
                    ) {
                        ToastUtil.show(requireContext(), it)
                    }
                // A null result does nothing; false shows the network toast, and true saves and
                // navigates.
                result?.let {
                    if (it) {
                        ToastUtil.show(
                            requireContext(),
                            R.string.change_succeeded
                        )
                        // Only the field matching type is replaced. The stored record is then
                        // written back before the host navigates away.
                        val userInformation = UserIdentity().getUserInformation()
                        if (type == 0) {
                            userInformation.phone = phoneNum
                        } else {
                            userInformation.email = email
                        }
                        UserIdentity().setUserInformation(userInformation)
                        listener?.onJumpToAccountBindingPage()
                    } else {
                        ToastUtil.show(
                            requireContext(),
                            R.string.network_anomalies_please_try_again_later
                        )
                    }
                }
            }
        }

        return binding.root
    }

    companion object {
        const val TAG = "BindEmailOrTelFragment"
        private const val TYPE = "type"
        private const val OLD_CAPTCHA = "old_captcha"

        /**
         * type 0 绑定手机号，1 绑定新邮箱
         */
        fun newInstance(type: Int, oldCaptcha: String) =
            BindNewEmailOrTelFragment().apply {
                // Values kept in the arguments Bundle are restored with the fragment, and
                // onCreateView reads them again.
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putString(OLD_CAPTCHA, oldCaptcha)
                }
            }
    }
}
