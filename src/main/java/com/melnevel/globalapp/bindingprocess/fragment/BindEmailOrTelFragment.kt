/*
 * Lets a user bind either a phone number (type 0) or an email (any other type) to their account,
 * and asks for a password only when the stored user info says none exists. Text-change listeners
 * record each field's length, and two helpers recompute whether the get-code and submit buttons
 * are enabled from those lengths, the type and hasPassword. The get-code button validates the
 * account, asks the activity-scoped BindViewModel for a code and starts the button's countdown
 * when the request succeeds. Submit checks the password length and calls bindEmailOrTel. On
 * success it writes the new phone or email into UserIdentity and calls the host's listener. The
 * host context must implement OnAccountBindingListener, or onAttach throws.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.melnevel.globalapp.databinding.FragmentBindEmailOrPhoneNumBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindEmailOrTelFragment : Fragment() {
    companion object {
        const val TAG = "BindEmailOrTelFragment"
        private const val TYPE = "type"
        /**
         * The type is stored in the arguments bundle, and onCreateView reads it back from there.
         */
        fun newInstance(type: Int): BindEmailOrTelFragment {
            val args = Bundle().apply {
                putInt(TYPE, type)
            }
            return BindEmailOrTelFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Only the text listeners below update these lengths, so button state can be recomputed
     * without reading the fields.
     */
    private var phoneNumLength = 0
    private var emailLength = 0
    private var verificationCodeLength = 0
    private var passwordLength = 0
    private lateinit var binding: FragmentBindEmailOrPhoneNumBinding
    private lateinit var viewModel: BindViewModel
    var listener: OnAccountBindingListener? = null
    var type = 0
    /**
     * True means the account already has a password, so the password field is hidden and not
     * required. It defaults to true until onCreateView reads UserIdentity.
     */
    private var hasPassword = true

    /**
     * Phone mode needs exactly 11 characters: a length of 10 disables the button and 11 enables
     * it. Email mode only needs a non-empty field, and the email format is checked on click.
     */
    private fun setGetVerificationCodeButtonEnabled() {
        if (type == 0) {
            binding.btnGetVC.isEnabled = 11 == phoneNumLength
        } else {
            binding.btnGetVC.isEnabled = emailLength > 0
        }
    }

    /**
     * Besides the account rule, submit needs a 6-character code. The password counts only when
     * hasPassword is false. Then any non-zero length enables the button, and the 6 to 20 range is
     * checked on click.
     */
    private fun setSubmitButtonEnabled() {
        if (type == 0) {
            binding.btnSubmit.isEnabled =
                11 == phoneNumLength && 6 == verificationCodeLength && (hasPassword || passwordLength > 0)
        } else {
            binding.btnSubmit.isEnabled =
                emailLength > 0 && 6 == verificationCodeLength && (hasPassword || passwordLength > 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAccountBindingListener) {
            listener = context
        } else {
            // Failing here is deliberate, because a successful bind reports back through listener.
            throw RuntimeException(context.toString() + " must implement OnAccountBindingListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The host is released here, and the later callback uses a safe call, so it does nothing
        // after detach.
        listener = null
    }

    private var isOpenEye: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is scoped to the activity, so this view model follows the activity's
        // lifetime rather than this fragment's.
        viewModel =
            ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(BindViewModel::class.java)
        binding = FragmentBindEmailOrPhoneNumBinding.inflate(inflater, container, false)
        // A null hasPassword is treated as already having a password, so no password is asked for.
        hasPassword = UserIdentity().userInformation.hasPassword ?: true
        // With no arguments, type stays 0 and the phone layout is shown.
        arguments?.let {
            type = it.getInt(TYPE, 0)
        }
        when (type) {
            0 -> {
                binding.rlEmail.visibility = View.GONE
                binding.rlPhoneNum.visibility = View.VISIBLE
            }

            else -> {
                binding.rlEmail.visibility = View.VISIBLE
                binding.rlPhoneNum.visibility = View.GONE
            }
        }

        if (hasPassword) {
            binding.rlPassword.visibility = View.GONE
        } else {
            binding.rlPassword.visibility = View.VISIBLE
        }

        binding.etEmail.setOnTextChangedListener { length ->
            emailLength = length
            // While the countdown runs, typing does not change the get-code button's enabled
            // state. Submit state is still updated.
            if (!binding.btnGetVC.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setSubmitButtonEnabled()
        }

        binding.etPhoneNum.setOnTextChangedListener { length ->
            phoneNumLength = length
            if (!binding.btnGetVC.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setSubmitButtonEnabled()
        }

        // The code and password lengths affect only the submit button.
        binding.etVC.setOnTextChangedListener { length ->
            verificationCodeLength = length
            setSubmitButtonEnabled()
        }

        binding.etPassword.setOnTextChangedListener { length ->
            passwordLength = length
            setSubmitButtonEnabled()
        }

        // Toggles the password field between masked and plain text and swaps the eye icon to
        // match.
        binding.llPwdVisibility.setOnClickListener {
            if (isOpenEye) {
                isOpenEye = false
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isOpenEye = true
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible)
            }
            // Puts the cursor back at the end of the text after the transformation method changes.
            binding.etPassword.setSelection(binding.etPassword.text!!.length)
        }

        binding.btnGetVC.setOnClickListener {
            // The account is validated before any request. An invalid value shows a toast and
            // stops here.
            val account = (if (type == 0) binding.etPhoneNum else binding.etEmail).text.toString()

            if (type == 0) {
                if (!ValidateHelper.isMobileNO(account)) {
                    ToastUtil.show(requireContext(), R.string.the_phone_number_is_incorrect_pls_re_enter)
                    return@setOnClickListener
                }
            } else {
                if (!ValidateHelper.isEmail(account)) {
                    ToastUtil.show(requireContext(), R.string.email_is_malformed)
                    return@setOnClickListener
                }
            }

            lifecycleScope.launch {
                // The lambda shows error messages. A null result skips both the success toast and
                // the countdown.
                val isSuccess = viewModel.getVerificationCode(account, 3) {
                    ToastUtil.show(requireContext(), it)
                }
                isSuccess?.let { success ->
                    withContext(Dispatchers.Main) {
                        if (success) {
                            ToastUtil.show(requireContext(), R.string.verification_code_sent)
                            binding.btnGetVC.startCounter()
                        }
                    }
                }
            }
        }

        binding.btnSubmit.setOnClickListener {
            // Applies only when a new password is being set. For example, 5 or 21 characters are
            // rejected, while 6 or 20 are accepted.
            if (!hasPassword && (passwordLength < 6 || passwordLength > 20)) {
                ToastUtil.show(requireContext(), R.string.password_must_be_6_20digits)
                return@setOnClickListener
            }
            val emailOrPhone = if (type == 0) binding.etPhoneNum.text.toString() else binding.etEmail.text.toString()
            val verifycode = binding.etVC.text.toString()
            // When the account already has a password, null is sent instead of the hidden field's
            // text.
            val password = if (hasPassword) null else binding.etPassword.text.toString()
            lifecycleScope.launch {

                val bindSuccess = viewModel.bindEmailOrTel(emailOrPhone, password, verifycode) {
                    ToastUtil.show(requireContext(), it)
                }

                // A null result does nothing here. False shows a generic failure toast, and any
                // other message comes through the lambda.
                bindSuccess?.let {
                    if (it) {
                        ToastUtil.show(requireContext(), R.string.binding_success)
                        // The phone or email is updated to match the bound type, and the result is
                        // assigned back through a new UserIdentity.
                        val userInfo = UserIdentity().userInformation
                        when (type) {
                            0 -> {
                                userInfo.phone = emailOrPhone
                            }
                            else -> {
                                userInfo.email = emailOrPhone
                            }
                        }
                        UserIdentity().userInformation = userInfo
                        listener?.onJumpToAccountBindingPage()
                    } else {
                        ToastUtil.show(requireContext(), R.string.system_error_binding_failed)
                    }
                }
            }
        }
        return binding.root
    }
}
