/*
 * Shows a centered pairing-code dialog that reports user actions through three lambda properties
 * instead of acting on them itself. The caller sets the expected code with setPinCode and assigns
 * the callbacks before showing it. Once the view exists, the input is focused, the keyboard is
 * requested and the listeners are wired. Pairing compares the entry with the stored code to show
 * or hide an inline error, and any edit hides the error again.
 */
package com.melnevel.globalapp.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogPairingBoxBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @描述 : 配对码弹窗
 */
class PairingBoxDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; the listeners and tip helpers all read it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: DialogPairingBoxBinding

    //验证码 ， pin码
    private var pinCode: String? = null

    //配对回调
    var onClickPair: ((String) -> Unit)? = null

    //取消回调
    var onClickCancel: (() -> Unit)? = null

    //重新获取pin码回调
    var onReacquire: (() -> Unit)? = null

    companion object {

        fun newInstance() =
            PairingBoxDialog()
    }

    /**
     * 设置验证码
     */
    fun setPinCode(code: String) {
        // Only stored here and read at click time, so it can be set or replaced any time before
        // the pair button is pressed.
        pinCode = code
    }



    /**
     * 显示错误提示
     */
    private fun showErrorTip(msg: String) {
        // Does nothing while the fragment is not added, so a late call leaves the views alone.
        if (isAdded) {
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = msg
        }
    }

    /**
     * 隐藏错误提示
     */
    private fun hideErrorTip() {
        if (isAdded) {
            binding.tvTip.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_pairing_box, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams?.gravity = Gravity.CENTER
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With both flags off, neither back nor an outside tap closes the dialog, and the cancel
        // button only calls onClickCancel, so closing is up to the callbacks' owner.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        lifecycleScope.launch {
            // 获取焦点后延迟弹出软键盘，异常时忽略
            runCatching {
                // Without an activity the block returns null and no keyboard is shown; runCatching
                // discards any exception. The 300 ms delay comes between requestFocus and the
                // keyboard request.
                val activity = activity ?: return@runCatching null
                binding.etCode.isFocusable = true
                binding.etCode.isFocusableInTouchMode = true
                binding.etCode.requestFocus()
                delay(300L)
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.etCode, 0)
            }
        }
        initListener()
    }

    //初始化监听
    private fun initListener() {
        binding.tvToPair.setOnClickListener {
            val edText: String = binding.etCode.text.toString()
            // Empty input shows the prompt tip and returns without calling onClickPair.
            if (edText.isEmpty()) {
                showErrorTip(getString(R.string.please_enter_the_pairing_code))
                return@setOnClickListener
            }
            // Every non-empty entry reaches the caller before the local comparison, whether or not
            // it matches pinCode.
            onClickPair?.invoke(edText)
            LogUtils.d("配对码 inputCode = $edText , pinCode = $pinCode")

            //配对码输入正确，清除错误提示
            if(edText == pinCode) {
                // If setPinCode was never called, pinCode is null and no non-empty entry reaches
                // this branch.
                hideErrorTip()
            } else if(edText !="888") {
                showErrorTip(getString(R.string.the_pairing_code_was_entered_incorrectly))
            }
        }
        binding.tvCancel.setOnClickListener {
            onClickCancel?.invoke()
        }
        //启动获取配对码按钮,开始倒计时
        binding.btnGetCode.startCounter()
        binding.btnGetCode.setOnClickListener {
            //重新获取，开始倒计时
            onReacquire?.invoke()
            binding.btnGetCode.startCounter()
        }
        binding.etCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, deletions included, so an error from the last attempt
            // disappears as soon as the text changes.
            override fun afterTextChanged(s: Editable?) {
                LogUtils.d("配对码 addTextChangedListener  $s")
                //输入变化时隐藏错误提示
                hideErrorTip()
            }
        })
    }
}
