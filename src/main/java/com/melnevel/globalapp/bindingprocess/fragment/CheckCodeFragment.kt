/*
 * Shows the verification code step of an account rebinding flow: it builds a prompt naming where
 * the code was sent, lets the user resend the code and, once a code passes the check, hands the
 * type and code to the host activity. Requests go through a BindViewModel scoped to the activity,
 * and results leave through OnAccountBindingListener, which the host must implement. Arguments set
 * by newInstance are read in onCreateView before any text is built.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.OnAccountBindingListener
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentCheckCodeBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckCodeFragment : Fragment() {
    companion object {
        const val TAG = "UnbindEmailOrTelFragment"
        private const val USERNAME = "userName"
        private const val TYPE = "type"

        /**
         * Stores type and userName in the arguments Bundle, which the framework keeps when it
         * recreates the fragment, so onCreateView reads them from there rather than from
         * constructor state.
         */
        fun newInstance(type: Int, userName: String): CheckCodeFragment {
            val fragment = CheckCodeFragment()
            val args = Bundle()
            args.putInt(TYPE, type)
            args.putString(USERNAME, userName)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentCheckCodeBinding
    var listener: OnAccountBindingListener? = null
    var type = 0//0-解绑Tel || 1-解绑Email
    var userName = ""
    lateinit var viewModel: BindViewModel
    /**
     * Span bounds of the user name in the final prompt text, start inclusive and end exclusive,
     * set in onCreateView.
     */
    private var userNameStartIndex = 0
    private var userNameEndIndex = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing on attach means later callbacks can expect a host listener until onDetach clears
        // it.
        if (context is OnAccountBindingListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnAccountBindingListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Using requireActivity() as the owner gives this fragment the same BindViewModel instance
        // as other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(BindViewModel::class.java)
        binding = FragmentCheckCodeBinding.inflate(inflater, container, false)
        arguments?.let {
            type = it.getInt(TYPE, 0)
            userName = it.getString(USERNAME, "")
        }
        binding.tvInputEmailVC.text = getString(
            if (type == 0) {
                R.string.input_sms_verification_code
            } else {
                R.string.input_email_verification_code
            }
        )
        var content = getString(R.string.the_verification_code_has_been_sent_to)
        val stringBuilder = StringBuilder(content)
        // The resource text must hold a "[" before a "]": the name goes just after "[", and the
        // first "]" found afterwards is taken as the closing mark, so a "]" inside userName would
        // shift the colored span.
        stringBuilder.insert(stringBuilder.indexOf("[") + 1, userName)
        userNameStartIndex = stringBuilder.indexOf("[")
        userNameEndIndex = stringBuilder.indexOf("]")
        LogUtils.e(
            "content = $stringBuilder " +
                    ", userNameStartIndex = $userNameStartIndex" +
                    " , userNameEndIndex = $userNameEndIndex"
        )
        // Remove the brackets around the inserted user name
        stringBuilder.deleteCharAt(userNameStartIndex)
        // Deleting "[" moved every later character left by one, so the "]" index drops by one
        // before it is removed too; that index is then the exclusive end of the name.
        userNameEndIndex -= 1
        stringBuilder.deleteCharAt(userNameEndIndex)
        // The span end now sits just past the name. For example, "sent to [ab]" gives 8..11,
        // which becomes 8..10 in the shortened string. The span end is also clamped to stay in
        // bounds.
        if (userNameEndIndex > stringBuilder.length) {
            userNameEndIndex = stringBuilder.length
        }
        content = stringBuilder.toString()
        binding.tvContent.text = SpannableStringBuilder(content).apply {
            setSpan(
                ForegroundColorSpan(
                    requireContext().resources.getColor(R.color.colorPrimary)
                ), userNameStartIndex, userNameEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.btnGetVC.apply {
            // The counter starts as soon as the view is created; a successful resend starts it
            // again.
            startCounter()
            setOnClickListener {
                lifecycleScope.launch {
                    // Error text goes to the lambda as a toast; a null response skips the rest,
                    // and only true shows the sent toast and restarts the counter.
                    val response = viewModel.getVerificationCode(userName, 4) {
                        ToastUtil.show(requireContext(), it)
                    }
                    response?.let {
                        withContext(Dispatchers.Main) {
                            //如果发送验证码成功
                            if (it) {
                                //显示“验证码已发送！”
                                ToastUtil.show(
                                    requireContext(), R.string.verification_code_sent
                                )
                                //开始计时
                                startCounter()
                            }
                        }
                    }
                }
            }
        }

        binding.etVC.setOnTextChangedListener {
            // Next stays disabled for any value other than 6, so a check can only be sent once
            // that value is reached.
            binding.btnNext.isEnabled = it == 6
        }

        binding.btnNext.setOnClickListener {
            lifecycleScope.launch {
                val code = binding.etVC.text.toString()
                val response = viewModel.checkCode(userName, code) {
                    ToastUtil.show(requireContext(), it)
                }
                response?.let {
                    // Only a true result moves on; false or null leaves the user here to retry.
                    if (it) {
                        listener?.onJumpToBindNewEmailOrTelPage(
                            type, code
                        )
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Coroutines still running after detach then find a null listener and skip the page jump.
        listener = null
    }

}
