/*
 * Handles the final step of password retrieval: the user enters a new password twice, and the
 * fragment submits it together with the account and code received through newInstance. Both fields
 * report to setConfirmChangeButtonEnabled, which unlocks the button once each reaches 6. A click
 * compares the two strings, then either marks the confirm field as mismatched or launches a
 * coroutine on the activity-scoped RetrievePasswordViewModel. Error text from resetPassword is
 * routed into refreshConfirmPwdInputStatus, and a true result tells the host onResetSuccessful.
 * The two eye flags and the error labels' visibility together decide which icon variant, normal or
 * error, each visibility toggle shows.
 */
package com.melnevel.globalapp.loginandregister.fragment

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
import com.melnevel.globalapp.databinding.FragmentRetrievePasswordResetBinding
import com.melnevel.globalapp.loginandregister.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.loginandregister.activity.RetrievePasswordViewModel
import kotlinx.coroutines.launch

class RetrievePasswordResetFragment : Fragment() {

    private val binding by lazy { FragmentRetrievePasswordResetBinding.inflate(layoutInflater) }

    private var listener: OnListFragmentInteractionListener? = null

    /**
     * It is scoped to the activity through ViewModelProvider(requireActivity()), so other
     * fragments that use the same owner share this instance.
     */
    private lateinit var retrievePasswordViewModel: RetrievePasswordViewModel

    /**
     * True means the field shows plain text. refreshConfirmPwdInputStatus also reads the confirm
     * flag to keep the icon in step.
     */
    private var isOpenEye = false
    private var isConfirmPwdOpenEye = false

    /**
     * These hold the last values from each field's text-change callback, and only
     * setConfirmChangeButtonEnabled reads them.
     */
    private var passwordLength = 0
    private var confirmPasswordLength = 0

    /**
     * These are filled from arguments in onCreateView. The confirm click unwraps them with !!, so
     * the fragment must be built with newInstance or that click throws.
     */
    private var accountNum: String? = null
    private var code: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must be assigned before any confirm click, because the launched coroutine reads the
        // lateinit field.
        retrievePasswordViewModel =
            ViewModelProvider(requireActivity()).get(RetrievePasswordViewModel::class.java)

        accountNum = arguments?.getString(ACCOUNT_NUM_ARG)
        code = arguments?.getString(CODE_ARG)

        binding.titleBar.llBack.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.titleBar.tvTitle.text = getString(R.string.retrieve_password)

