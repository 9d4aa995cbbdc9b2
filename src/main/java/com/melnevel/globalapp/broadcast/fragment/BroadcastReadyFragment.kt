/*
 * Builds the pre-broadcast screen, which has an auto-open switch and a start button. onAttach
 * requires the host to implement OnBroadcastModuleListener, the button forwards taps to it, and
 * onDetach drops the reference. Both controls read and write the live-track information on the
 * app's device service handler. The view model is scoped to the activity, so the live-tracking
 * flag posted here reaches the other observers of that model.
 */
package com.melnevel.globalapp.broadcast.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.broadcast.activity.OnBroadcastModuleListener
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentBroadcastReadyBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory

class BroadcastReadyFragment : Fragment() {

    private var listener: OnBroadcastModuleListener? = null

    /**
     * Inflated once per fragment instance, so any later onCreateView returns the same root view.
     */
    private val binding by lazy {
        FragmentBroadcastReadyBinding.inflate(layoutInflater)
    }

    private lateinit var broadcastViewModel: BroadcastViewModel

    companion object {

        const val TAG = "BroadcastReadyFragment"

        fun newInstance() =
            BroadcastReadyFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBroadcastModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBroadcastModuleListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so fragments in the same activity share this instance.
        broadcastViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(BroadcastViewModel::class.java)

        binding.switchAutoOpen.isChecked = MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.isAutomaticallyOpen == true

        // Only touch changes act, because when isPressed is false the listener returns at once.
        binding.switchAutoOpen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.isAutomaticallyOpen = isChecked
            // Manual start is disabled while auto-open is on.
            binding.btnStartBroadcast.isEnabled = !isChecked
            if(isChecked) {
                // Turning auto-open on starts tracking right away only when the current fit id is
                // present and non-zero; otherwise only the flag is stored.
                MelnevelApp.igpDeviceService?.bleManagerHandler?.let { handler ->
                    if (handler.mCurrentFitId == null || handler.mCurrentFitId == 0) return@let
                    // The cache is cleared before the fit id is copied and tracking starts.
                    UserIdentity().clearLiveTrackCache()
                    handler.mLiveTrackInformation.fitId = handler.mCurrentFitId!!
                    handler.startLiveTrack()
                    handler.mIsInLiveTracking = true
                    // postValue delivers on the main thread later, so observers do not see the
                    // change immediately.
                    broadcastViewModel.isInLiveTracking.postValue(true)
                }
            }
        }
        // Enabled only when the flag is known to be false; a null service, handler or information
        // object leaves the button disabled.
        binding.btnStartBroadcast.isEnabled = MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.isAutomaticallyOpen == false
        binding.btnStartBroadcast.setOnClickListener {
            listener?.onStartLiveTrack()
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


}
