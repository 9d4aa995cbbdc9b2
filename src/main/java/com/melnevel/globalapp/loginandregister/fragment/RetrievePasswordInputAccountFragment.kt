/*
 * Handles the first step of password retrieval. It collects an email or phone number and enables
 * Next only once the field's text-change callback reports a value above 6. It then hands the
 * trimmed input to the hosting activity through OnListFragmentInteractionListener. The host is
 * captured in onAttach and cleared in onDetach, and every callback goes through listener?., so
 * clicks after detach do nothing.
 */
package com.melnevel.globalapp.loginandregister.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentRetrievePasswordInputAccountBinding
import com.melnevel.globalapp.loginandregister.activity.OnListFragmentInteractionListener

class RetrievePasswordInputAccountFragment : Fragment() {

    /**
     * Because lazy caches its first value, every later onCreateView returns this same root view
     * instead of inflating a new one.
     */
    private val binding by lazy { FragmentRetrievePasswordInputAccountBinding.inflate(layoutInflater) }

    private var listener: OnListFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks the listener interface fails at once rather than ignoring
        // clicks silently.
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
        binding.titleBar.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        binding.titleBar.tvTitle.text = getString(R.string.retrieve_password)
        val etEmailOrPhoneNum = binding.etEmailOrPhoneNum
        etEmailOrPhoneNum.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.rlEmailOrPhoneNum.isSelected = hasFocus
        }
        etEmailOrPhoneNum.setOnTextChangedListener {
            // The comparison is strict: a reported 6 leaves Next disabled, and 7 enables it.
            binding.btnNext.isEnabled = it > 6
        }

        binding.btnNext.setOnClickListener {
            // Surrounding whitespace is trimmed before the value reaches the host.
            listener?.onVerifyAccountBtnClicked(binding.etEmailOrPhoneNum.text?.trim().toString())
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        fun newInstance() = RetrievePasswordInputAccountFragment()
    }
}
