/*
 * Lets the user enter a begin and end value in a centered, full-width dialog, as a heart rate zone
 * or a power range depending on the flag given to newInstance. The flag and an optional preset
 * "begin - end" text travel in the arguments. onCreateView fills the fields and stores the flag,
 * which onViewCreated and the confirm handler read afterwards. Only input that passes the mode's
 * check reaches Listener.onConfirm, after which the dialog closes.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogIntervalSelectionBinding
import com.melnevel.globalapp.util.SoftKeyboardUtil

class IntervalSelectionDialog: DialogFragment() {

    private lateinit var binding: DialogIntervalSelectionBinding
    /**
     * Null until onCreateView reads the arguments; the later !! reads assume the dialog was built
     * through newInstance.
     */
    private var isCustomHrZone: Boolean? = null
    /**
     * Not kept in the arguments, so a dialog recreated by the system has no listener, and
     * confirming then just closes it.
     */
    var listener: Listener? = null

    companion object {
        private const val IS_CUSTOM_HR_ZONE = "isCustomHrZone"
        private const val TARGET_VALUE = "targetValue"

        fun newInstance(isCustomHrZone : Boolean, targetValue: String) = IntervalSelectionDialog().apply {
            arguments = Bundle().apply {
                putBoolean(IS_CUSTOM_HR_ZONE, isCustomHrZone)
                putString(TARGET_VALUE, targetValue)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_interval_selection,
            container,
            false
        )
        arguments?.let {
            isCustomHrZone = it.getBoolean(IS_CUSTOM_HR_ZONE)
            val targetValue = it.getString(TARGET_VALUE)
            targetValue?.let {
                // Example: "60 - 180" gives "60" and "180". The preset must contain the " - "
                // separator so that a second part exists.
                val split = targetValue.split(" - ")
                binding.etBegin.setText(split[0])
                binding.etEnd.setText(split[1])
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val params = window.attributes
        //位置设置在中间
        params.gravity = Gravity.CENTER
        //宽度设置为全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        //高度设置为按内容自适应
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Writing the changed params back is what applies them to the window.
        window.attributes = params
        //设置Dialog的背景为透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hints 60 and 254 match the heart rate bounds checked on confirm; the power hints 0
        // and 9999 are not checked there.
        if (isCustomHrZone!!) {
            binding.tvTitle.setText(getString(R.string.custom_heart_rate))
            binding.etBegin.hint = "60"
            binding.etEnd.hint = "254"
        } else {
            binding.tvTitle.setText(getString(R.string.custom_power))
            binding.etBegin.hint = "0"
            binding.etEnd.hint = "9999"
        }
        initClickListener()
    }

    private fun initClickListener() {
        binding.btnConfirm.setOnClickListener {
            val begin = binding.etBegin.text.toString()
            val end = binding.etEnd.text.toString()
            when(isCustomHrZone!!) {
                true -> {
                    try {
                        // Accepts only 60 <= begin <= end <= 254. For example, "50"-"200" and
                        // "70"-"65" fail, while "70"-"180" passes.
                        if (begin.isEmpty() || end.isEmpty() || begin.toInt() < 60 || end.toInt() > 254 || begin.toInt() > end.toInt()) {
                            SoftKeyboardUtil.hideSoftKeyboard(requireContext(), binding.etBegin, binding.etEnd)
                            binding.point.text = getString(R.string.please_set_the_correct_heart_rate_range)
                            binding.point.visibility = View.VISIBLE
                            return@setOnClickListener
                        }
                    } catch (e: NumberFormatException) {
                        SoftKeyboardUtil.hideSoftKeyboard(requireContext(), binding.etBegin, binding.etEnd)
                        binding.point.text = getString(R.string.please_set_the_correct_heart_rate_range)
                        binding.point.visibility = View.VISIBLE
                        return@setOnClickListener
                    }
                }
                false -> {
                    try {
                        // Power mode checks only that both fields are filled and begin <= end, so
                        // "300"-"200" fails and "200"-"300" passes.
                        if (begin.isEmpty() || end.isEmpty() || begin.toInt() > end.toInt()) {
                            SoftKeyboardUtil.hideSoftKeyboard(requireContext(), binding.etBegin, binding.etEnd)
                            binding.point.text = getString(R.string.please_set_the_correct_power_range)
                            binding.point.visibility = View.VISIBLE
                            return@setOnClickListener
                        }
                    } catch (e: NumberFormatException) {
                        SoftKeyboardUtil.hideSoftKeyboard(requireContext(), binding.etBegin, binding.etEnd)
                        binding.point.text = getString(R.string.please_set_the_correct_power_range)
                        binding.point.visibility = View.VISIBLE
                        return@setOnClickListener
                    }
                }
            }
            // The raw field strings are passed on, not parsed numbers.
            listener?.onConfirm(begin, end)
            SoftKeyboardUtil.hideSoftKeyboard(requireContext(), binding.etBegin, binding.etEnd)
            dismiss()
        }
    }

    interface Listener {
        fun onConfirm(beginValue: String, endValue: String)
    }

}
