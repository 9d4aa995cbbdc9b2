/*
 * Runs the verification-code step of password retrieval for the account number passed in through
 * the fragment's arguments. The user can request a code and submit a six-digit one, and both
 * actions call the RetrievePasswordViewModel inside lifecycleScope. A null result from the view
 * model stops the flow, false does nothing more, and true shows a toast and moves on. Error
 * messages come back through callbacks and switch the input into its error look through
 * refreshVCodeInputStatus. The hosting activity must implement OnListFragmentInteractionListener,
 * which receives back and next-step navigation.
 */
package com.melnevel.globalapp.loginandregister.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentRetrievePasswordVerifyCodeBinding
import com.melnevel.globalapp.loginandregister.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.loginandregister.activity.RetrievePasswordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RetrievePasswordVerifyCodeFragment : Fragment() {
    /**
     * Inflated once per fragment instance, so every later onCreateView call returns the same root
     * view.
     */
    private val binding by lazy { FragmentRetrievePasswordVerifyCodeBinding.inflate(layoutInflater) }
    private var accountNum: String? = null
    private var listener: OnListFragmentInteractionListener? = null
    private lateinit var retrievePasswordViewModel: RetrievePasswordViewModel
    companion object {
        const val TAG = "RetrievePasswordVerifyCodeFragment"
        private const val ACCOUNT_NUM_ARG = "ACCOUNT_NUM_ARG"

        /**
         * Keeping the account number in arguments lets it survive fragment recreation, unlike a
         * constructor parameter.
         */
        fun newInstance(accountNum: String) = RetrievePasswordVerifyCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ACCOUNT_NUM_ARG, accountNum)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so this fragment shares one view model instance with anything
        // else in the same activity.
        retrievePasswordViewModel = ViewModelProvider(requireActivity())[RetrievePasswordViewModel::class.java]
        arguments?.let {
            accountNum = it.getString(ACCOUNT_NUM_ARG)
        }
        binding.titleBar.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        binding.titleBar.tvTitle.text = getString(R.string.retrieve_password)
        binding.etVerificationCode.setOnFocusChangeListener { _, isFocused ->
            binding.llVerificationCode.isSelected = isFocused
        }
        // Next is enabled only at exactly six characters. Emptying the field clears a visible
        // error so the user starts fresh.
        binding.etVerificationCode.setOnTextChangedListener { length ->
            binding.btnNext.isEnabled = length == 6
            if (length == 0) {
                if (binding.tvVCodeError.visibility == View.VISIBLE) refreshVCodeInputStatus(false)
            }
        }
        // Starts the counter as soon as the view is built, before any click on the button.
        binding.btnGetVerificationCode.startCounter()
        binding.btnGetVerificationCode.setOnClickListener {
            lifecycleScope.launch {
                // The !! throws if the fragment was created without newInstance. Callback errors
                // show in the error view, and true restarts the counter.
                retrievePasswordViewModel.getVerificationCode(accountNum!!) { refreshVCodeInputStatus(true, it) }?.run {
                    withContext(Dispatchers.Main) {
                        if (this@run) {
                            showToast(getString(R.string.verification_code_sent))
                            binding.btnGetVerificationCode.startCounter()
                        }
                    }
                }
            }
        }
        binding.btnNext.setOnClickListener {
            // The button is enabled only at six characters, so the code sent here has that length.
            onVerifyCodeBtnClicked(accountNum!!, binding.etVerificationCode.text.toString())
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing early here means listener is non-null from attach until onDetach clears it.
        // After that, the ?. calls do nothing.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun onVerifyCodeBtnClicked(accountNumber: String, code: String) {
        lifecycleScope.launch {
            // On true, both the account number and the verified code go to the listener, which
            // opens the reset-password screen.
            retrievePasswordViewModel.checkCode(accountNumber, code) { errorMsg ->
                refreshVCodeInputStatus(true, errorMsg)
            }?.run {
                withContext(Dispatchers.Main) {
                    if (this@run) {
                        showToast(getString(R.string.verified))
                        listener?.onJumpToResetPasswordFragment(accountNumber, code)
                    }
                }
            }
        }
    }

    /**
     * The default empty message lets the reset call pass nothing. The false branch restores the
     * normal background, icon and text color, then hides and empties the error text.
     */
    private fun refreshVCodeInputStatus(isError: Boolean, errorMsg: String = "") {
        activity?.runOnUiThread {
            if (isError) {
                binding.llVerificationCode.setBackgroundResource(R.drawable.bg_common_edittext_container_error)
                binding.ivCode.setImageResource(R.mipmap.icon_captcha_error)
                binding.etVerificationCode.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.etVerificationCode.refreshClearViewRed()
                binding.tvVCodeError.visibility = View.VISIBLE
                binding.tvVCodeError.text = errorMsg
            } else {
                binding.llVerificationCode.setBackgroundResource(R.drawable.bg_common_edittext_container)
                binding.ivCode.setImageResource(R.drawable.bg_icon_captcha)
                binding.etVerificationCode.setTextColor(resources.getColor(R.color.color_242328))
                binding.tvVCodeError.visibility = View.GONE
                binding.tvVCodeError.text = ""
            }
        }
    }

    private fun showToast(msg: String) {
        // Posted to the UI thread so callers on any thread can use it. With no activity attached,
        // no toast is shown.
        activity?.runOnUiThread {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
