/*
 * Shows one step of a segment-creation guide as a full-screen dialog, choosing its layout from the
 * "flag" argument ("one", "three" or "four"), with any other value giving a bare TextView. Steps
 * three and four switch off the hosting SegmentActivity's save flag and show a string resource
 * whose first and last bracketed placeholders become icons. Each guide layout's button calls
 * dismiss(), and onDismiss then runs onDialogDismissListener so the caller can react, for example
 * by showing the next step. onStart blocks the back key, stretches the window over the screen with
 * a transparent background, and turns off dimming for steps three and four.
 */
package com.melnevel.globalapp.segment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.GuideCreateSegmentStepFourDialogBinding
import com.melnevel.globalapp.databinding.GuideCreateSegmentStepOneLayoutBinding
import com.melnevel.globalapp.databinding.GuideCreateSegmentStepThreeDialogBinding

class SegmentGuideDialog(): DialogFragment(){
    /**
     * Assigned only on the "three" path of onCreateView, and read only by stepViewThree; reading
     * it after any other flag throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GuideCreateSegmentStepThreeDialogBinding
    /**
     * Runs after every dismissal, whether from a step's button or from a touch outside.
     */
    var onDialogDismissListener: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Called in onCreate so the title-less style and theme are in place before the dialog
        // itself is built.
        setStyle(STYLE_NO_TITLE,android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires the host activity to be a SegmentActivity, otherwise the cast throws
        // ClassCastException.
        if(arguments?.getString("flag") == "three"){
            (activity as SegmentActivity).viewModel.isShowSave = false
            binding = DataBindingUtil.inflate(
            inflater,
            R.layout.guide_create_segment_step_three_dialog, container, false
            )
            stepViewThree()
        return binding.root
        }else if(arguments?.getString("flag") == "four"){
            (activity as SegmentActivity).viewModel.isShowSave = false
            val bindingFour =
                DataBindingUtil.inflate<GuideCreateSegmentStepFourDialogBinding>(
                    inflater,
                    R.layout.guide_create_segment_step_four_dialog, container, false
                )
            stepViewFour(bindingFour)
            return bindingFour.root
        }else if (arguments?.getString("flag") == "one"){
            val bindingOne =
                DataBindingUtil.inflate<GuideCreateSegmentStepOneLayoutBinding>(
                    inflater,
                    R.layout.guide_create_segment_step_one_layout, container, false
                )
            stepViewOne(bindingOne)
            return bindingOne.root
        }else{
            // Fallback for a missing or unknown flag: it has no button, so only a touch outside
            // can close it.
            return TextView(context)
        }

    }
    private fun stepViewOne(binding:GuideCreateSegmentStepOneLayoutBinding){
        binding.itKnow.setOnClickListener {
            dismiss()
        }
    }
    private fun stepViewFour(binding: GuideCreateSegmentStepFourDialogBinding){
        // Example: for "Tap [b] then [g]" the first pair gives 4 to 6 and the last pair 13 to 15.
        // If the text holds only one pair, both icons target the same range. If it holds no
        // brackets, the indices are -1 and setSpan throws.
        val spans = SpannableString(getString(R.string.segment_creat_guidelines_step4))
        // The first and the last "[...]" placeholders are replaced by icons
        val segmentLeft = spans.indexOfFirst { it == '[' }
        val segmentRight = spans.indexOfFirst { it == ']' }
        val segmentLeft_Money = spans.indexOfLast { it == '[' }
        val segmentRight_Money = spans.indexOfLast { it == ']' }
        val span = context?.let {
            ImageSpan(
                it,
                R.mipmap.guide_back
            )
        }
        // The span end is exclusive, so +1 makes the icon cover the closing bracket as well as the
        // text inside.
        spans.setSpan(span, segmentLeft, segmentRight + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spanG = context?.let { ImageSpan(it, R.mipmap.guide_go) }
        spans.setSpan(spanG, segmentLeft_Money, segmentRight_Money + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.itTitle.text = spans
        binding.itKnow.setOnClickListener {
            dismiss()
        }
    }
    /**
     * Differs from stepViewFour only in its icons, its center alignment and its use of the
     * class-level binding.
     */
    private fun stepViewThree(){
        val spans = SpannableString(getString(R.string.segment_creat_guidelines_step3))
        // The first and the last "[...]" placeholders are replaced by icons
        val segmentLeft = spans.indexOfFirst { it == '[' }
        val segmentRight = spans.indexOfFirst { it == ']' }
        val segmentLeft_Money = spans.indexOfLast { it == '[' }
        val segmentRight_Money = spans.indexOfLast { it == ']' }
        val span = context?.let {
            // ALIGN_CENTER centers the icon on the text line; step four uses ImageSpan's default
            // bottom alignment.
            ImageSpan(
                it,
                R.mipmap.start_green,
                ImageSpan.ALIGN_CENTER
            )
        }
        spans.setSpan(span, segmentLeft, segmentRight + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spanG = context?.let { ImageSpan(it, R.mipmap.end_mark,ImageSpan.ALIGN_CENTER) }
        spans.setSpan(spanG, segmentLeft_Money, segmentRight_Money + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.itTitleThree.text = spans
        binding.itKnowThree.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Calls super first so the fragment's own dismissal finishes before the listener runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Swallow the back key so the guide cannot be closed with it
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@OnKeyListener true
            }
            // Any other key falls through to the dialog's normal handling.
            false
        })
        // By onStart the DialogFragment has built its dialog and window, so both are taken as
        // non-null here.
        val dialog = dialog!!
        val window = dialog.window!!
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        // Only steps three and four clear the dim, so step one keeps the theme's default dim
        // behind it.
        if(arguments?.getString("flag") == "three"){
            windowParams.dimAmount = 0f
        }else if(arguments?.getString("flag") == "four"){
            windowParams.dimAmount = 0f
        }
        // Together with the MATCH_PARENT size, this leaves only the layout's own drawing visible
        // over the screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Assigning the attributes back is what applies the changed gravity, size and dim to the
        // window.
        window.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A cancel from an outside touch still reaches onDismiss, so the listener fires in that
        // case too.
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        /**
         * Sets no arguments, so the caller must add a "flag" entry before showing the dialog, or
         * it falls back to the bare TextView.
         */
        fun newInstance(): SegmentGuideDialog {
            return SegmentGuideDialog()
        }
    }
}
