/*
 * Runs an account-cancellation screen: tapping the logout row asks the server whether the account
 * may be cancelled, and a confirmation dialog opens only when the reply code is zero. The host
 * context must implement OnLogoutModuleListener, and onAttach enforces this. The confirm and back
 * actions are handed to that listener. While the server call runs, the shared view model's
 * isRequesting flag is set true, then false. onCreateView builds the dialog through initDialog
 * before any click can call showReconfirmDialog, which depends on it.
 */
package com.melnevel.globalapp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.FragmentLogoutBinding
import com.melnevel.globalapp.loginandregister.activity.LogoutActivity
import com.melnevel.globalapp.loginandregister.activity.LogoutViewModel
import com.melnevel.globalapp.loginandregister.activity.OnLogoutModuleListener
import kotlinx.coroutines.launch

class LogoutFragment : Fragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    private val binding: FragmentLogoutBinding by lazy {
        FragmentLogoutBinding.inflate(layoutInflater)
    }

    private var dialogLogout: MaterialDialog? = null
    private var customViewLogout: View? = null

    // Shared with the hosting LogoutActivity; null when hosted elsewhere
    private val viewModel: LogoutViewModel? by lazy {
        (activity as? LogoutActivity)?.let {
            ViewModelProvider(it).get(LogoutViewModel::class.java)
        }
    }

    private var listener: OnLogoutModuleListener? = null

    companion object {
        fun newInstance(): LogoutFragment {
            return LogoutFragment()
        }
    }

    private fun initDialog() {

        dialogLogout = MaterialDialog(requireContext())
            .customView(R.layout.dialog_logout)
            .cancelable(true)

        // Keeps the dialog's inflated layout so showReconfirmDialog can find and wire its buttons.
        customViewLogout = dialogLogout!!.getCustomView()
    }


    /**
     * Runs on every successful check; setOnClickListener replaces the earlier handler, so repeated
     * shows don't stack clicks.
     */
    private fun showReconfirmDialog() {

        customViewLogout?.run {
            findViewById<Button>(R.id.btn_sure)?.apply {
                setOnClickListener {
                    // The non-null assertion depends on initDialog having run in onCreateView.
                    if (dialogLogout!!.isShowing) {
                        dialogLogout!!.dismiss()
                    }
                    // Calls the host after dismissing; the listener is null after onDetach, so a
                    // late click does nothing.
                    listener?.onLogoutButtonClicked()
                }
            }
        }

        customViewLogout?.run {
            findViewById<Button>(R.id.btn_cancel)?.apply {
                setOnClickListener {
                    if (dialogLogout!!.isShowing) {
                        dialogLogout!!.dismiss()
                    }
                }
            }
        }

        dialogLogout?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects an unsuitable host at attach time, so later code only needs a null check on
        // listener.
        if (context is OnLogoutModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnLogoutModuleListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()

        binding.include.tvTitle.text = getString(R.string.logout1)

        binding.include.llBack.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.rlLogout.setOnClickListener {

            lifecycleScope.launch {
                // Only takes effect under LogoutActivity; with any other host viewModel is null
                // and the flag is never touched.
                viewModel?.isRequesting?.value = true
                // Exceptions from the request go to onFailure and show a generic toast instead of
                // crashing the coroutine.
                runCatching {
                    NewApiService.getInstance()
                        .checkForAccountCancel()
                }.onSuccess {
                    // Zero means cancellation is allowed; any other code shows the server's own
                    // message.
                    if (it.code == 0) {
                        showReconfirmDialog()
                    } else {
                        ToastUtils.showLong(it.message)
                    }
                }.onFailure {
                    ToastUtils.showLong(R.string.fail)
                }
                // Runs after either branch, so the flag is cleared on success and on failure.
                viewModel?.isRequesting?.value = false
            }
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment stops referencing the activity once detached.
        listener = null
    }
}
