/*
 * Shows a date-time picker dialog anchored to the bottom of the screen and hands the chosen moment
 * back as a Calendar. Callers build it through newInstance, which stores the picker type, the
 * title and the current, minimum and maximum epoch milliseconds in the arguments Bundle.
 * onCreateView reads these back to choose the picker layout and set its range. onStart sizes and
 * animates the window, and onViewCreated wires the buttons, with confirm reporting to
 * onSelectedTimeListener before dismissing.
 */
package com.melnevel.globalapp.dialog.picker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogDateTimePickerBinding
import java.util.Calendar
import kotlin.LazyThreadSafetyMode

/**
 * 年月日时间选择器
 *
 */
class YearMonthDateTimePickerDialog : DialogFragment(){

    /**
     * Inflated on first use, and the NONE mode skips locking, so it must only be touched from one
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogDateTimePickerBinding.inflate(layoutInflater)
    }

    /**
     * Set by the caller after newInstance, because it is not part of the arguments Bundle.
     */
    var onSelectedTimeListener: ((calendar: Calendar) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        arguments?.also {
            // The type arrives as the enum name, and any other string leaves the picker's layout
            // unchanged.
            when (it.getString(ARGUMENTS_TIME_PICKER_TYPE)) {
                TimePickerType.YearMonth.name -> {
                    binding.dateTimePicker.setLayout(R.layout.layout_date_picker_segmentation)
                }
                TimePickerType.YearMonthDayHourMinute.name -> {
                    binding.dateTimePicker.setLayout(R.layout.layout_date_picker_segmentation_y_m_d_h_m)
                }
            }
        }

        arguments?.also {
            it.getString(ARGUMENTS_TITLE)?.also {
                binding.tvTitle.text = it
            }
        }

        arguments?.also {
            // These are epoch milliseconds, as put in by newInstance.
            it.getLong(ARGUMENTS_CUR_TIME)?.also {
                binding.dateTimePicker.setDefaultMillisecond(it)
            }
            it.getLong(ARGUMENTS_MIN_TIME)?.also {
                binding.dateTimePicker.setMinMillisecond(it)
            }
            it.getLong(ARGUMENTS_MAX_TIME)?.also {
                binding.dateTimePicker.setMaxMillisecond(it)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            val lp = it.attributes
            // Anchors the dialog to the bottom of the screen at full width, with a transparent
            // background so only the layout's own shape shows.
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops the wheels from looping from their last value back to the first.
        binding.dateTimePicker.wrapSelectorWheel = false

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Converts the picked milliseconds to a Calendar in the device's default time zone
            // before handing it on.
            val millisecond: Long = binding.dateTimePicker.getMillisecond()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millisecond
            onSelectedTimeListener?.invoke(calendar)
            dismiss()
        }
    }

    companion object {

        private const val ARGUMENTS_TIME_PICKER_TYPE = "arguments_time_picker_type"
        private const val ARGUMENTS_TITLE = "arguments_title"
        private const val ARGUMENTS_CUR_TIME = "arguments_cur_time"
        private const val ARGUMENTS_MIN_TIME = "arguments_min_time"
        private const val ARGUMENTS_MAX_TIME = "arguments_max_time"

        /**
         * The type is stored by name so that onCreateView can match it against the TimePickerType
         * names.
         */
        fun newInstance(
            timePickerType: TimePickerType,
            title: String,
            curTime: Long,
            minTime: Long,
            maxTime: Long
        ): YearMonthDateTimePickerDialog {
            return YearMonthDateTimePickerDialog().also {
                it.arguments = Bundle().apply {
                    putString(ARGUMENTS_TIME_PICKER_TYPE, timePickerType.name)
                    putString(ARGUMENTS_TITLE, title)
                    putLong(ARGUMENTS_CUR_TIME, curTime)
                    putLong(ARGUMENTS_MIN_TIME, minTime)
                    putLong(ARGUMENTS_MAX_TIME, maxTime)
                }
            }
        }

    }

}
