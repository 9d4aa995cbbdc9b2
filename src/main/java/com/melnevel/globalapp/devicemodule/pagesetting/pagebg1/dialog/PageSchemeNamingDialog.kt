/*
 * Shows a centered dialog for entering a scheme name. The name can be prefilled from newInstance's
 * argument. The dialog rejects names the shared view model reports as existing and passes accepted
 * names to onConfirmListener. The starting name travels in the fragment arguments Bundle and is
 * read lazily when the view is set up.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogPageSchemeNamingNewBinding
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.Bg1PageSettingViewModel
import com.melnevel.globalapp.util.CommonUtils

class PageSchemeNamingDialog : DialogFragment() {

    companion object {

        private const val ARGUMENTS_CURRENT_SCHEME_NAME = "current_scheme_name"

        /**
         * A null name is still put in the Bundle, and the dialog then opens with an empty field.
         */
        fun newInstance(currentSchemeName: String? = null): PageSchemeNamingDialog {
            val dialog = PageSchemeNamingDialog()
            val args = Bundle()
            args.putString(ARGUMENTS_CURRENT_SCHEME_NAME, currentSchemeName)
            dialog.arguments = args
            return dialog
        }
    }

    private val binding by lazy { DialogPageSchemeNamingNewBinding.inflate(layoutInflater) }

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(Bg1PageSettingViewModel::class.java)
    }

    /**
     * Read once on first use, after arguments have been attached by newInstance.
     */
    private val currentSchemeName by lazy {
        arguments?.getString(ARGUMENTS_CURRENT_SCHEME_NAME)
    }

    var onConfirmListener: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        // Uses 90% of the screen width; a 1080px screen gives 972px.
        attributes.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        CommonUtils.transparentNavigationBar(window)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            etName.apply {
                LogUtils.d("currentSchemeName = $currentSchemeName")
                // The prefill happens before the text listener is installed, so confirm is enabled
                // here directly.
                if (!currentSchemeName.isNullOrEmpty()) {
                    etName.setText(currentSchemeName)
                    tvConfirm.isEnabled = true
                }
                setOnTextChangedListener {
                    // Confirm stays enabled only while the callback's value is positive.
                    tvConfirm.isEnabled = it > 0
                }
            }
            initListener()
        }
    }

    private fun initListener() {
        binding.tvConfirm.setOnClickListener {
            //添加的方案名不能重复
            if (viewModel.isSchemeNameExist(binding.etName.text.toString())) {
                binding.tvWarning.text = getString(R.string.this_name_already_exists)
                binding.etName.setText("")
            } else {
                // The dialog is dismissed first; the listener still gets the text because binding
                // is held by the fragment.
                dismiss()
                onConfirmListener?.invoke(binding.etName.text.toString())
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
