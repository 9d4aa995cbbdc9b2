/*
 * Shows a non-cancellable prompt with one or two action buttons and forwards each tap to a
 * Listener set by the caller. newInstance stores the prompt text and a generation number in the
 * fragment arguments, onCreateView reads them back, and onViewCreated applies them. When
 * generation is above 1, the auto-delete button is hidden and the other button is relabelled.
 * Neither click handler dismisses the dialog, and taps do nothing while listener is null.
 */
package com.melnevel.globalapp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogActiveFileDeletionPromptBinding

class ActiveFileDeletionPromptDialog() : DialogFragment() {

    lateinit var binding: DialogActiveFileDeletionPromptBinding
    /**
     * Holds 3 until onCreateView reads the arguments, and 3 already hides the auto-delete button.
     */
    private var generation = 3
    private lateinit var promptContent: String
    var listener: Listener? = null

    companion object {
        private const val PROMPT_CONTENT = "prompt_content"
        private const val GENERATION = "generation"

        fun newInstance(promptContent: String, generation: Int): ActiveFileDeletionPromptDialog {
            val fragment = ActiveFileDeletionPromptDialog()
            val args = Bundle().apply {
                putString(PROMPT_CONTENT, promptContent)
                putInt(GENERATION, generation)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun initListener() {
        binding.tvAutoDelete.setOnClickListener {
            listener?.onClickAutoDelete()
        }
        binding.tvDeleteItYourself.setOnClickListener {
            listener?.onClickDeleteItYourself()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_active_file_deletion_prompt,
            container,
            false
        )
        promptContent = arguments?.getString(PROMPT_CONTENT) ?: ""
        // The 3 fallback applies only when arguments is null; a Bundle without the key returns 0
        // from getInt, which shows both buttons.
        generation = arguments?.getInt(GENERATION) ?: 3
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only outside touches are blocked; this call leaves the back key untouched.
        dialog?.setCanceledOnTouchOutside(false)
        // For example, generation 1 shows both buttons, while 2 or 3 leaves only the "i_know"
        // button.
        if(generation > 1){
            binding.tvAutoDelete.visibility = View.GONE
            binding.tvDeleteItYourself.text = getString(R.string.i_know)
        }
        binding.tvContent.text = promptContent
        initListener()
    }

    interface Listener {
        fun onClickDeleteItYourself()
        fun onClickAutoDelete()
    }
}
