/*
 * Shows a navigation map screen and hands every user action and data request to the host activity
 * through OnListFragmentInteractionListener. The binding is inflated lazily and supplies two
 * recycler views, a downloading label and two rotation options. On each start the fragment asks
 * the host to load saved island maps and personality settings, and it starts a single-thread
 * scheduler that requests download progress every five seconds. Stopping or destroying the
 * fragment shuts that scheduler down.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.databinding.FragmentNavigationMapBinding
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A simple [Fragment] subclass.
 * Use the [NavigationMapFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NavigationMapFragment : Fragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
    }
  }

  private var service: ScheduledExecutorService? = null

  /**
   * The host context must implement the listener or attaching throws, so every later listener call
   * depends on this check.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is OnListFragmentInteractionListener) {
      listener = context
    } else {
      throw RuntimeException()
    }
  }

  /**
   * Inflated on first access and then kept for the fragment's lifetime, so a later onCreateView
   * returns the same root view.
   */
  private val binding: FragmentNavigationMapBinding by lazy {
    FragmentNavigationMapBinding.inflate(layoutInflater)
  }

  // Polls the map download progress every 5 seconds
  private fun readMapDownloadProgress() {
    val runnable = Runnable { listener?.onReadMapDownloadProgress() }
    // Any previous scheduler is shut down before a new one is created, so a repeated onStart
    // leaves only one polling task running. Polls fire about 5 s after start, then at 10 s, 15 s
    // and so on.
    service?.shutdown()
    service = Executors.newSingleThreadScheduledExecutor()
    service?.scheduleAtFixedRate(runnable, 5, 5, TimeUnit.SECONDS)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {

    rvIsland = binding.rvIsland
    rvIsland.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

    tvDownloading = binding.tvDownloading
    rvDownloading = binding.rvDownloading

    rvDownloading.layoutManager = LinearLayoutManager(rvDownloading.context)

    // The two rows work as a radio pair. Tapping the row that is already selected does nothing.
    // Otherwise the tapped row selects itself, clears the other and tells the host: true for
    // automatic rotation, false for north facing up.
    binding.rlVoluntarilyPick.setOnClickListener {
      if (binding.ivAutomaticRotationSelectStatus.isSelected) return@setOnClickListener
      binding.ivAutomaticRotationSelectStatus.isSelected = true
      binding.ivNorthFacingUpSelectStatus.isSelected = false
      listener?.onConfigMapRotation(true)
    }

    binding.rlNorthwardFacingUp.setOnClickListener {
      if (binding.ivNorthFacingUpSelectStatus.isSelected) return@setOnClickListener
      binding.ivNorthFacingUpSelectStatus.isSelected = true
      binding.ivAutomaticRotationSelectStatus.isSelected = false
      listener?.onConfigMapRotation(false)
    }

    binding.ivBack.setOnClickListener {
      listener?.onBackClicked()
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    listener?.onLoadSavedIslandMapList()
    readMapDownloadProgress()
    listener?.onGetPersonalitySetting()
  }

  override fun onDetach() {
    super.onDetach()
    // After detach, pending polls and click handlers reach no host.
    listener = null
  }

  override fun onStop() {
    super.onStop()
    // Polling stops while the fragment is not started; onStart creates a fresh scheduler.
    service?.shutdown()
  }

  override fun onDestroy() {
    super.onDestroy()
    service?.shutdown()
  }

  private var listener: OnListFragmentInteractionListener? = null

  lateinit var rvIsland: RecyclerView
  lateinit var tvDownloading: TextView
  lateinit var rvDownloading: RecyclerView

  companion object {
    private const val MEMBER_ID = "MEMBER_ID"

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param memberId member id stored in the fragment arguments.
     * @return A new instance of fragment NavigationMapFragment.
     */
    fun newInstance(memberId: String) =
      NavigationMapFragment().apply {
        // The member id is stored under MEMBER_ID in the fragment arguments.
        arguments = Bundle().apply {
          putString(MEMBER_ID, memberId)
        }
      }
  }
}