        val etNewPassword = binding.etNewPassword
        etNewPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.rlNewPassword.isSelected = hasFocus
        }
        etNewPassword.setOnTextChangedListener {
            passwordLength = it
            setConfirmChangeButtonEnabled(binding.root)
        }

        val etConfirmPassword = binding.etConfirmPassword
        etConfirmPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.rlConfirmPassword.isSelected = hasFocus
        }
        etConfirmPassword.setOnTextChangedListener {
            confirmPasswordLength = it
            setConfirmChangeButtonEnabled(binding.root)
            // When the confirm field is emptied, a visible error is cleared so a stale mismatch
            // message does not linger; if no error is showing, the restyle is skipped.
            if (it == 0) {
                if (binding.tvConfirmPwdError.visibility == View.VISIBLE) {
                    refreshConfirmPwdInputStatus(binding.root, false)
                }
            }
        }

        binding.ivPasswordVisibility.setOnClickListener {
            if (isOpenEye) {
                isOpenEye = false
                // PasswordTransformationMethod masks the characters, while
                // HideReturnsTransformationMethod further down shows them in plain text.
                binding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                // 若密码校验结果为错误，改变明文暗文切换按钮图标
                if (binding.tvPwdError.visibility == View.VISIBLE) {
                    binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                } else {
                    binding.ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                }
            } else {
                isOpenEye = true
                binding.etNewPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // 若密码校验结果为错误，改变明文暗文切换按钮图标
                if (binding.tvPwdError.visibility == View.VISIBLE) {
                    binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                } else {
                    binding.ivPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                }
            }
            // After the transformation method changes, the cursor is put back after the last
            // character.
            binding.etNewPassword.setSelection(binding.etNewPassword.text!!.length)
        }

        // This mirrors the new-password toggle, but uses its own flag and tvConfirmPwdError for
        // the confirm field.
        binding.ivConfirmPasswordVisibility.setOnClickListener {
            if (isConfirmPwdOpenEye) {
                isConfirmPwdOpenEye = false
                binding.etConfirmPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                // 若密码校验结果为错误，改变明文暗文切换按钮图标
                if (binding.tvConfirmPwdError.visibility == View.VISIBLE) {
                    binding.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
                } else {
                    binding.ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
                }
            } else {
                isConfirmPwdOpenEye = true
                binding.etConfirmPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // 若密码校验结果为错误，改变明文暗文切换按钮图标
                if (binding.tvConfirmPwdError.visibility == View.VISIBLE) {
                    binding.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
                } else {
                    binding.ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
                }
            }
            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text!!.length)
        }

        binding.btnConfirmChange.setOnClickListener {
            val password = binding.etNewPassword.text.toString()
            val confirmPassword = binding.etConfirmPassword.text.toString()

            // The comparison is exact and case-sensitive with no trimming. For example, "abc123"
            // against "abc124" shows the mismatch error and makes no request.
            if (password != confirmPassword) {
                refreshConfirmPwdInputStatus(
                    binding.root,
                    true,
                    getString(R.string.inconsistent_entry_password)
                )
                return@setOnClickListener
            }

            // Both arguments are unwrapped with !! here, so a missing account or code throws at
            // this point.
            onResetPasswordBtnClicked(
                binding.root,
                accountNum!!,
                password,
                code!!
            )
        }

        return binding.root
    }

    private fun onResetPasswordBtnClicked(
        view: View,
        accountNum: String,
        password: String,
        code: String
    ) {
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            // Any message the view model passes to this lambda appears as the confirm-field error.
            val result = retrievePasswordViewModel.resetPassword(
                accountNum, password, code
            ) { refreshConfirmPwdInputStatus(view, true, it) }
            // Only an exact true navigates on; false or null leaves the screen, and whatever error
            // the callback showed, in place.
            if (result == true) {
                listener?.onResetSuccessful(accountNum)
            }
        }
    }

    /**
     * Switches the confirm field between error and normal styling: background, lock icon, text
     * colour, error label and eye icon. Clearing relies on the empty default message.
     */
    private fun refreshConfirmPwdInputStatus(
        view: View,
        isError: Boolean,
        errorMsg: String = ""
    ) {
        if (isError) {
            binding.rlConfirmPassword.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
            binding.ivConfirmPassword.setImageResource(R.mipmap.icon_password_error)
            binding.etConfirmPassword.setTextColor(view.resources.getColor(R.color.colorPrimary))
            binding.etConfirmPassword.refreshClearViewRed()
            binding.tvConfirmPwdError.visibility = View.VISIBLE
            binding.tvConfirmPwdError.text = errorMsg
            // The eye icon follows isConfirmPwdOpenEye, so it matches what the visibility toggle
            // would pick while the error is shown.
            if (isConfirmPwdOpenEye) {
                binding.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_visible_error)
            } else {
                binding.ivConfirmPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible_error)
            }
        } else {
            binding.rlConfirmPassword.setBackgroundResource(R.drawable.bg_common_edittext_container)
            binding.ivConfirmPassword.setImageResource(R.drawable.bg_icon_password)
            binding.etConfirmPassword.setTextColor(view.resources.getColor(R.color.color_242328))
            binding.tvConfirmPwdError.visibility = View.GONE
            binding.tvConfirmPwdError.text = ""
            if (isConfirmPwdOpenEye) {
                binding.ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_visible)
            } else {
                binding.ivConfirmPasswordVisibility.setImageResource(R.drawable.bg_icon_password_invisible)
            }
        }
    }

    private fun setConfirmChangeButtonEnabled(view: View) {
        // Both fields must reach at least 6. For example, 6 and 5 leaves the button disabled,
        // while 6 and 6 enables it.
        binding.btnConfirmChange.isEnabled = passwordLength >= 6 && confirmPasswordLength >= 6
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference stops later callbacks, such as a reset finishing after
        // detach, from reaching a detached activity.
        listener = null
    }

    companion object {
        const val TAG = "RetrievePasswordResetFragment"
        private const val ACCOUNT_NUM_ARG = "ACCOUNT_NUM_ARG"
        private const val CODE_ARG = "CODE_ARG"

        /**
         * The account and code are stored under the same keys that onCreateView reads back.
         */
        fun newInstance(accountNum: String, code: String) =
            RetrievePasswordResetFragment().apply {
                arguments = Bundle().apply {
                    putString(ACCOUNT_NUM_ARG, accountNum)
                    putString(CODE_ARG, code)
                }
            }
    }
}
